/*
 * Declares a file-private tag string that is visible only within this file.
 */
package com.calvemex.lite.ui.adapter

private const val TAG = "BlackListAdapter"
