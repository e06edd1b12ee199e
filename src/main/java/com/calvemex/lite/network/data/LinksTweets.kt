package com.calvemex.lite.network.data

/**
 * Same paging links as Links, for the tweets list.
 */
data class LinksTweets(
    val first: String? = null,
    val last: String? = null,
    val prev: String? = null,
    val next: String? = null
)
