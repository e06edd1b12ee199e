/*
 * Wraps the banner list and a success flag; the list, each entry in it, and the flag may all be
 * null.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class BannerResponse(
    @SerializedName("data")
    val `data`: ArrayList<BannerDataItem?>? = null,
    @SerializedName("success")
    val success: Boolean? = null
)
