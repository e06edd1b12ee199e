package com.calvemex.lite.network.data

/**
 * The property names are the JSON keys. theme is the background the item belongs to.
 */
data class CollectionItem(
    val id: Int? = null,
    val image_path: String? = null,
    val temp_image_path: String? = null,
    val theme: Theme? = null
)
