/*
 * Building an instance attaches the touch listener at once, so build() alone turns dragging on,
 * replacing any OnTouchListener the view already had. ACTION_DOWN records the raw touch point and
 * the offset from it to the view's position. Each ACTION_MOVE applies that offset to the new raw
 * point, clamped to the parent. ACTION_UP compares the total movement with the touch slop to
 * choose between performClick and stick. Instances come only from Builder, since the constructor
 * is private.
 */
package com.calvemex.lite.views.draggable

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Lets a view be dragged inside its parent. With STICKY_X the view moves to the nearer left or
 * right parent edge when released. A touch that does not move counts as a click.
 */
class DraggableView<T : View> private constructor(
    val view: T,
    private val stickyMode: Mode,
    private val animated: Boolean,
) {
    enum class Mode { NON_STICKY, STICKY_X }

    /**
     * The offset is from the finger to the view at ACTION_DOWN: a view at x 100 touched at raw x
     * 400 gives -300, so a finger at 450 puts the view at 150.
     */
    private var offsetX = 0f
    private var offsetY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop

    init {
        enableDrag()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun enableDrag() {
        view.setOnTouchListener { v, event ->
            val parent = v.parent as? View ?: return@setOnTouchListener false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downRawX = event.rawX
                    downRawY = event.rawY
                    offsetX = v.x - event.rawX
                    offsetY = v.y - event.rawY
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // maxOf keeps the upper bound at least 0, since coerceIn throws when it is
                    // below the lower one: a 400-px view in a 300-px parent stays at x 0.
                    v.x = (event.rawX + offsetX).coerceIn(0f, maxOf(0f, (parent.width - v.width).toFloat()))
                    v.y = (event.rawY + offsetY).coerceIn(0f, maxOf(0f, (parent.height - v.height).toFloat()))
                    true
                }

                MotionEvent.ACTION_UP -> {
                    if (abs(event.rawX - downRawX) < touchSlop && abs(event.rawY - downRawY) < touchSlop) {
                        v.performClick()
                    } else {
                        stick(v, parent)
                    }
                    true
                }

                else -> false
            }
        }
    }

    private fun stick(v: View, parent: View) {
        if (stickyMode != Mode.STICKY_X) return
        // The side is picked by the view's centre: in a 1000-px parent, a 200-px view at x 350 has
        // its centre at 450, left of 500, so it goes to x 0.
        val targetX = if (v.x + v.width / 2f < parent.width / 2f) 0f else (parent.width - v.width).toFloat()
        if (animated) {
            v.animate().x(targetX).setDuration(250).start()
        } else {
            v.x = targetX
        }
    }

    class Builder<T : View>(private val view: T) {
        private var stickyMode = Mode.NON_STICKY
        private var animated = true

        fun setStickyMode(mode: Mode): Builder<T> = apply { stickyMode = mode }

        fun setAnimated(animated: Boolean): Builder<T> = apply { this.animated = animated }

        fun build(): DraggableView<T> = DraggableView(view, stickyMode, animated)
    }
}

/**
 * Starts making this view draggable; finish with build().
 */
fun <T : View> T.setupDraggable(): DraggableView.Builder<T> = DraggableView.Builder(this)
