package com.calvemex.lite.network.data

/**
 * The property names match the snake_case JSON keys.
 */
data class Agent(
    val id: Int? = null,
    val name: String? = null,
    val current_profile_image_url: String? = null
)
