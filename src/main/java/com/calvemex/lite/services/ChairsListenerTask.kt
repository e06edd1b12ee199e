/*
 * Parses the chair list in args[0] into ChairItem objects, publishes them to
 * RoomService.chairsLiveData, and keeps the service's own-chair and mute flags in step. The alarm
 * is started or cancelled only when chair ownership flips, and updateMicStatus runs when either
 * flag changes, after both flags are stored. Any exception, including an empty args array, is
 * swallowed, leaving live data and flags untouched.
 */
package com.calvemex.lite.services

import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.network.data.ChairItem
import org.json.JSONArray
import org.json.JSONObject

fun RoomService.updateChairs(args: Array<Any>) {
    try {
        if (isJsonArrayValid(args[0].toString())) {
            val jsonArray = JSONArray(args[0].toString().trim())
            val items = arrayListOf<ChairItem>()

            var currentUserHasChair = false
            var isCurrentUserMuted = false

            for (i in 0 until jsonArray.length()) {
                val itemObj: JSONObject = jsonArray.getJSONObject(i)
                // Emotion is not read from the payload; it is carried over by position i through
                // getLastEmotionOf.
                val item = ChairItem(
                    order = itemObj.optInt("order"),
                    closed = itemObj.optBoolean("closed"),
                    muted = itemObj.optBoolean("muted"),
                    user_id = itemObj.optString("user_id"),
                    karizma = itemObj.optInt("karizma"),
                    emotion = getLastEmotionOf(i)
                )

                // The current user is found by comparing user_id with the stored numeric ID as
                // text; if two chairs match, the later one's muted value wins.
                if (item.user_id != null && item.user_id!! == SharedHelper.getInt(
                        this@updateChairs,
                        SharedHelper.ID
                    ).toString()
                ) {
                    currentUserHasChair = true
                    isCurrentUserMuted = item.muted
                }

                items.add(item)
            }

            // postValue hands the list to the main thread, so this may run off it.
            RoomService.chairsLiveData?.postValue(items)

            // This compares against the old flag, which is only overwritten further down;
            // assigning first would stop the alarm from ever toggling.
            if (currentUserHasChair != this@updateChairs.isCurrentUserHasChair) {
                if (currentUserHasChair) {
                    AlarmHelper.startAlarm(this@updateChairs)
                } else {
                    AlarmHelper.cancelAlarm(this@updateChairs)
                }
            }

            if (currentUserHasChair != this@updateChairs.isCurrentUserHasChair ||
                isCurrentUserMuted != this@updateChairs.isCurrentUserMuted
            ) {
                this@updateChairs.isCurrentUserHasChair = currentUserHasChair
                this@updateChairs.isCurrentUserMuted = isCurrentUserMuted
                this@updateChairs.updateMicStatus()
            }
        }
    } catch (e: Throwable) {
        // Malformed chair payloads are ignored.
    }
}
