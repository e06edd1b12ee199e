/*
 * Response to an image send, carrying the resulting chat item and a success flag.
 */
package com.calvemex.lite.network.data

data class SendImageResponse(
    val data: ChatDataItem? = null,
    val success: Boolean? = null
)
