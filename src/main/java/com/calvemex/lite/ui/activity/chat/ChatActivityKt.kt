/*
 * Declares a private log tag string visible only within this file.
 */
package com.calvemex.lite.ui.activity.chat

private const val TAG = "ChatActivity"
