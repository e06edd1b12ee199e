/*
 * Gson target for one receiver entry; its properties are var, so they can be reassigned after
 * decoding.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class Receivers (
	@SerializedName("id") var id: Int? = null,
	@SerializedName("uid") var uid: String? = null,
	@SerializedName("name") var name: String? = null,
	@SerializedName("current_profile_image_url") var currentProfileImageUrl: String? = null,
	@SerializedName("score") var score: Int? = null
)
