/*
 * Shows game banners one at a time from a FIFO queue. add starts playback only when the queue goes
 * from empty to one item, and each finished animation removes the head and plays the next one. A
 * banner plays only while the banner layout is hidden; the coroutine hides it again at the end of
 * the sequence.
 */
package com.calvemex.lite.ui.activity.room.bannergames

import android.animation.ObjectAnimator
import android.view.View
import com.calvemex.lite.databinding.LayoutGameOxBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.playFromAsset
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.GameBanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GameOx(private val layoutGameOxBinding: LayoutGameOxBinding) {
    private val list: ArrayList<GameBanner> = ArrayList()

    /**
     * Later banners are only queued; the running animation reaches them when it advances.
     */
    fun add(newGame: GameBanner) {
        list.add(newGame)
        if (list.size == 1) {
            playAnimation()
        }
    }

    fun playAnimation() {
        val relativeLayoutEnteringBanner = layoutGameOxBinding.relativeLayoutEnteringBanner
        if (relativeLayoutEnteringBanner.visibility != View.VISIBLE) {
            relativeLayoutEnteringBanner.apply {
                // Starts one root-width to the left, off screen.
                translationX = layoutGameOxBinding.root.width * -1f

                visibility = View.VISIBLE
                // Throws if the list is empty; add() and the queue advance below guarantee an element.
                val banner = list[0]
                with(layoutGameOxBinding) {
                    tvMessage.set("From ${banner.name}")
                    if (banner.data?.gameId == "lot") {
                        svgaPlayerGame.playFromAsset("fruit_machine_ar.svga")
                    } else {
                        svgaPlayerGame.playFromAsset("redpcket_ar.svga")
                    }
                    UserImage.loadImage(banner.data?.player?.currentProfileImageUrl)
                }
            }
            // Slides in to width / 2.5 over 3000 ms, so a 1000 px root gives 400 px. At 1800 ms it
            // slides out to two widths over 1000 ms, and at 2800 ms it hides the banner, removes
            // the head and plays the next one if any remains.
            CoroutineScope(Dispatchers.Main).launch {
                ObjectAnimator.ofFloat(
                    relativeLayoutEnteringBanner,
                    "translationX",
                    (layoutGameOxBinding.root.width / 2.5).toFloat()
                ).apply {
                    duration = 3000
                    start()
                }
                delay(1800)
                ObjectAnimator.ofFloat(
                    relativeLayoutEnteringBanner,
                    "translationX",
                    (layoutGameOxBinding.root.width * 2f)
                ).apply {
                    duration = 1000
                    start()
                }
                delay(1000)
                relativeLayoutEnteringBanner.visibility = View.GONE
                list.removeAt(0)
                if (list.isNotEmpty()) {
                    playAnimation()
                }
            }
        }
    }
}
