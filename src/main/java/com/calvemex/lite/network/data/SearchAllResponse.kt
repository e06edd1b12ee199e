/*
 * Gson-mapped wrapper for a combined search payload and a success flag; both fields are nullable.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class SearchAllResponse(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("success")
    val success: Boolean? = null
)
