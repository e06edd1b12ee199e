/*
 * Describes a medal by id, uid, name and image and gif paths, id defaulting to 0.
 */
package com.calvemex.lite.network.data

data class medals(

    val id: Int = 0,
    val uid: String? = null,
    val name: String? = null,
    val image_path: String? = null,
    val gif_path: String? = null

)
