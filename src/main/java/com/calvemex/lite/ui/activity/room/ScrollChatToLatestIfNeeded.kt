package com.calvemex.lite.ui.activity.room

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

/** Scrolls the chat to the end when it is near the end, otherwise shows fab_scroll_chat. */
fun RoomActivity.scrollChatToLatestIfNeeded() {
    val binding = binding ?: return
    val recyclerView = binding.recyclerViewChat ?: return
    // Skips the check while the RecyclerView is laying out.
    if (recyclerView.isComputingLayout) return
    val totalItemCount = chatAdapter?.itemCount ?: 0
    if (totalItemCount == 0) return
    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
    // "Near the end" means within the last three items; with 50 items, an index of 47 or more
    // scrolls.
    if (lastVisibleItemPosition >= totalItemCount - 3) {
        scrollChatToEnd()
    } else {
        this.binding?.fabScrollChat?.visibility = View.VISIBLE
    }
}
