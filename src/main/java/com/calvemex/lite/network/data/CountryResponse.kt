package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * The list of countries; entries may be null, and callers pick the featured ones from it.
 */
data class CountryResponse(
    @SerializedName("data") val data: ArrayList<CountryItem?>? = null,
    @SerializedName("success") val success: Boolean? = null
)
