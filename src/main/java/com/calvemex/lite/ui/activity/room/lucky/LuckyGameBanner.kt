/*
 * Plays lucky-bag banners one at a time from a queue on the given layout. add starts playback only
 * when the queue goes from empty to one item. Each pass shows the item at the head of the queue,
 * slides it in, holds it, slides it out, then removes it and starts the next. Banners for the room
 * the user is already in are skipped, and tapping a banner joins its room through
 * SocketEventsHelper.
 */
package com.calvemex.lite.ui.activity.room.lucky

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.calvemex.lite.databinding.LayoutBannerLuckyGameBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.playFromAsset
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.network.data.LuckyGameModels
import com.calvemex.lite.services.RoomService

class LuckyGameBanner(private val layoutBannerGiftBinding: LayoutBannerLuckyGameBinding) {


    /**
     * The item at index 0 is the one on screen. It leaves the queue only when its exit animation
     * ends or when it is skipped.
     */
    internal val list = ArrayList<LuckyGameModels>()
    /**
     * Looper.myLooper()!! means the banner must be created on a thread that has a Looper, or
     * construction throws.
     */
    private val mHandler: Handler = Handler(Looper.myLooper()!!) {
        setScroll()
        false
    }

    fun add(data: LuckyGameModels) {
        list.add(data)
        // A size of 1 means nothing was playing. Adding while one banner plays raises the size to
        // 2 and leaves playback alone.
        if (list.size == 1)
            startAnimation()
    }

    fun startAnimation() {

        // Recurses until the queue is empty or the head belongs to another room.
        if (list.isNullOrEmpty()) return
        val data = list[0]
        val roomModel = RoomService.currentRoomLiveData?.value
        // No banner is shown for the room the user is already in; it is dequeued and the next
        // one plays.
        if (roomModel?.uid == data.room) {
            list.removeAt(0)
            return startAnimation()
        }
        layoutBannerGiftBinding.bannerBkLucky.visibility = View.VISIBLE

        layoutBannerGiftBinding.bannerLucky.playFromAsset("broadcast_lucky_bag.svga")
        layoutBannerGiftBinding.userImage.loadImage(data.sender?.image)
        layoutBannerGiftBinding.Text.set("ارسل  ${data.sender?.name}   حقيبة تعالى")

        layoutBannerGiftBinding.bannerBkLucky.setOnClickListener { view ->
            val roomId = RoomService.currentRoomLiveData?.value?.uid
            // Joins only when the user is in a different room. A banner with no room does nothing.
            if (roomId != data.room) {
                data.room?.let {
                    SocketEventsHelper.joinRoom(view.context, it)
                }

            }

        }

        // Slides in to its resting spot over 2500 ms. The nested listener then waits 2500 ms
        // before sliding it out to -1400.
        layoutBannerGiftBinding.bannerBkLucky.animate().translationX(0f)
            .setListener(object :
                Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    layoutBannerGiftBinding.bannerBkLucky.animate().translationX(-1400f)
                        .setListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            override fun onAnimationEnd(animation: Animator) {

                                // Parks the banner off-screen to the right and hides it, so the
                                // next slide-in starts from 1400.
                                layoutBannerGiftBinding.bannerBkLucky.translationX = 1400f
                                layoutBannerGiftBinding.bannerBkLucky.visibility = View.GONE
                                // Dequeues the banner that has just finished and plays the next.
                                list.removeAt(0)
                                startAnimation()

                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        }).apply {
                            startDelay = 2500
                        }


                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }).apply {
                duration = 2500
            }.start()


    }


    private fun setScroll() {
        mHandler.sendMessageDelayed(Message(), 40)
    }

}
