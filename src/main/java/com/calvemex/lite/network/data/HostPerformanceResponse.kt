/*
 * Response carrying a list of HostPerformance entries and a non-null success flag.
 */
package com.calvemex.lite.network.data

data class HostPerformanceResponse(
    val data: ArrayList<HostPerformance>,
    val success: Boolean
)
