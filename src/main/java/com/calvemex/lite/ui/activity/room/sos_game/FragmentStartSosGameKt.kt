@file:JvmName("FragmentStartSosGameKt")

package com.calvemex.lite.ui.activity.room.sos_game

/**
 * Log tag naming the start-game bottom sheet.
 */
private const val TAG = "FragmentStartSosGame"
