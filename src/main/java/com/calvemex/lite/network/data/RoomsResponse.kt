/*
 * Gson-mapped page of rooms plus pagination metadata and a success flag; each field stays null
 * when absent.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class RoomsResponse(
    @SerializedName("data")
    val data: ArrayList<Room>? = null,
    @SerializedName("meta")
    val meta: PaginationMeta? = null,
    @SerializedName("success")
    val success: Boolean? = null
)
