/*
 * Gson-mapped model of a user entry with id, uid, name, profile image URL and score.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var, so callers may fill or change it after parsing.
 */
data class Send(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("current_profile_image_url")
    var currentProfileImageUrl: String? = null,

    @SerializedName("score")
    var score: Int? = null
)
