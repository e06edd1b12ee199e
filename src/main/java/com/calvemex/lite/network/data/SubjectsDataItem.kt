/*
 * Holds one subject with a nullable name, an integer icon_path and a mutable id.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class SubjectsDataItem(

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("icon_path")
    val icon_path: Int? = null,

    @SerializedName("id")
    var id: Int? = null
)
