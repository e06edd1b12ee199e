/*
 * Carries one optional string read from the JSON "red" key.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class TrendTeam(
    @SerializedName("red") var red: String? = null
)
