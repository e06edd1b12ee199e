/*
 * Describes one seat by its order, its closed and muted flags, an occupant user_id, karizma and
 * emotion.
 */
package com.calvemex.lite.network.data

data class ChairItem(
    val order : Int,
    val closed: Boolean,
    val muted: Boolean,
    val user_id : String?,
    val karizma : Int,
    var emotion : String?,
)
