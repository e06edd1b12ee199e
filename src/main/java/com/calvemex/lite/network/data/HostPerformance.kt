/*
 * Pairs one HostStats summary with a list of host users.
 */
package com.calvemex.lite.network.data

data class HostPerformance(
    val stats: HostStats,
    val hosts: ArrayList<User>
)
