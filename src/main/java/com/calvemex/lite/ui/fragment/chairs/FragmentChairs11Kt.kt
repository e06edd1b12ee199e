/*
 * Declares only a private file-level log tag in this package.
 */
package com.calvemex.lite.ui.fragment.chairs

private const val TAG = "FragmentChairs5"
