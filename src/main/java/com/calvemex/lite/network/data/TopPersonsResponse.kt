/*
 * Gson-mapped wrapper that pairs a list of User entries with a success flag.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Both fields default to null.
 */
data class TopPersonsResponse(

	@field:SerializedName("data")
	val data: ArrayList<User>? = null,

	@field:SerializedName("success")
	val success: Boolean? = null
)
