/*
 * Holds optional month and today figures; either may be absent and then stays null.
 */
package com.calvemex.lite.network.data

data class HostState(
    val month: Month? = null,
    val today: Today? = null
)
