/*
 * Describes one page of a paged list: page numbers, item range, totals and Link entries.
 */
package com.calvemex.lite.network.data

data class MetaActive(
    val current_page: Int,
    val from: Int,
    val last_page: Int,
    val links: List<Link>,
    val message: Any,
    val path: String,
    val per_page: Int,
    val to: Int,
    val total: Int
)
