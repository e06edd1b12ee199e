/*
 * Wraps one User from the "data" key with an optional "success" flag.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class UserByIDResponse(
    @SerializedName("data") val data: User? = null, @SerializedName("success")
    val success: Boolean? = null,
)
