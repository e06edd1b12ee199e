/*
 * Gson reply for fetching one user by id: a UserAll under data, plus a success flag.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class UserByIDResponseInAll(@SerializedName("data") val data: UserAll? = null, @SerializedName("success") val success: Boolean? = null)
