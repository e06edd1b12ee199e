/*
 * Declares only a file-private log tag constant and nothing else.
 */
package com.calvemex.lite.ui.dialog

private const val TAG = "RoomTopicsDialog"
