/*
 * Wraps a list of RelationData with optional links, meta and success values.
 */
package com.calvemex.lite.network.data

import java.util.ArrayList

data class RelationResponse(
    val data: ArrayList<RelationData>,
    val links: Links? = null,
    val meta: Meta? = null,
    val success: Boolean? = null
)
