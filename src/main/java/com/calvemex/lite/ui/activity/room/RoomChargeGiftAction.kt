package com.calvemex.lite.ui.activity.room

import com.calvemex.lite.ui.activity.room.charge_gift.ChargeGiftBottomSheet

class RoomChargeGiftAction(private val activity: RoomActivity) : () -> Unit {

    /**
     * Builds a new sheet instance on each invocation.
     */
    override fun invoke() {
        activity.showBottomSheet(ChargeGiftBottomSheet.newInstance())
    }
}
