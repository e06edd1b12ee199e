/*
 * Maps the "data" and "success" keys; data defaults to an empty DataTrinding instance.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class TopTrindingResponce(
    @SerializedName("data") var data: DataTrinding? = DataTrinding(), @SerializedName("success") var success: Boolean? = null
)
