/*
 * Declares a log tag that is private to this file, so the same name in sibling files does not
 * clash.
 */
package com.calvemex.lite.ui.fragment.chairs

private const val TAG = "FragmentChairs5"
