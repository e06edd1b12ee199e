package com.calvemex.lite.network.data

/**
 * Same shape as Link, for the tweets list's meta.
 */
data class LinkTweet(
    val url: String? = null,
    val label: String? = null,
    val active: Boolean? = null
)
