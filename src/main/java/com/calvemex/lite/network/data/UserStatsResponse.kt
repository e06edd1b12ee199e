/*
 * Gson wrapper around UserStatsData plus a success flag; both stay null when missing.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class UserStatsResponse(@SerializedName("data") val data: UserStatsData? = null, @SerializedName("success") val success: Boolean? = null)
