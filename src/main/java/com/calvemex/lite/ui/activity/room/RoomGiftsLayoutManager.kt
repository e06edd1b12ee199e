package com.calvemex.lite.ui.activity.room

import androidx.recyclerview.widget.LinearLayoutManager

class RoomGiftsLayoutManager(activity: RoomActivity) : LinearLayoutManager(activity) {

    /**
     * Reports no vertical scrolling, so drags on the gifts list do not scroll it.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
