/*
 * Holds the display values for one gift animation, with no JSON mapping.
 */
package com.calvemex.lite.network.data

/**
 * counter defaults to 1 when the caller leaves it out.
 */
data class GiftAnimatorClass(
    val senderName : String,
    val receiverName: String,
    val decoration : String,
    val price : String,
    val counter: Int = 1,
    val roomId:String,
    val receiverImg: String,
    val senderImg:String,
)
