package com.calvemex.lite.ui.activity.room

import com.calvemex.lite.helper.SocketEventsHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun RoomActivity.muteChairThenUnlockMic(chairOrder: Ref.IntRef, isMicClickable: Ref.BooleanRef) {
    SocketEventsHelper.muteChair(this, chairOrder.element)
    // The mic stays unclickable for 3 seconds after the mute is sent.
    delay(3000)
    isMicClickable.element = true
}
