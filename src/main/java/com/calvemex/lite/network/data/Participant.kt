/*
 * Holds a user record parsed by Gson, with each snake_case JSON key mapped to a camelCase property
 * via @SerializedName. Every property is nullable and defaults to null, so a key absent from the
 * payload leaves its property null instead of failing. Timestamps and the date of birth are kept
 * as raw values, not parsed dates.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * Because all parameters have defaults, Kotlin emits a no-argument constructor, so Gson can build
 * instances and missing fields keep their defaults; the Any-typed fields accept whatever JSON type
 * arrives.
 */
data class Participant (
    @SerializedName("gender") val gender: Any? = null,
    @SerializedName("current_level") val currentLevel: Int? = null,
    @SerializedName("bio") val bio: Any? = null,
    @SerializedName("wallet_golds_count") val walletGoldsCount: Int? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("email_verified_at") val emailVerifiedAt: String? = null,
    @SerializedName("locale") val locale: String? = null,
    @SerializedName("wallet_diamonds_count") val walletDiamondsCount: Int? = null,
    @SerializedName("current_profile_image_url") val currentProfileImageUrl: String? = null,
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("points_count") val pointsCount: Int? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("dob") val dob: Any? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("provider_id") val providerId: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("provider_name") val providerName: String? = null,
    @SerializedName("email") val email: String? = null
)
