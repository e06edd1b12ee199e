/*
 * Maps a single group from JSON: its identity, text, images, membership counts, the caller's admin
 * and member flags, level and revenue.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so a missing key stays null. Because code is Any?, Gson gives it
 * whatever shape the JSON has; for example, a number arrives as a Double.
 */
data class GroupItem(

    @field:SerializedName("uid")
    val uid: String? = null,

    @field:SerializedName("overview")
    val overview: String? = null,

    @field:SerializedName("image_path")
    val imagePath: String? = null,

    @field:SerializedName("cover_path")
    val coverPath: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("created_at")
    val createdAt: String? = null,

    @field:SerializedName("members_count")
    val membersCount: Int? = null,

    @field:SerializedName("code")
    val code: Any? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("members")
    val members: ArrayList<User>? = null,

    @field:SerializedName("is_administrator")
    val isAdmin: Boolean? = null,

    @field:SerializedName("is_member")
    val isMember: Boolean? = null,

    @field:SerializedName("level")
    val level: Level? = null,

    @field:SerializedName("total_revenue")
    val total_revenue: Int? = null
)
