package com.calvemex.lite.ui.activity.web_view

/**
 * Private top-level constant, so it is visible only within this file.
 */
private const val TAG : String = "ActivityWebView"
