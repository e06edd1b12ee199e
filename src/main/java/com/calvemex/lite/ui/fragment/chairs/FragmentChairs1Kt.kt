/*
 * Declares only a file-private log tag constant for this package.
 */
package com.calvemex.lite.ui.fragment.chairs

private const val TAG = "FragmentChairs1"
