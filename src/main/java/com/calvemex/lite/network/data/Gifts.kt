/*
 * Gson-mapped gift with an optional type, integer value and image, each defaulting to null.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class Gifts(

    @field:SerializedName("type")
    var type: String? = null,

    @field:SerializedName("value")
    var value: Int? = null,

    @field:SerializedName("image")
    var image: String? = null

)
