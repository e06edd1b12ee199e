/*
 * Describes a room as Gson reads it from JSON, with each annotated property taking the value of
 * its named key and the nested owner, subject, theme, frame and country objects parsed into their
 * own types. Many properties are var, so callers can change them after parsing.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * superAdmin and subAdmins have no SerializedName, so Gson matches them by their field names.
 * roomType has no default, so any direct constructor call must pass it, while superAdmin starts at
 * -1 and subAdmins at null.
 */
data class Room(
    @SerializedName("owner")
    var owner: User? = null,
    @SerializedName("uid")
    var uid: String? = null,
    @SerializedName("display_uid")
    var displayUid: String? = null,
    @SerializedName("short_overview")
    val shortOverview: String? = null,
    @SerializedName("welcome_message")
    var welcomeMessage: String? = null,
    @SerializedName("cup")
    var cup: String? = null,
    @SerializedName("is_active")
    val isActive: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("creator_id")
    val creatorId: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("disco")
    var disco: Int? = null,
    @SerializedName("participants_count")
    val participantsCount: Int? = null,
    @SerializedName("chairs")
    val chairs: Int? = null,
    @SerializedName("is_locked")
    var isLocked: Boolean? = null,
    @SerializedName("is_karizma_open")
    var isKarizmaOpen: Boolean? = null,
    @SerializedName("promotional_image_path")
    var promotionalImagePath: String? = null,
    @SerializedName("subject")
    val subject: SubjectsDataItem? = null,
    @SerializedName("theme")
    var theme: ThemeDataItem? = null,
    @SerializedName("chair_theme_path")
    var chair_theme: String? = null,
    @SerializedName("messaging_active")
    var messagingActive: Boolean? = null,
    @SerializedName("frame")
    val frame: Frame? = null,
    @SerializedName("type")
    var roomType: String,
    @SerializedName("game_price")
    var game_price: Int? = null,
    var superAdmin: Int = -1,
    var subAdmins:HashSet<Int>? =null,
    @SerializedName("country")
    val country: Country? = null
)
