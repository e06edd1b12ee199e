/*
 * Gson-mapped level entry with an order and icon references.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * Without annotations, order and icon_path read JSON keys of the same name.
 */
data class PaymentLevel(
    val order: Int = 0,
    val icon_path: String? = null,
    @SerializedName("icon") val icon: String?=null)
