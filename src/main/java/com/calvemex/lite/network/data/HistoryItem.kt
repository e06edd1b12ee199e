/*
 * Holds one titled history entry with its currency count, currency type, creation time and up
 * flag.
 */
package com.calvemex.lite.network.data

data class HistoryItem(
    val created_at: String,
    val currency_count: Int,
    val currency_type: String,
    val title: String,
    val up: Boolean
)
