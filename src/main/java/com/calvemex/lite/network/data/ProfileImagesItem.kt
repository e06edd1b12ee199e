/*
 * Holds one profile image entry decoded by Gson, with isMainImage flagging whether this image is
 * the main one.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class ProfileImagesItem(
		@SerializedName("image_path") val imagePath: String? = null,
		@SerializedName("is_main_image") val isMainImage: Boolean? = null,
		@SerializedName("id") val id: Int? = null
)
