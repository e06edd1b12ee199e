/*
 * Shows a game's web page under a title bar. newInstance puts the title and URL in the intent, and
 * onCreate reads them back. It then turns on JavaScript, DOM storage and media playback without a
 * tap, and loads the URL with the raw session token and user id appended. The four banner hooks
 * from BaseActivity are overridden as empty methods here.
 */
package com.calvemex.lite.ui.activity.web_view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.helper.set

/**
 * Private top-level constant, so it is visible only within this file.
 */
private const val TAG: String = "WebviewForGameActivity"

/**
 * A game's web page (the tiles of FragmentAllGames), opened with the user's session like
 * ActivityWebView's pages.
 */
class WebviewForGameActivity : BaseActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview_for_game)
        requireViewById<TextView>(R.id.title).set(intent.getStringExtra("title"))
        val webView = requireViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Lets the game's sound and video start without the user tapping first.
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.webViewClient = WebViewClient()
        // With no "url" extra, nothing is loaded and the page stays blank.
        intent.getStringExtra("url")?.let {
            // The parameters are appended after a "?", so the URL passed in must not carry a query
            // of its own. Removing "Bearer " sends only the raw token.
            webView.loadUrl("${it}?sk=${getUserToken().replace("Bearer ", "")}&qwerty=${getUserID()}")
        }
    }

    /**
     * Each of these hooks is empty, so this screen sets up none of the banners.
     */
    override fun setTweetBanner() {
    }

    override fun setLuckyGameBanner() {
    }

    override fun setGiftBannerHelper() {
    }

    override fun setGameBanner() {
    }

    companion object {
        /**
         * Starts the activity right away and returns nothing. A null title or URL is passed
         * through unchanged.
         */
        fun newInstance(context: Context, title: String?, url: String?) {
            context.startActivity(Intent(context, WebviewForGameActivity::class.java).apply {
                putExtra("title", title)
                putExtra("url", url)
            })
        }
    }
}
