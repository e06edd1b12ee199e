/*
 * Describes a stage as a point range with its gifts and trending rockets, mapping snake_case keys
 * to camelCase.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * gifts is nullable, but trending is not and defaults to an empty list.
 */
data class Stages(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("min_points")
    var minPoints: Int? = null,
    @SerializedName("max_points")
    var maxPoints: Int? = null,
    @SerializedName("gifts")
    var gifts: ArrayList<Gifts>? = ArrayList(),
    @SerializedName("trending")
    var trending: ArrayList<TrendingRocket> = ArrayList()
)
