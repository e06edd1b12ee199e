package com.calvemex.lite.ui.activity.web_view

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.getUserID

/**
 * Base of the web screens that open rooms from their page. The page calls the JS bridge
 * "Android".openRoom(uid, room); the subclass gets it through setOpenRoom. Like ActivityWebView,
 * the page gets the session key and user id as query parameters.
 */
open class FixedWebView : AppCompatActivity() {
    lateinit var url: String
    private var webView: WebView? = null
    private var openRoom: ((room: String, uid: String) -> Unit)? = null

    fun setOpenRoom(listener: (room: String, uid: String) -> Unit) {
        openRoom = listener
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initialComponents(webView: WebView) {
        this.webView = webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        webView.addJavascriptInterface(WebAppInterface(), "Android")
    }

    fun initialWebView(url: String) {
        webView?.webViewClient = WebViewClient()
        webView?.loadUrl(
            "$url?sk=${SharedHelper.getString(this, SharedHelper.TOKEN).replace("Bearer ", "")}&qwerty=${getUserID()}"
        )
    }

    inner class WebAppInterface {
        @JavascriptInterface
        fun openRoom(uid: String, room: String) {
            // The bridge runs off the main thread; joining touches views and LiveData.
            runOnUiThread { openRoom?.invoke(room, uid) }
        }
    }
}
