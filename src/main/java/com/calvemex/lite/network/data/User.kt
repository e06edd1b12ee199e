/*
 * Holds one user record decoded from JSON by Gson, with each property bound to its JSON key
 * through @SerializedName and nested objects such as wallet, level and privileges mapped to their
 * own model classes. Every constructor parameter has a default, so Kotlin emits a no-argument
 * constructor that Gson can use. Keys missing from the JSON therefore leave nulls, karizma at 0
 * and chat_box at 1. A few fields are var, so callers can update visits, the follow and friend
 * flags, or the chat box value after parsing.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * The profile image is read from either current_profile_image_url or promotional_image_path. The
 * JSON key chatBox_value fills the Int chat_box, while the key chat_box fills the Decoration
 * chatBoxApi, so match these by key rather than by property name. entering_effect and stats have
 * no annotation and, under Gson's default naming, use their property names as keys. The generated
 * equals and hashCode include the var fields, so changing them alters comparisons.
 */
data class User(

    @SerializedName("gender") val gender: String? = null,
    @SerializedName("effect") val effect: Decoration? = null,
    @SerializedName("country") val country: CountryItem? = null,
    @SerializedName("current_level") val currentLevel: String? = null,
    @SerializedName("phone_number") val phone_number:String? = null,
    @SerializedName("wallet") val wallet: Wallet? = null,
    @SerializedName("accounts") val accounts: Accounts? = null,
    @SerializedName(value = "current_profile_image_url",
                    alternate = ["promotional_image_path"])  val currentProfileImageUrl: String? = null,
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("is_locked") val isLocked: Boolean? = null,
    @SerializedName("points_count") val pointsCount: String? = null,
    @SerializedName("score") val score: Int? = null,
    @SerializedName("dob") val dob: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("contribution") val contribution: Int? = null,
    @SerializedName(value = "karizma") val karizma: Int = 0,
    @SerializedName("points") val points: Int? = null,
    @SerializedName("followers_count") val followers_count: Int? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("is_online") val isOnline: Boolean? = null,
    @SerializedName("visits") var visits:Int? = null,
    @SerializedName("current_room_uid") val currentRoomUid: String? = null,
    @SerializedName("group") val group: GroupItem? = null,
    @SerializedName("level") val level: Level? = null,
    @SerializedName("karizma_level") val karizmaLevel: Level? = null,
    @SerializedName("locale") val locale: String? = null,
    @SerializedName("is_agency_agent") val isAgencyAgent: Boolean? = null,
    @SerializedName("is_charging_agent") val isChargingAgent: Boolean? = null,
    @SerializedName("agency_membership") val agencyMembership: String? = null,
    @SerializedName("payment_level") val paymentLevel: PaymentLevel? = null,
    @SerializedName("is_following") var isFollowing: Boolean? = null,
    @SerializedName("is_friend") var isFriend: Boolean? = null,
    @SerializedName("profile_images") val profileImages: ArrayList<ProfileImagesItem>? = null,
    @SerializedName("medals") val medals: ArrayList<String>? = null,
    @SerializedName("bio") val bio: String? = null,
    @SerializedName("privilege_package") val privilegePackage:PrivilegesData? = null,
    @SerializedName("privileges") val privileges: PrivilegesData? = null,
    @SerializedName("is_administrator") val isAdmin: Boolean? = null,
    @SerializedName("is_member") val isMember: Boolean? = null,
    @SerializedName("chatBox_value") var chat_box:Int = 1,
    @SerializedName("chat_box") val chatBoxApi:Decoration? = null,
    val entering_effect: EnteringEffect? = null,
    val stats: HostStats? = null,
    @SerializedName("badges") val badges:ArrayList<String>?=null,
    @SerializedName("created_at") val createdAt: String? = null
)
