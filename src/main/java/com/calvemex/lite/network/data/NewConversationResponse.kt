/*
 * Response wrapper pairing a nullable success flag with a nullable ConverstaionDataItem payload.
 */
package com.calvemex.lite.network.data

data class NewConversationResponse(
    val data: ConverstaionDataItem?,
    val success: Boolean?
)
