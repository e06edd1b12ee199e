/*
 * Represents one gift event in a Gson-parsed list: decoration sent, sender and receiver, quantity
 * and currency count.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * Decoration and both users start as empty instances, not null; currency count is kept as a
 * string.
 */
data class GiftingData(

    @field:SerializedName("decoration")
    var decoration: Decoration? = Decoration(),

    @field:SerializedName("sender")
    var sender: User? = User(),

    @field:SerializedName("receiver")
    var receiver: User? = User(),

    @field:SerializedName("quantity")
    var quantity: Int? = null,

    @field:SerializedName("currency_count")
    var currencyCount: String? = null

)
