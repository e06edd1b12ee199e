/*
 * Gson model for one sender record; each field maps to its JSON key through SerializedName and
 * stays null when that key is absent.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class senders(

    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("current_profile_image_url")
    var currentProfileImageUrl: String? = null,
    @SerializedName("score")
    var score : Int? = null,
)
