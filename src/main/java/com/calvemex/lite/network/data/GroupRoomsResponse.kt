/*
 * Holds one page of group rooms as Room entries, with pagination meta and a success flag.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Each field defaults to null, so a key absent from the response stays null.
 */
data class GroupRoomsResponse(

    @field:SerializedName("data")
    val data: ArrayList<Room>? = null,

    @field:SerializedName("meta")
    val meta: PaginationMeta? = null,

    @field:SerializedName("success")
    val success: Boolean? = null
)
