/*
 * Gson-mapped team holding a list of integer chairs and an optional score.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * chairs starts as an empty list rather than null.
 */
data class Team(

	@field:SerializedName("chairs")
	var chairs: ArrayList<Int> = ArrayList(),
	@field:SerializedName("score")
	var score: Int? = null
)
