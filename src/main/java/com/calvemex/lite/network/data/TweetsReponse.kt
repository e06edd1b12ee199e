/*
 * One page of DataTweet items; links and meta may be null.
 */
package com.calvemex.lite.network.data

data class TweetsReponse(
    val data: List<DataTweet>,
    val links: LinksTweets? = null,
    val meta: MetaTweets? = null,
    val success: Boolean
)
