/*
 * Holds a numeric price, its currency and a preformatted display string, each nullable.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("formatted_price")
    val formattedPrice: String? = null,
    @SerializedName("price")
    val price: Double? = null,
    @SerializedName("currency")
    val currency: String? = null,
)
