/*
 * Gson target for one timed round record, where @SerializedName maps each snake_case JSON key to
 * its camelCase property.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can use; an absent
 * teams or trending key then stays an empty object rather than null.
 */
data class PkResponseModel(
    @SerializedName("id") var id: String? = null,
    @SerializedName("room") var room: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("starts_at") var startsAt: String? = null,
    @SerializedName("ends_at") var endsAt: String? = null,
    @SerializedName("time_in_seconds") var timeInSeconds: Int? = null,
    @SerializedName("started") var started: Boolean? = null,
    @SerializedName("ended") var ended: Boolean? = null,
    @SerializedName("admin_chair_number") var adminChairNumber: Int? = null,
    @SerializedName("winning_team") var winningTeam: String? = null,
    @SerializedName("teams") var teams: Teams? = Teams(),
    @SerializedName("trending") var trending: Trending? = Trending()
)
