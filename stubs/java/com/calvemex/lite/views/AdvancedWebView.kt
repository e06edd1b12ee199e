// Stand-in for the AdvancedWebView library (im.delight.android.webview.AdvancedWebView), which
// Maven Central does not serve: a WebView with the members this project calls.
package com.calvemex.lite.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView

class AdvancedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {

    fun setCookiesEnabled(enabled: Boolean) {
        CookieManager.getInstance().setAcceptCookie(enabled)
    }

    /**
     * Desktop mode lays pages out at desktop width, zoomed out to fit, and lets the user zoom.
     */
    fun setDesktopMode(enabled: Boolean) {
        settings.useWideViewPort = enabled
        settings.loadWithOverviewMode = enabled
        settings.setSupportZoom(enabled)
        settings.builtInZoomControls = enabled
    }

    fun setGeolocationEnabled(enabled: Boolean) {
        settings.setGeolocationEnabled(enabled)
    }

    fun setMixedContentAllowed(allowed: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode =
                if (allowed) WebSettings.MIXED_CONTENT_ALWAYS_ALLOW else WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
    }

    /**
     * Releases the page; call from the host's onDestroy.
     */
    fun onDestroy() {
        try {
            (parent as? android.view.ViewGroup)?.removeView(this)
        } catch (ignored: Exception) {
        }
        try {
            removeAllViews()
        } catch (ignored: Exception) {
        }
        destroy()
    }
}
