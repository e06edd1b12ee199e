/*
 * Gson maps JSON keys onto these speaker fields, and only isSelected and karizma can change after
 * construction.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so equality compares references.
 */
class SpeakerUsers(
    @SerializedName("order")
    val order: Int?,
    @SerializedName("closed")
    val closed: Boolean?,
    @SerializedName("muted")
    val muted: Boolean?,
    @SerializedName("user_id")
    val user_id: String?,
    @SerializedName("isSelected")
    var isSelected: Boolean? = false,
    @SerializedName("karizma")
    var karizma: Int = 0
)
