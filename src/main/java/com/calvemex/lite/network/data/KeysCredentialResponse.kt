/*
 * Credential reply carrying an app id, secret key and RTM token, each read from an upper-case JSON
 * key.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class KeysCredentialResponse(
    @SerializedName("APP_ID") val APPID: String? = null,
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("SECRET_KEY") val SECRETKEY: String? = null,
    @SerializedName("RTM_TOKEN") val rtmToken: String? = null,


    )
