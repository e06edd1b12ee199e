/*
 * Gson maps the rooms, groups and users JSON arrays into these lists, and each list is null when
 * its key is missing from the reply.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Data(

	@field:SerializedName("rooms")
	val rooms: ArrayList<Room>? = null,

	@field:SerializedName("groups")
	val groups: ArrayList<GroupItem>? = null,

	@field:SerializedName("users")
	val users: ArrayList<User>? = null
)
