/*
 * Holds InItem lists read from the JSON keys "in" and "out".
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The field is named inn because in is a Kotlin keyword.
 */
data class Privileges(
    @SerializedName("in")
    val inn: ArrayList<InItem>? = null,
    @SerializedName("out")
    val out: ArrayList<InItem>? = null,
)
