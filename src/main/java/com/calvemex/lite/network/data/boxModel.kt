/*
 * Carries current points, current stage id, the stage list, the wall of glory and a success flag
 * from one response.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * stages starts empty and wallOfGlory starts as an all-null WallOfGlory unless the JSON supplies
 * them.
 */
data class boxModel(

    @SerializedName("current_points")
    var currentPoints: Int? = null,

    @SerializedName("current_stage_id")
    var currentStageId: Int? = null,

    @SerializedName("stages")
    var stages: ArrayList<Stages> = arrayListOf(),

    @SerializedName("wall_of_glory")
    var wallOfGlory: WallOfGlory? = WallOfGlory(),

    @SerializedName("success")
    var success: Boolean? = null

)
