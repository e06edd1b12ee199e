/*
 * Mutable holder pairing a player with an amount and a game id, where player starts as a fresh
 * Player().
 */
package com.calvemex.lite.network.data

data class Dat(
    var player: Player? = Player(),
    var amount: Int? = null,
    var gameId: String? = null,
)
