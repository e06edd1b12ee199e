package com.calvemex.lite.ui.activity.room

import com.calvemex.lite.helper.SocketEventsHelper
import kotlin.jvm.internal.Ref

class RoomMuteChairAction(
    private val chairOrder: Ref.IntRef,
    private val activity: RoomActivity,
) : () -> Unit {

    override fun invoke() {
        // Reads the current ref value; only positive chair orders are sent.
        if (chairOrder.element > 0) SocketEventsHelper.muteChair(activity, chairOrder.element)
    }
}
