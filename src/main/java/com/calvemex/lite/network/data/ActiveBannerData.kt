/*
 * Banner record with id, image path, room, start time, period and subject fields, all named in
 * snake_case.
 */
package com.calvemex.lite.network.data

data class ActiveBannerData(
    val id: Int,
    val image_path: String,
    val period_in_hours: String,
    val room: Room,
    val starts_at: String,
    val subject_name: String,
    val subject_type: String
)
