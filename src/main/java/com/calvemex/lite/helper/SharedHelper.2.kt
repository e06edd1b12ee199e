package com.calvemex.lite.helper

import android.content.Context

private const val TAG = "SharedHelper"

/**
 * Callable on any Context, but always passes applicationContext rather than the receiver.
 */
fun Context.getUserID(): Int? =
    SharedHelper.getInt(applicationContext, SharedHelper.ID)
