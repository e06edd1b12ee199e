/*
 * Plain holder for a user's id, name and current profile image URL.
 */
package com.calvemex.lite.network.data

data class UserTweet(
    val current_profile_image_url: String,
    val id: Int,
    val name: String
)
