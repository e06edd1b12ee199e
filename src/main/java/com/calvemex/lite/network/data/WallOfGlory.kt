/*
 * Maps the numeric JSON keys "1" through "5" onto five nullable Int fields in order, so a key
 * missing from the response leaves its field null.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class WallOfGlory(

    @SerializedName("1")
    var One : Int? = null,

    @SerializedName("2")
    var Two : Int? = null,

    @SerializedName("3")
    var Three : Int? = null,

    @SerializedName("4")
    var four : Int? = null,

    @SerializedName("5")
    var fife : Int? = null

)
