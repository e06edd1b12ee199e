/*
 * Wraps a list of blacklisted users with pagination meta and a success flag; every field is
 * nullable and defaults to null.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class BlacklistResponse(
    @SerializedName("data")
    val data: ArrayList<User?>? = null,
    @SerializedName("meta")
    val meta: PaginationMeta? = null,
    @SerializedName("success")
    val success: Boolean? = null
)
