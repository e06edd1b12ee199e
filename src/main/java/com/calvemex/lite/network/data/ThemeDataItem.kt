/*
 * Gson-mapped theme entry whose four fields are nullable and default to null.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * name is typed Any, so this class does not fix the JSON type of that value.
 */
data class ThemeDataItem(

	@field:SerializedName("image_path")
	val imagePath: String? = null,

	@field:SerializedName("name")
	val name: Any? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("type")
	val type: String? = null
)
