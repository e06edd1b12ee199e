package com.calvemex.lite.ui.activity.room

import androidx.core.view.isVisible
import kotlinx.coroutines.delay

/** Show game price after initial delay. */
suspend fun RoomActivity.showGamePriceAfterDelay() {
    delay(8000)
    // A null binding skips the controller, but the pop-up is still requested.
    binding?.gamePriceController?.isVisible = true
    showPopUpPriceGame()
}
