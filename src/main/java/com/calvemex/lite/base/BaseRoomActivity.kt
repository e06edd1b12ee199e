package com.calvemex.lite.base

/**
 * Log tag for this file; private, so other files keep theirs.
 */
private const val TAG = "BaseRoomActivity"
