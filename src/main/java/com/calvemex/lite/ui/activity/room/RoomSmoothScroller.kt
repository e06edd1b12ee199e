package com.calvemex.lite.ui.activity.room

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class RoomSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    /**
     * Returns milliseconds per pixel; at 480 dpi, 600 / 480 = 1.25 ms per pixel, so denser screens
     * scroll faster per pixel.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 600f / displayMetrics.densityDpi
    }
}
