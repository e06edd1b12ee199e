/*
 * Wraps a single agency search result in a non-null data field.
 */
package com.calvemex.lite.network.data

data class SearchAgencyResponse(
    val data: SearchAgency
)
