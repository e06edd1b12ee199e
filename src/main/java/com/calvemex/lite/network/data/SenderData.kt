/*
 * Gson-mapped sender wrapper; data defaults to an empty DataSender rather than null.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class SenderData(
    @SerializedName("data")
    var data: DataSender? = DataSender(),
    @SerializedName("success")
    var success: Boolean? = null
)
