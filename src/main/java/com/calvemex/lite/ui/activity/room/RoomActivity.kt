package com.calvemex.lite.ui.activity.room

/**
 * Shared string keys; every sender and receiver must use these exact values.
 */
const val ACTION_OPEN_PROFILE = "ACTION_OPEN_PROFILE"
const val ACTION_OPEN_CHAIR_KARIZMA = "ACTION_OPEN_CHAIR_KARIZMA"

const val SVGA_PLAYER_ACTION = "SVGA_PLAYER_ACTION"
const val SVGA_LINK = "SVGA_LINK"
const val ROOM_BROADCAST_RECEIVER = "ROOM_BROADCAST_RECEIVER"
private const val TAG = "RoomActivity"
