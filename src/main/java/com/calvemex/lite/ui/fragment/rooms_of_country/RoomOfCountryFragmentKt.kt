/*
 * Holds a log tag string that is private to this file.
 */
package com.calvemex.lite.ui.fragment.rooms_of_country

private const val TAG = "RoomOfCountryFragment"
