/*
 * Wraps the list of currency offers with a success flag, and both are null when the JSON leaves
 * them out.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CurrencyOffersResponse(

	@field:SerializedName("data")
	val data: ArrayList<CurrencyDataItem>? = null,

	@field:SerializedName("success")
	val success: Boolean? = null
)
