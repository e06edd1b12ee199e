package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a comment can be built locally from creator and body alone.
 */
data class CommentDataItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("creator") val creator: User? = null
)
