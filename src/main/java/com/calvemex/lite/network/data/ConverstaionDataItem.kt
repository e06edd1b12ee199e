package com.calvemex.lite.network.data

/**
 * The property names are the JSON keys; uid identifies the conversation.
 */
data class ConverstaionDataItem(
    val id: Int? = null,
    val uid: String? = null
)
