package com.calvemex.lite.ui.adapter

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.helper.smoothScrollToPositionCustom

const val COUNTRIES = 1

private const val ROOM: Int = 2
private const val TAG: String = "DiscoverRoomsAdapter"

/**
 * Each call creates its own Handler and runnable, so calling this twice runs two independent
 * scroll loops on the same list.
 */
fun RecyclerView.startRecyclerViewAutoScroll(duration: Long) {
    val handler = Handler()
    handler.postDelayed(object : Runnable {

        var count = 0
        val recyclerView = this@startRecyclerViewAutoScroll
        val recyclerViewScrollDelay = 200L

        override fun run() {
            // reset count
            if (count == recyclerView.adapter?.itemCount) {
                count = 0
            }

            // scroll recycler view to next position
            if (count < recyclerView.adapter?.itemCount ?: -1) {
                // Pre-increment: after a reset the first scroll targets position 1, not 0.
                recyclerView.smoothScrollToPositionCustom(++count, duration)

                // run again after defined scroll delay
                handler.postDelayed(this, recyclerViewScrollDelay)
            }
        }
    }, 200L)
}
