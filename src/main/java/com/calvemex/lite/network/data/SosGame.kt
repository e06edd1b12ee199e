/*
 * Pairs two optional users with a nullable winner and two game strings.
 */
package com.calvemex.lite.network.data

data class SosGame(
    val user1: User? = null,
    val user2: User? = null,
    val winner: Int? = null,
    val game1: String? = "",
    val game2: String? = ""
)
