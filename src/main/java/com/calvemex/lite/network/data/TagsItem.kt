/*
 * Has the same fields as TagsDataItem, yet Kotlin treats them as separate types.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class TagsItem(

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("slug")
    val slug: String? = null
)
