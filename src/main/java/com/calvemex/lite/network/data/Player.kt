/*
 * Mutable player identity whose no-arg constructor leaves every field null.
 */
package com.calvemex.lite.network.data

data class Player(
    var id: Int? = null,
    var uid: String? = null,
    var name: String? = null,
    var currentProfileImageUrl: String? = null,
)
