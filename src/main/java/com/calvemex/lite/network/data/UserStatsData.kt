/*
 * Follower, following and friend counts for a user; each stays null when its JSON key is absent.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class UserStatsData(@SerializedName("followers") val followers: Int? = null, @SerializedName("following") val following: Int? = null, @SerializedName("friends") val friends: Int? = null)
