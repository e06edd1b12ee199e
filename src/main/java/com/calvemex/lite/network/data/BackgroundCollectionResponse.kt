/*
 * Groups a list of collection items, a meta object and a success flag in one response.
 */
package com.calvemex.lite.network.data

data class BackgroundCollectionResponse(
    val data: ArrayList<CollectionItem>,
    val meta: Meta,
    val success: Boolean
)
