/*
 * Holds a nullable list of sponsored items, null unless one is supplied.
 */
package com.calvemex.lite.network.data

data class TopSponseredResponse(val data: List<SponsoredData>? = null)
