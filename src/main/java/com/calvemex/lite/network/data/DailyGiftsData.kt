/*
 * Daily gift state: the count of active days, whether a gift can be claimed now, and an optional
 * gift list.
 */
package com.calvemex.lite.network.data

import java.util.ArrayList

data class DailyGiftsData(
	val active_days: Int,
	val can_get_gift: Boolean,
	val gifts: ArrayList<GiftsItem>? = null
)
