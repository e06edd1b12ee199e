/*
 * Declares a file-private log tag for the contributors adapter.
 */
@file:JvmName("ContributesAdapterKt")

package com.calvemex.lite.ui.adapter

private const val TAG = "ContributesAdapter"
