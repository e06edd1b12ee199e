/*
 * With no SerializedName annotations, each property name must match its JSON key exactly.
 */
package com.calvemex.lite.network.data

data class SponsoredData(
    val current_profile_image_url: String,
    val id: Int,
    val name: String,
    val uid: String
)
