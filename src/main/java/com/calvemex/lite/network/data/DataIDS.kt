/*
 * Holds an id, uid, currency count and image path, all optional and defaulting to null.
 */
package com.calvemex.lite.network.data

data class DataIDS(

	val id: Int? = null,

	val uid: String? = null,

	val currency_count: Int? = null,

	val image_path: String? = null
)
