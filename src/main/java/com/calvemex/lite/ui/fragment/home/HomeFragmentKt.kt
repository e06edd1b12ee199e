/*
 * Holds one TAG string constant that is private to this file.
 */
@file:JvmName("HomeFragmentKt")

package com.calvemex.lite.ui.fragment.home

private const val TAG = "HomeFragment"
