/*
 * Joining a room puts RoomService in the foreground through startForeground.
 */
package com.calvemex.lite.services

fun RoomService.joinRoomStart() {
    startForeground()
}
