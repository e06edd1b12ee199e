/*
 * Pages a ViewPager2 forward after each interval and loops from the last page to the first. When
 * the timer finishes it moves to the next page. The page-selected callback then restarts the
 * timer, so both automatic and manual page changes begin a fresh wait.
 */
package com.calvemex.lite.helper

import android.os.CountDownTimer
import androidx.viewpager2.widget.ViewPager2

class AutoViewPagerScroller(private val viewPager: ViewPager2, private val interval: Long = 5000) {
    private val countDownTimer: CountDownTimer = object : CountDownTimer(interval, interval / 10) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            val position = viewPager.currentItem
            val length = viewPager.adapter?.itemCount ?: 0
            if (length != 0) {
                // With 3 pages and page 2 showing, (2 + 1) % 3 gives 0.
                viewPager.setCurrentItem((position + 1) % length, true)
            }
        }
    }
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Cancel first so the countdown begins again from the full interval.
            countDownTimer.cancel()
            countDownTimer.start()
        }
    }

    fun start() {
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        countDownTimer.start()
    }

    fun stop() {
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        countDownTimer.cancel()
    }
}
