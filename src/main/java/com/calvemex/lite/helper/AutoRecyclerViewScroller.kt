/*
 * Advances a RecyclerView by one item after each quiet interval and wraps back to the start. A
 * countdown timer does the stepping and restarts itself. The scroll listener cancels the timer
 * while the list moves and starts it again once scrolling goes idle, so a user drag resets the
 * wait. Call start to attach the listener and begin, and stop to detach it and cancel.
 */
package com.calvemex.lite.helper

import android.os.CountDownTimer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AutoRecyclerViewScroller(private val recyclerView: RecyclerView, private val interval: Long = 5000) {
    /**
     * Only onFinish does work. The tick period, a tenth of the interval, has no effect because
     * onTick is empty.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(interval, interval / 10) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // With a non-linear layout manager this returns early, and the timer is not restarted
            // from here.
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val count = recyclerView.adapter?.itemCount ?: 0
            // If no item is fully visible, this falls back to the last partly visible position.
            val lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                .takeIf { it != RecyclerView.NO_POSITION } ?: layoutManager.findLastVisibleItemPosition()
            // Wraps to the first item once the last item is completely visible. With 10 items and 4 last
            // visible, the next is 5; with 9 visible, it is 0.
            val nextIndex = if (lastCompletelyVisibleItemPosition == count - 1) 0 else lastCompletelyVisibleItemPosition + 1
            recyclerView.smoothScrollToPosition(nextIndex)
            // Inside this object, start() resolves to CountDownTimer.start, so it restarts the
            // countdown and does not add the scroll listener again.
            start()
        }
    }
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                countDownTimer.start()
            } else {
                countDownTimer.cancel()
            }
        }
    }

    fun start() {
        recyclerView.addOnScrollListener(scrollListener)
        countDownTimer.start()
    }

    fun stop() {
        recyclerView.removeOnScrollListener(scrollListener)
        countDownTimer.cancel()
    }
}
