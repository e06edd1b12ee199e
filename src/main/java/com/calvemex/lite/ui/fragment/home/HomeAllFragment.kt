package com.calvemex.lite.ui.fragment.home

/**
 * Private to this file, so other files may declare their own TAG.
 */
private const val TAG = "HomeAllFragment"
