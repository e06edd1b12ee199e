package com.calvemex.lite.network.data

/**
 * One entry of a meta's links list: its page URL (null where there is none), label and whether it
 * is the current page.
 */
data class Link(
    val url: String? = null,
    val label: String? = null,
    val active: Boolean? = null
)
