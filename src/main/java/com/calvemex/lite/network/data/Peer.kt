/*
 * Gson-mapped light user record whose property names match JSON keys exactly.
 */
package com.calvemex.lite.network.data

/**
 * All fields are nullable and default to null when absent.
 */
data class Peer(
    val current_profile_image_url: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val uid: String? = null,
    val gender: String? = null)
