/*
 * Holds one month's stats: active days, active hours as text, and golds.
 */
package com.calvemex.lite.network.data

data class Month(
    val active_days: Int? = null,
    val active_hours: String? = null,
    val golds: Int? = null
)
