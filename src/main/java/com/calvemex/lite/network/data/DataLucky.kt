/*
 * Holds an id, amount, quantity and expiry time, all nullable and null by default.
 */
package com.calvemex.lite.network.data

data class DataLucky(
    var id: Int? = null,
    var amount: String? = null,
    var quantity: String? = null,
    var expiresAt: String? = null
)
