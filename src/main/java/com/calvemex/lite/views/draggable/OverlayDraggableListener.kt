package com.calvemex.lite.views.draggable

import android.view.WindowManager

/**
 * Callback for an overlay whose window layout params change, such as while dragging.
 */
interface OverlayDraggableListener {

    /**
     * Called when the layout params of the view change.
     *
     * @param updatedParams the updated [WindowManager.LayoutParams] of the view
     */
    fun onParamsChanged(updatedParams: WindowManager.LayoutParams)
}
