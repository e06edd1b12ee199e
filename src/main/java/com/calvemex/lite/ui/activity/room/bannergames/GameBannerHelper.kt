/*
 * Shows game banners one at a time from a FIFO queue in the game banner layout. add starts
 * playback only when the queue goes from empty to one item. startAnimation fills the views from
 * the head and slides the inner layout in over 3000 ms, with this helper as the listener. When
 * that slide ends, the helper rewinds the scroll view, starts a 1 px scroll every 100 ms and hides
 * the root, and reset slides the layout out before it drops the head and shows the next banner.
 */
package com.calvemex.lite.ui.activity.room.bannergames

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.calvemex.lite.databinding.LayoutGameOxBannerBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.playFromAsset
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.GameBanner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GameBannerHelper(
    private val layoutGameOxBinding: LayoutGameOxBannerBinding,
    private val lifecycleScope: LifecycleCoroutineScope
) : Animator.AnimatorListener {
    /**
     * The head is the banner currently on screen. It is removed only when reset's slide-out ends.
     */
    private val list: ArrayList<GameBanner> = ArrayList()

    // Each message nudges the scroll view and schedules the next one.
    private val mHandler: Handler = Handler(Looper.myLooper()!!) {
        scrollHorizontal()
        setScroll()
        false
    }

    /**
     * Each call starts a message chain that keeps rescheduling itself every 100 ms through
     * mHandler.
     */
    private fun setScroll() {
        val message = Message()
        mHandler.sendMessageDelayed(message, 100)
    }


    /**
     * Later banners wait in the list until the current one has finished.
     */
    fun add(newGame: GameBanner) {
        list.add(newGame)
        if (list.size == 1) {
            startAnimation()
        }
    }

    private fun scrollHorizontal() {
        lifecycleScope.launch(Dispatchers.Main) {
            layoutGameOxBinding.scrollView.smoothScrollBy(1, 0)
        }
    }

    /**
     * Null entries are dropped, and the next entry is tried recursively. The slide-in sets this
     * helper as the listener, so its onAnimationEnd drives the next step.
     */
    fun startAnimation() {
        if (list.isEmpty()) {
            return
        }
        val banner = list[0] ?: run {
            list.removeAt(0)
            startAnimation()
            return
        }
        with(layoutGameOxBinding) {
            root.visibility = View.VISIBLE
            linearClickalble.setOnClickListener {
            }
            sender.set("From${banner.name}amount")

            tweetMsg.set(banner.data?.amount)
            if (banner.data?.gameId == "lot") {
                svgaPlayerGame.playFromAsset("fruit_machine_ar.svga")
            } else {
                svgaPlayerGame.playFromAsset("redpcket_ar.svga")
            }
            UserImage.loadImage(banner.data?.player?.currentProfileImageUrl)
            linearLayout.animate().translationX(0f).setListener(this@GameBannerHelper)
                .setDuration(3000)
            return
        }


    }

    private var bannerVisible: Boolean = false
    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Rewinds the scroll view to its left edge in a post, then starts the scroll ticks, slides the
     * layout out through reset and hides the root.
     */
    override fun onAnimationEnd(animation: Animator) {
        lifecycleScope.launch {
            with(layoutGameOxBinding.scrollView) {
                post(Runnable { fullScroll(View.FOCUS_LEFT) })
            }
            setScroll()
        }

        reset()

        layoutGameOxBinding.root.visibility = View.GONE


    }

    override fun onAnimationCancel(animation: Animator) {
        reset()
    }

    override fun onAnimationRepeat(animation: Animator) {

    }


    /**
     * Waits 400 ms, slides the layout right by its own width over 300 ms, then removes the head
     * and starts the next banner. The removal is skipped when the list is already empty.
     */
    private fun reset() {
        with(layoutGameOxBinding.linearLayout) {
            animate().translationX(width.toFloat()).setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    if (list.isNotEmpty()) list.removeAt(0)
                    bannerVisible = false
                    startAnimation()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            }).setDuration(300).startDelay = 400
        }

    }
}
