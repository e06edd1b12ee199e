/*
 * Holds a token and a message read from JSON; either stays null when its key is missing.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class UserTokenMeta(

    @SerializedName("token")
    var token : String? = null,

    @SerializedName("message")
    var message : String? = null
)
