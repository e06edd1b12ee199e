/*
 * Paged notification list, with items in data, page numbers in meta and links beside them.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class NotificationsResponse(
    @SerializedName("data") val data: ArrayList<NotificationItem>,
    @SerializedName("links") var links: Links? = Links(),
    val meta: PaginationMeta,
    val success: Boolean
)
