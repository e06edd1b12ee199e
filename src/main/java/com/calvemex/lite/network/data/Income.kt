/*
 * Groups an agency record with host stats; either may be absent.
 */
package com.calvemex.lite.network.data

data class Income(
 val agency : SearchAgency? = null,
 val stats: HostState? = null
)
