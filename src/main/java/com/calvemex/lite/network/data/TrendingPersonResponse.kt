/*
 * Pairs one BannerDataItem from the "data" key with the optional "success" flag.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class TrendingPersonResponse(
    @SerializedName("data") val data: BannerDataItem? = null,
    @SerializedName("success")
    val success: Boolean? = null,
)
