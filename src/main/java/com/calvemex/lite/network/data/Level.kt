package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * order is the level's rank, icon its badge image, and decoration the effect shown with it.
 */
data class Level(
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("order") val order: Int? = null,
    @SerializedName("decoration") val decoration: Decoration? = null
)
