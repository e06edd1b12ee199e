/*
 * Host summary; golds and gold_amount are typed Any, so callers must check their runtime type.
 */
package com.calvemex.lite.network.data

data class HostStats(
    val about: String,
    val agent: ArrayList<User>,
    val golds: Any,
    val name: String,
    val active_days: Int,
    val formatted_active_time: String,
    val gold_amount: Any
)
