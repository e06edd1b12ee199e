/*
 * Holds the view type codes that ChatAdapter returns for sent and received rows.
 */
@file:JvmName("ChatAdapterKt")

package com.calvemex.lite.ui.adapter

internal const val sent =1
internal const val received =2
