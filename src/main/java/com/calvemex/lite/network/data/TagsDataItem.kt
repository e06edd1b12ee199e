/*
 * Holds one tag with a nullable name, id and slug, field for field like TagsItem.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class TagsDataItem(

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("slug")
    val slug: String? = null
)
