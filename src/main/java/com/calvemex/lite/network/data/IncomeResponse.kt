/*
 * Response wrapper holding an Income payload and a success flag.
 */
package com.calvemex.lite.network.data

data class IncomeResponse(
 val data : Income,
 val success : Boolean
)
