package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * Both values stay null when the post has no location.
 */
data class Coordinates(
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lng") val lng: Double? = null
)
