/*
 * Wraps a JSON message field typed Any, so its content can take any JSON shape.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class Meta(

    @field:SerializedName("message")
    val message: Any? = null
)
