/*
 * Gson fills five lists from the JSON arrays of the same names: senders, receivers, rooms, groups
 * and payers.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every parameter has a default, so an array missing from the JSON leaves its list empty.
 */
data class DataTrinding(
    @SerializedName("senders")
    var senders: ArrayList<Send> = arrayListOf(),
    @SerializedName("receivers")
    var receivers: ArrayList<Receivers> = arrayListOf(),
    @SerializedName("rooms")
    var rooms: ArrayList<Room> = arrayListOf(),
    @SerializedName("groups")
    var groups: ArrayList<Groups> = arrayListOf(),
    @SerializedName("payers")
    var payers: ArrayList<Payers> = arrayListOf()
)
