/*
 * Wraps one PostDataItem and a success flag, both null by default.
 */
package com.calvemex.lite.network.data

data class PostResponse(
    val data: PostDataItem? =null,
    val success: Boolean? =null
)
