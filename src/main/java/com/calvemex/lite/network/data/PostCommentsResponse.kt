/*
 * Gson envelope pairing a CommentDataItem list with PaginationMeta and a success flag; absent keys
 * stay null through the default arguments.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PostCommentsResponse(
    @SerializedName("data") val data: ArrayList<CommentDataItem>? = null,
    @SerializedName("meta") val meta: PaginationMeta? = null,
    @SerializedName("success") val success: Boolean? = null,
)
