/*
 * Pairs a non-null name with a non-null image string.
 */
package com.calvemex.lite.network.data

data class BroadCastModel(
    val name: String,
    val image: String
)
