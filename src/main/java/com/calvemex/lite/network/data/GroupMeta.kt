/*
 * Holds an optional message, which stays null when the key is absent.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class GroupMeta(

    @SerializedName("message")
    val message: String? = null
)
