/*
 * Read-only link between agency_id and host_id with status and timestamps; the Any-typed fields
 * accept values of any type.
 */
package com.calvemex.lite.network.data

data class Pivot(
    val agency_id: Int,
    val contract_ends_at: Any,
    val created_at: String,
    val host_id: Int,
    val is_agent: Int,
    val leaving_reason: Any,
    val left_at: Any,
    val status: String,
    val updated_at: String
)
