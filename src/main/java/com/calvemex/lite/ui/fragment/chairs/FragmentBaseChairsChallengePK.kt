package com.calvemex.lite.ui.fragment.chairs

/**
 * Kept to 23 characters, the tag length limit of Log.isLoggable on older Android.
 */
private const val TAG = "FragmentBaseChairsChall"
