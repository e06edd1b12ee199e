/*
 * Wraps a list of users with a meta message and a success flag.
 */
package com.calvemex.lite.network.data

data class WithdrawalRequestsResponse(
    val data: List<User>,
    val meta: MetaMessage,
    val success: Boolean
)
