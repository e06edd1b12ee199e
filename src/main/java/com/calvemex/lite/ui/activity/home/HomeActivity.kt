package com.calvemex.lite.ui.activity.home

/**
 * Private to this file, so other files may declare their own TAG.
 */
private const val TAG = "HomeActivity"
