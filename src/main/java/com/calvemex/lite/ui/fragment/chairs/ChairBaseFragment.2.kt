package com.calvemex.lite.ui.fragment.chairs

private const val EMOTION_TIMER = 3000L

/**
 * Private to this file, so it doesn't clash with other same-named tags in this package.
 */
private const val TAG = "ChairBaseFragment"
