package com.calvemex.lite.ui.activity.web_view

private val TAG: String = "WebviewFixedActivity"
