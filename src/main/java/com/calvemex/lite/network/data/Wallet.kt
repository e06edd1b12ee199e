/*
 * Holds diamond and gold counts; gold can be changed after creation, diamond cannot.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class Wallet (
    @SerializedName("diamond")
    val diamond: Int,

    @SerializedName("gold")
    var gold: Int,
)
