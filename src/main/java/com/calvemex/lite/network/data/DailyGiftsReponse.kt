/*
 * Wraps the daily gift state in a single data field that cannot be null.
 */
package com.calvemex.lite.network.data

data class DailyGiftsReponse(
	val data: DailyGiftsData
)
