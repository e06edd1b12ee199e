/*
 * Gson-mapped summary of a paying user, including an optional score.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so callers can change them after parsing.
 */
data class Payers (
    @SerializedName("id") var id: Int?=null,
    @SerializedName("name") var name: String?=null,
    @SerializedName("uid") var uid: String?=null,
    @SerializedName("current_profile_image_url") var currentProfileImageUrl: String?=null,
    @SerializedName("score") var score: Int?=null
)
