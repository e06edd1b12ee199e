/*
 * newInstance packs the title, url and optional room uid into the arguments, and onViewCreated
 * reads them back to show the title and load the page. onDestroyView destroys the web view while
 * the view still exists.
 */
package com.calvemex.lite.ui.activity.web_view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.BottomSheetBackgroundedWebViewBinding
import com.calvemex.lite.helper.set

private const val TAG : String = "BottomSheetBackgroundedWebView"

/**
 * A web page in a bottom sheet over the current screen. Like ActivityWebView, the page gets the
 * session key and user id as query parameters, plus the room uid when one is given.
 */
class BottomSheetBackgroundedWebView :
    BaseBottomSheet<BottomSheetBackgroundedWebViewBinding>(BottomSheetBackgroundedWebViewBinding::inflate) {

    companion object {
        fun newInstance(title: String?, url: String, roomUid: String? = null): BottomSheetBackgroundedWebView {
            return BottomSheetBackgroundedWebView().apply {
                arguments = bundleOf("title" to title, "url" to url, "roomUid" to roomUid)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding?.apply {
            title.set(arguments?.getString("title"))
            // A null or empty title hides the title view.
            title.visibility = if (arguments?.getString("title").isNullOrEmpty()) View.GONE else View.VISIBLE
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            // A plain WebViewClient keeps link navigation inside this sheet instead of handing it
            // to a browser.
            webView.webViewClient = WebViewClient()
            val roomUid = arguments?.getString("roomUid")
            // For example, url u, token "Bearer T", user id 7 and room uid r give
            // u?sk=T&qwerty=7&room_uid=r; without a room uid the last part is left out.
            webView.loadUrl(
                "${arguments?.getString("url")}?sk=${getUserToken().replace("Bearer ", "")}&qwerty=${getUserID()}" +
                    if (roomUid != null) "&room_uid=$roomUid" else ""
            )
        }
    }

    override fun onDestroyView() {
        // The web view is destroyed before the base class tears the view down.
        binding?.webView?.destroy()
        super.onDestroyView()
    }
}
