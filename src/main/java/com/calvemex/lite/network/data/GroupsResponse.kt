/*
 * Wraps a list of group items with pagination metadata and a success flag, all nullable.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class GroupsResponse(
	@SerializedName("data")
	val data: ArrayList<GroupItem>? = null,
	@SerializedName("meta")
	val meta: PaginationMeta? = null,
	@SerializedName("success")
	val success: Boolean? = null
)
