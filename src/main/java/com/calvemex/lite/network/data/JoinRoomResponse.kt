/*
 * Room-join reply with assets, chairs, participants and room_info, which is named exactly as its
 * JSON key.
 */
package com.calvemex.lite.network.data

data class JoinRoomResponse(
 val assets: UserAssets? = null,
 val success: Boolean = false,
 val chairs: ArrayList<SpeakerUsers>? = null,
 val participants: ArrayList<User>? = null,
 val room_info: Room? = null
)
