package com.calvemex.lite.ui.activity.room

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun RoomActivity.scrollChatAfterDelay() {
    delay(200)
    // The delay runs on the caller's dispatcher, but the view work is switched to Main.
    withContext(Dispatchers.Main) {
        scrollChatToLatestIfNeeded()
    }
}
