package com.calvemex.lite.ui.fragment.profile

/**
 * Log tag; file-private, so other files can declare their own TAG without a clash.
 */
private const val TAG = "ProfileFragment"
