/*
 * Pairs a mutable room type name with an optional integer image value.
 */
package com.calvemex.lite.network.data

data class RoomType(
    var name:String,
    var Image: Int?=null
)
