package com.calvemex.lite.ui.activity.room.gifts

/**
 * File-private, so each file in this package can declare its own TAG.
 */
private const val TAG = "FragmentSendGifts"
