/*
 * Carries one promotional room entry: its ids, display uid and image path.
 */
package com.calvemex.lite.network.data

data class RoomTweet(
    val display_uid:String,
    val id:Int,
    val promotional_image_path:String,
    val uid:String
)
