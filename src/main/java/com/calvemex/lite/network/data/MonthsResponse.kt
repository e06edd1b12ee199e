/*
 * Pairs a success flag with a non-null list of strings.
 */
package com.calvemex.lite.network.data

import java.util.ArrayList

data class MonthsResponse(
    val data: ArrayList<String>,
    val success: Boolean
)
