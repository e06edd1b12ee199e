/*
 * Has the same paging shape as MetaActive, but its links hold LinkTweet entries.
 */
package com.calvemex.lite.network.data

data class MetaTweets(
    val current_page: Int,
    val from: Int,
    val last_page: Int,
    val links: List<LinkTweet>,
    val message: Any,
    val path: String,
    val per_page: Int,
    val to: Int,
    val total: Int
)
