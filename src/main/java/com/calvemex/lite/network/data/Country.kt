package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * A room's country; flag is the image URL shown beside the room.
 */
data class Country(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("flag") val flag: String? = null
)
