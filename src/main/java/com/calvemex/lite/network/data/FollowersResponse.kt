/*
 * Holds a Gson-parsed page of followers: a User list under data, a success flag and a
 * PaginationMeta under meta. Each is null when its key is absent.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class FollowersResponse(  @SerializedName("data") val data: ArrayList<User>? = null,
                               @SerializedName("success") val success: Boolean? = null,
                               @SerializedName("meta") val meta: PaginationMeta? = null)
