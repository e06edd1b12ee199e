package com.calvemex.lite.ui.activity.user_profile

/**
 * Private top-level constant, so it is visible only within this file.
 */
private const val TAG = "ActivityUserProfile"
