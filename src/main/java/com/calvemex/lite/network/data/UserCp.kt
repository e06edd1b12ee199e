/*
 * One user's summary as Gson reads it: uid, name, numeric id, gender, Frame and profile image URL,
 * all nullable.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * The image URL accepts any of three JSON keys; when several are present, Gson keeps the last one
 * it reads.
 */
data class UserCp(@SerializedName("uid") val uid: String? = null, @SerializedName(value = "current_profile_image_url", alternate = ["promotional_image_path","image"]) val currentProfileImageUrl: String? = null, @SerializedName("name") val name: String? = null, @SerializedName("id") val id: Int? = null,@SerializedName("frame")val frame: Frame? = null,@SerializedName("gender") val gender: String? = null)
