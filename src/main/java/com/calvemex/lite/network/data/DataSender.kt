/*
 * Gson maps the JSON "senders" array into this list, which starts out empty.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class DataSender(
    @SerializedName("senders")
    var senders: ArrayList<senders> =  arrayListOf()
)
