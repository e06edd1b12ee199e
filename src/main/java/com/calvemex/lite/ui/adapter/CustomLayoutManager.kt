package com.calvemex.lite.ui.adapter

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

/**
 * Only horizontal scrolling is handled. Children are moved by shifting their edges directly.
 */
class CustomLayoutManager(context: Context) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun canScrollHorizontally(): Boolean {
        return true
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // Scroll children horizontally, no further than the first child's left edge and the last
        // child's right edge reach the padding
        val childCount = childCount
        if (childCount == 0) return 0
        val scrolled = if (dx > 0)
            minOf(dx, maxOf(0, getChildAt(childCount - 1)!!.right - (width - paddingRight)))
        else
            maxOf(dx, minOf(0, getChildAt(0)!!.left - paddingLeft))
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView != null) {
                // move the child view horizontally
                childView.left = childView.left - scrolled
                childView.right = childView.right - scrolled
            }
        }

        // Recycle offscreen views
        if (recycler != null) {
            // The visible area spans the width inside the horizontal padding and the full height.
            val activeRect1 = Rect(paddingLeft, 0, width - paddingRight, height)
            // From the last child down, so a removal leaves the indexes still to visit in place.
            for (i in childCount - 1 downTo 0) {
                val child = getChildAt(i)
                if (child != null) {
                    // Children outside the visible area are detached and handed back to the recycler.
                    if (!activeRect1.intersects(child.left, child.top, child.right, child.bottom)) removeAndRecycleView(child, recycler)
                }
            }
        }
        return scrolled // return number of pixels scrolled
    }


    override fun scrollToPosition(position: Int) {
        if (position >= 0 && position < itemCount) {
        }
    }
}
