@file:JvmName("PkViewModelKt")

package com.calvemex.lite.ui.activity.room.pk_settings

/**
 * File-private, so only code in this file can see it.
 */
private const val TAG = "PkViewModel"
