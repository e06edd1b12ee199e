/*
 * Name and image for a sender shown in game; both are optional and mutable.
 */
package com.calvemex.lite.network.data

data class SenderInGame(
    var name: String? = null,
    var image: String? = null
)
