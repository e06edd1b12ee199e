/*
 * Appends a chat message to RoomService.chatLiveData, creating it on first use, then signals the
 * change through setMessageUpdated.
 */
package com.calvemex.lite.services

import androidx.lifecycle.MutableLiveData
import com.calvemex.lite.network.data.RoomMessageResponse

fun RoomService.appendMessage(messageItem: RoomMessageResponse) {
    if (RoomService.chatLiveData == null) {
        RoomService.chatLiveData = MutableLiveData(ArrayList())
    }

    val size = RoomService.chatLiveData?.value?.size ?: 0
    // Caps the list at 49: with 49 held, the oldest is removed, then the add brings it back to 49.
    if (size >= 49) {
        RoomService.chatLiveData?.value?.removeAt(0)
    }

    RoomService.chatLiveData?.value?.add(messageItem)
    this.setMessageUpdated()
}
