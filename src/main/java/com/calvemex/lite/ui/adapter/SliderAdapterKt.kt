/*
 * Declares only a private string constant named TAG, visible within its file.
 */
package com.calvemex.lite.ui.adapter

private const val TAG = "SliderAdapter"
