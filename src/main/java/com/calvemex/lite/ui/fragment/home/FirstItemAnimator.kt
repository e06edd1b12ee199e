package com.calvemex.lite.ui.fragment.home

import android.animation.ObjectAnimator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

class FirstItemAnimator : DefaultItemAnimator() {
    // Only the item at position 0 fades in; others use the default add animation
    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        if (holder != null && holder.layoutPosition == 0) {
            val animator = ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f)
            animator.duration = 500L
            animator.start()
            // Returning false tells RecyclerView that no pending animation needs running; the fade
            // runs on its own for 500 ms.
            return false
        }
        return super.animateAdd(holder)
    }
}
