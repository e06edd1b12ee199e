/*
 * Controls a WebView that sits in a draggable frame in RoomActivity's layout. Drag behaviour is
 * configured once when the helper is built. playWebView then shows the frame and loads a URL that
 * carries the user's credentials, and stopWebView unloads the page and hides the frame. Every call
 * goes through a nullable binding, so nothing happens while that binding is null.
 */
package com.calvemex.lite.ui.activity.room

import android.view.View
import com.calvemex.lite.views.draggable.DraggableView
import com.calvemex.lite.views.draggable.setupDraggable

/**
 * Helper class for managing the overlay WebView in RoomActivity.
 */
class OverlayWebViewHelper(
    private val roomActivity: RoomActivity
) {
    
    /**
     * setupOverlay runs only here, so the binding must exist at construction time. Otherwise
     * dragging is never set up.
     */
    init {
        setupOverlay()
    }
    
    /**
     * Setup draggable overlay
     */
    private fun setupOverlay() {
        roomActivity.binding?.overlayFrameInRoom?.setupDraggable()
            ?.setAnimated(true)
            ?.setStickyMode(DraggableView.Mode.STICKY_X)
            ?.build()
    }

    /**
     * Play WebView with authenticated token
     */
    fun playWebView(url: String) {
        roomActivity.binding?.overlayFrameInRoom?.visibility = View.VISIBLE
        
        // The "Bearer " prefix is stripped from the token. For example, "page" with the token
        // "Bearer abc" and user ID 7 becomes "page?sk=abc&qwerty=7".
        roomActivity.binding?.webView?.loadUrl(
            "$url?sk=${roomActivity.getUserToken().replace("Bearer ", "")}&qwerty=${roomActivity.getUserID()}"
        )
    }

    /**
     * Stop WebView and hide overlay
     */
    fun stopWebView() {
        roomActivity.binding?.webView?.stopLoading()
        // stopLoading only halts a load that is still in progress. Loading about:blank also
        // unloads the page already shown before the frame is hidden.
        roomActivity.binding?.webView?.loadUrl("about:blank")
        roomActivity.binding?.overlayFrameInRoom?.visibility = View.GONE
    }
}
