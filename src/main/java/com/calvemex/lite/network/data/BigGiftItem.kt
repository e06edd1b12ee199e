/*
 * Carries one gift event: sender and receiver names and images, a decoration path, a price, a room
 * uid and a count.
 */
package com.calvemex.lite.network.data

data class BigGiftItem(
    val message: String?,
    val senderName: String?,
    val senderImage: String?,
    val receiverName: String?,
    val receiverImage: String?,
    val decorationPath: String?,
    val price: Int?,
    val roomUid: String?,
    val count: Int
)
