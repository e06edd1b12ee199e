package com.calvemex.lite.ui.activity.room.gifts

/**
 * File-private, so it cannot clash with TAG in sibling files.
 */
private const val TAG = "GiftsViewModel"
