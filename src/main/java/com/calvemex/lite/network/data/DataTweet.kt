/*
 * Bundles a tweet's body, creation time, id, room and user as non-null values.
 */
package com.calvemex.lite.network.data

data class DataTweet(
    val body: String,
    val created_at: String,
    val id: Int,
    val room: RoomTweet,
    val user: UserTweet
)
