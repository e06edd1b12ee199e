/*
 * Models one group record mapped by Gson, binding each property to its annotated JSON key.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so absent keys stay null.
 */
data class Groups(
	@SerializedName("id")
	var id: Int? = null,
	@SerializedName("uid")
	var uid: String? = null,
	@SerializedName("name")
	var name: String? = null,
	@SerializedName("code")
	var code: String? = null,
	@SerializedName("code_2")
	var code2: String? = null,
	@SerializedName("overview")
	var overview: String? = null,
	@SerializedName("image_path")
	var imagePath: String? = null,
	@SerializedName("score")
	var score: Int? = null
)
