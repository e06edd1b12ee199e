/*
 * Theme record whose four fields are all non-null and carry no SerializedName annotations.
 */
package com.calvemex.lite.network.data

data class Theme(
        val id: Int,
        val image_path: String, val name: String, val type: String
)
