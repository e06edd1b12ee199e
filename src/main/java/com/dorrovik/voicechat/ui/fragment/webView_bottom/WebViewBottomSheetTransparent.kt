/*
 * Shows a web page in a transparent bottom sheet that fills the window height. The page's URL gets
 * the stored token, with "Bearer " removed, and the app-events user id appended as query
 * parameters. onViewCreated sets up the window, sizes and expands the sheet, and configures the
 * web view. It also registers a JavaScript bridge named "Android" and records each page that
 * starts loading in pageUrl. Through the bridge, page script can show a toast, close the sheet, or
 * ask for the key. The key is returned only while the current page shares the opened URL's scheme
 * and authority. onDestroy destroys the web view.
 */
package com.dorrovik.voicechat.ui.fragment.webView_bottom

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calvemex.lite.R
import com.calvemex.lite.databinding.WebViewBottomSheetTrasnparentBinding
import com.calvemex.lite.helper.SharedHelper

class WebViewBottomSheetTransparent(private val url: String? = null) :
    BottomSheetDialogFragment() {

    // The url is kept in the arguments, so a sheet the framework re-creates loads the same page.
    init {
        if (url != null) arguments = Bundle().apply { putString("url", url) }
    }

    private lateinit var binding: WebViewBottomSheetTrasnparentBinding
    // The page the web view shows now; the bridge serves the key only to the site the sheet opened.
    @Volatile private var pageUrl: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewBottomSheetTrasnparentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the custom theme takes
        // effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogThemeDialyGift)
    }

    /**
     * The !! throws if the dialog has no design_bottom_sheet view.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = windowHeight
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    /**
     * If the fragment has no context, the metrics stay unfilled and this returns 0. A context that
     * is not an Activity makes the cast throw.
     */
    private val windowHeight: Int
        private get() {
            val displayMetrics = DisplayMetrics()
            (context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setDimAmount(0.0f)

        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog by default.
        setupFullHeight(dialog as BottomSheetDialog)

        binding.webView.run {
            setCookiesEnabled(true)
            setDesktopMode(false)
            setGeolocationEnabled(true)
            setMixedContentAllowed(true)
            setLayerType(WebView.LAYER_TYPE_SOFTWARE, null)
            setBackgroundColor(Color.TRANSPARENT)
        }

        // Page scripts reach the bridge object as window.Android.
        binding.webView.addJavascriptInterface(WebAppInterface(view.context), "Android")

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each page that starts loading replaces pageUrl, so getSessionkey checks whatever
                // page is current, not just the first.
                pageUrl = url
            }
        }
        // Example: base URL P, token "Bearer abc" and user id u1 load "P?sk=abc&qwerty=u1". A "?"
        // is always added, even when P already has a query.
        arguments?.getString("url")?.let {
            pageUrl = it
            binding.webView.loadUrl(
                it + "?sk=" + SharedHelper.getString(
                    requireContext(),
                    SharedHelper.TOKEN
                ).replace("Bearer ", "") + "&qwerty=" + AppEventsLogger.getUserID()
            )
        }

        Log.d("islam", "onViewCreated: ")
        binding.webView.webChromeClient = object : WebChromeClient() {
            // Console output goes to the log, and returning true marks each message as handled.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Log.d("TAG", consoleMessage.message())
                return true
            }
        }

    }


    /**
     * The class is inner so the bridge can call dismiss and read the fragment's arguments and
     * pageUrl.
     */
    inner class WebAppInterface(private val mContext: Context) {

        @JavascriptInterface
        fun showToast(toast: String) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show()
        }

        @JavascriptInterface
        fun closeWindow() {
            dismiss()
        }

        /**
         * This method and openProfile have empty bodies, so calls from the page have no effect.
         */
        @JavascriptInterface
        fun fullScreen() {

        }

        @JavascriptInterface
        fun openProfile(userID: Int) {
        }

        @JavascriptInterface
        fun getSessionkey(): String {
            // Example: if the sheet opened on https with host h, a later https page on h gets the
            // key at any path. A different scheme, host or port yields an empty string, as does a
            // missing URL.
            val opened = Uri.parse(arguments?.getString("url") ?: return "")
            val page = Uri.parse(pageUrl ?: return "")
            if (page.scheme != opened.scheme || page.authority != opened.authority) return ""
            // requireContext throws if the fragment is detached when the page calls this.
            return SharedHelper.getString(requireContext(), SharedHelper.TOKEN)
                .replace("Bearer ", "")
        }

    }

    override fun onDestroy() {
        // The web view is destroyed before super.onDestroy finishes tearing down the fragment.
        binding.webView.destroy()
        super.onDestroy()
    }

}
