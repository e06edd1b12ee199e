/*
 * Gson maps the create-group reply's data, success and meta JSON keys onto these fields, and each
 * field stays null when its key is absent.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class CreateGroupResponse(

	@field:SerializedName("data")
	val data: GroupItem? = null,

	@field:SerializedName("success")
	val success: Boolean? = null,

	@field:SerializedName("meta")
	val meta: GroupMeta? = null
)
