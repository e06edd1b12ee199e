/*
 * Wraps a nullable list of SubjectsDataItem together with a nullable success flag.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SubjectsResponse(

    @SerializedName("data")
    val data: ArrayList<SubjectsDataItem>? = null,

    @SerializedName("success")
    val success: Boolean? = null
)
