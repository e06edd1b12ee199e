/*
 * Maps the data and success JSON keys into a nullable list of Room objects and a nullable flag.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class MyRoomDataResponse(
    @SerializedName("data")
    val data : ArrayList<Room>? = null,
    @SerializedName("success")
    val success: Boolean? = null
)
