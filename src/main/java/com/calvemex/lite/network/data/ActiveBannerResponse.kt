/*
 * Response wrapper holding a banner list with links, meta and a success flag.
 */
package com.calvemex.lite.network.data

data class ActiveBannerResponse(
    val data: List<ActiveBannerData>,
    val links: Links,
    val meta: MetaActive,
    val success: Boolean
)
