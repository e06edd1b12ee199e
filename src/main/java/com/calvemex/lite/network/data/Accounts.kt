/*
 * Gson model holding one string for each of the facebook, google and apple JSON fields.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class Accounts(
    @SerializedName("facebook") val facebook: String,
    @SerializedName("google") val google: String,
    @SerializedName("apple") val apple: String
)
