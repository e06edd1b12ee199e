/*
 * Gson fills one currency offer from the amount, price, id, type and uid JSON keys, and every
 * field may come back null.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * Only uid is a var, so it can be reassigned after parsing while the other fields stay fixed.
 */
data class CurrencyDataItem(

	@field:SerializedName("amount")
	val amount: Int? = null,

	@field:SerializedName("price")
	val price: Price? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("uid")
    var uid: String?=null
)
