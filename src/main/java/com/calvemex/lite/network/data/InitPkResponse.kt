/*
 * Gson model of a timed PK session in a room, with its schedule, status flags, winner and nested
 * team and trending data.
 */
package com.calvemex.lite.network.data

import com.google.gson.annotations.SerializedName

/**
 * Each property is a nullable var read from a snake_case JSON key; teams and trending start as
 * empty objects instead of null, so a reply missing those keys still gives usable values, while an
 * explicit JSON null overwrites them.
 */
data class InitPkResponse (

  @SerializedName("id"                 ) var id               : String?  = null,
  @SerializedName("room"               ) var room             : String?  = null,
  @SerializedName("type"               ) var type             : String?  = null,
  @SerializedName("starts_at"          ) var startsAt         : String?  = null,
  @SerializedName("ends_at"            ) var endsAt           : String?  = null,
  @SerializedName("time_in_seconds"    ) var timeInSeconds    : Int?     = null,
  @SerializedName("started"            ) var started          : Boolean? = null,
  @SerializedName("ended"              ) var ended            : Boolean? = null,
  @SerializedName("admin_chair_number" ) var adminChairNumber : Int?     = null,
  @SerializedName("winning_team"       ) var winningTeam      : String?  = null,
  @SerializedName("teams"              ) var teams            : Teams?   = Teams(),
  @SerializedName("trending"           ) var trending         : Trending? = Trending()

)
