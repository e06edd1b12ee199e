/*
 * Small Gson model with a name, slug and icon path, each nullable and defaulting to null.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class In(
	@SerializedName("name")
	var name: String? = null,
	@SerializedName("slug")
	var slug: String? = null,
	@SerializedName("icon_path")
	var iconPath: String? = null
)
