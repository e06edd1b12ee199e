package com.calvemex.lite.network.data

/**
 * Paging links; the property names are the JSON keys, and each is null when there is no such page.
 */
data class Links(
    val first: String? = null,
    val last: String? = null,
    val prev: String? = null,
    val next: String? = null
)
