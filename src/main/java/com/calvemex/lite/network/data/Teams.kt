/*
 * Gson-mapped pair of Team entries read from the blue and red keys.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * Each side is nullable but starts as a new Team.
 */
data class Teams(
    @field:SerializedName("blue")
    var blue: Team? = Team(),

    @field:SerializedName("red")
    var red: Team? = Team()
)
