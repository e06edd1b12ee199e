/*
 * One notification entry, with every field non-null and all text fields except the Int id.
 */
package com.calvemex.lite.network.data

data class NotificationItem(
    val created_at: String,
    val description: String,
    val id: Int,
    val image_path: String,
    val link: String,
    val title: String
)
