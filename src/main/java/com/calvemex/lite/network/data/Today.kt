/*
 * Holds one optional active_hours string, which defaults to null and has no annotation.
 */
package com.calvemex.lite.network.data

data class Today(
        val active_hours: String? = null
)
