/*
 * Gift entry tied to a day number, with every field required and non-null.
 */
package com.calvemex.lite.network.data

data class GiftsItem(
    val day_number: Int,
    val id: Int,
    val amount: Int,
    val type: String,
    val name: String,
    val image_path: String
)
