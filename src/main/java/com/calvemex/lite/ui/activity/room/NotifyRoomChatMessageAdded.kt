package com.calvemex.lite.ui.activity.room

import com.calvemex.lite.helper.logE
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Notifies chat adapter of a new message and scroll to the last item if necessary.
 */
suspend fun RoomActivity.notifyRoomChatMessageAdded() {
    try {
        val recyclerView = binding?.recyclerViewChat
        // The adapter update is skipped during layout, but the scroll check below still runs.
        if (recyclerView != null && recyclerView.isComputingLayout.not()) {
            chatAdapter?.setAll(this)
        }
    } catch (e: Exception) {
        logE(e, "RoomActivity", "notify message added")
    }
    withContext(Dispatchers.IO) {
        scrollChatAfterDelay()
    }
}
