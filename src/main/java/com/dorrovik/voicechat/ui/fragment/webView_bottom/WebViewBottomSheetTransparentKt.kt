/*
 * Holds a log tag string visible only inside this file.
 */
package com.dorrovik.voicechat.ui.fragment.webView_bottom

private const val TAG = "WebViewBottomSheetTr"
