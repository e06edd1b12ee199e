/*
 * Holds a room type name together with an integer number from a response.
 */
package com.calvemex.lite.network.data

data class RoomTypeResponse(
    val name:String,
    val number:Int
)
