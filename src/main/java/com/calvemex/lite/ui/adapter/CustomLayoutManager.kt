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
        // Scroll children horizontally
        val childCount = childCount
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView != null) {
                // move the child view horizontally
                childView.left = childView.left - dx
                childView.right = childView.right - dx
            }
        }

        // Recycle offscreen views
        if (recycler != null) {
            // The visible area spans the width inside the horizontal padding and the full height.
            val activeRect1 = Rect(paddingLeft, 0, width - paddingRight, height)
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child != null) {
                    // Children outside the visible area are handed back to the recycler.
                    if (!activeRect1.intersect(child.left, child.top, child.right, child.bottom)) recycler.recycleView(child)
                }
            }
        }
        // All of dx is reported as consumed.
        return dx // return number of pixels scrolled
    }


    override fun scrollToPosition(position: Int) {
        if (position >= 0 && position < itemCount) {
        }
    }
}
