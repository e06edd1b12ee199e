/*
 * Room result where both success and data are nullable and default to null.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

class NewRoomResponse(
	@field:SerializedName("success")
	val success: Boolean? = null,
	@field:SerializedName("data")
	val data: Room? = null
)
