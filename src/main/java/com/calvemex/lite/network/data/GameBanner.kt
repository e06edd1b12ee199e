/*
 * Pairs a banner name with a Dat payload that starts as a fresh Dat().
 */
package com.calvemex.lite.network.data

data class GameBanner(

    var name: String? = null,

    var data: Dat? = Dat()

)
