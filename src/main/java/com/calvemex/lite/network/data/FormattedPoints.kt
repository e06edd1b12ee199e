/*
 * Holds a level's current and total points, each read by Gson from its JSON key.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

data class FormattedPoints(

    @field:SerializedName("current_level_points")
    val current: Int? = null,

    @field:SerializedName("total_level_points")
    val total: Int? = null,
)
