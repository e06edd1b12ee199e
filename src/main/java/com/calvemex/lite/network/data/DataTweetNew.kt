/*
 * Wraps one DataTweet with a success flag and meta. Meta defaults to a new Meta and the other two
 * fields to null.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class DataTweetNew(
    @SerializedName("data")
    var data: DataTweet? = null,
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("meta")
    var meta: Meta? = Meta()
)
