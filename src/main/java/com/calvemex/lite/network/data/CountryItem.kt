package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so absent JSON keys stay null. featured marks the common countries.
 */
data class CountryItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("flag") val flag: String? = null,
    @SerializedName("calling_code") val callingCode: String? = null,
    @SerializedName("featured") val featured: Boolean? = null
)
