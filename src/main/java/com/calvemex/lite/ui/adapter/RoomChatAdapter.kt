package com.calvemex.lite.ui.adapter

/**
 * Distinct values; private, so visible only within this file.
 */
private const val CHAT = 1
private const val ENTERING = 2
private const val ROOM_OVERVIEW = 3
private const val LUCKY = 4
