/*
 * Describes one banner, which Gson fills from snake_case JSON keys through the SerializedName
 * annotations.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class BannerDataItem(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image_path")
    val imagePath: String? = null,
    @SerializedName("action_path")
    val actionPath: String? = null,
    @SerializedName("action")
    val action: String? = null,
    val actionType: String? = "slide"
)
