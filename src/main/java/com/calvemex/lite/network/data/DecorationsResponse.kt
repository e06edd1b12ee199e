/*
 * Holds a Gson-parsed response: a list of Decoration items under data, a PaginationMeta under meta
 * and a success flag.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * A key absent from the JSON leaves its property null.
 */
data class DecorationsResponse(@SerializedName("data") val data: ArrayList<Decoration>?=null,
                               @SerializedName("meta") val meta: PaginationMeta?=null,
                               @SerializedName("success") val success: Boolean?=null
)
