/*
 * Paged history reply: a HistoryItem list, a success flag and PaginationMeta, with keys matching
 * the property names.
 */
package com.calvemex.lite.network.data

data class UserHistoryResponse(
    val data: ArrayList<HistoryItem>,
    val success: Boolean,
    val paginationMeta: PaginationMeta,
)
