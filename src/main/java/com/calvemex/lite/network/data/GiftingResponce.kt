/*
 * Wraps one page of gift events with pagination links, meta and a success flag.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class GiftingResponce(

	@field:SerializedName("data")
	val data: List<GiftingData>,

	@field:SerializedName("links")
	val links: Links,

	@field:SerializedName("meta")
	val meta: Meta,

	@field:SerializedName("success")
	val success: Boolean
)
