/*
 * Describes one ranked entry; all fields are nullable, and rank and points are strings.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class TrendingRocket(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("uid") var uid: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("current_profile_image_url") var image: String? = null,
    @SerializedName("rank") var rank: String? = null,
    @SerializedName("points") var points: String? = null
)
