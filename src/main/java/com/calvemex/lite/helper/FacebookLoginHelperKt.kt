@file:JvmName("FacebookLoginHelperKt")

package com.calvemex.lite.helper

/**
 * Log tag, private to this file.
 */
private val TAG = "FacebookLoginHelper"
