/*
 * Wraps a page of posts with pagination meta and a success flag.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * meta defaults to a new PaginationMeta() instead of null.
 */
data class PostsResponse(
    @SerializedName("data")
    val data: ArrayList<PostDataItem>? = null,
    @SerializedName("meta")
    val meta: PaginationMeta = PaginationMeta(),
    @SerializedName("success")
    val success: Boolean? = null
)
