/*
 * Holds one TAG string constant that is private to this file.
 */
@file:JvmName("HomeRoomsViewModelKt")

package com.calvemex.lite.ui.fragment.home

private const val TAG = "HomeRoomsViewModel"
