package com.calvemex.lite.network.data

/**
 * Every field is required here, and gender is the only one that cannot be reassigned.
 */
data class UserTable(var userId: Int, val gender: String, var currentProfileImageUrl: String, var name: String)
