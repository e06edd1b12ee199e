/*
 * Describes a frame item parsed by Gson: static and animated image paths, a currency count and
 * type, a free flag, validity in days, and identifying name, id and type.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so absent keys stay null; subject is typed Any,
 * so its runtime type follows whatever JSON value arrives.
 */
data class Frame(

	@field:SerializedName("gif_path")
	val gifPath: String? = null,

	@field:SerializedName("currency_count")
	val currencyCount: Int? = null,

	@field:SerializedName("currency_type")
	val currencyType: String? = null,

	@field:SerializedName("image_path")
	val imagePath: String? = null,

	@field:SerializedName("subject")
	val subject: Any? = null,

	@field:SerializedName("is_free")
	val isFree: Boolean? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("valid_days")
	val validDays: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("type")
	val type: String? = null
)
