/*
 * Holds only a private log tag, visible within this file alone.
 */
package com.calvemex.lite.ui.activity.room_settings

private const val TAG = "RoomSettingsActivity"
