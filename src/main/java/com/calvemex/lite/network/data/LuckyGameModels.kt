/*
 * Holds one lucky-game record; every field has a default, and sender starts as a fresh
 * SenderInGame rather than null.
 */
package com.calvemex.lite.network.data

data class LuckyGameModels(
    var id: Int? = null,
    var userId: Int? = null,
    var amount: Int? = null,
    var quantity: Int? = null,
    var expiresAt: String? = null,
    var room: String? = null,
    var sender: SenderInGame? = SenderInGame(),
)
