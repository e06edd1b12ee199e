/*
 * Shows gift notifications one at a time as a banner that slides in, pauses and slides out. The
 * queue in list has the banner currently on screen at its head. add appends and starts the chain
 * only when the queue was empty. startAnimation binds the head item's names, images and price, and
 * when the exit animation ends it removes the head and calls itself, so the queue drains without
 * further calls.
 */
package com.calvemex.lite.ui.activity.room

import android.animation.Animator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.calvemex.lite.databinding.LayoutBannerGiftBinding
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.playFromAsset
import com.calvemex.lite.network.data.GiftAnimatorClass
import com.calvemex.lite.services.RoomService

private const val TAG = "GiftBannerHelper"

class GiftBannerHelper(
    private val layoutBannerGiftBinding: LayoutBannerGiftBinding,
    private val lifecycleScope: LifecycleCoroutineScope,

    ) {
    /**
     * The handler uses the constructing thread's looper, which must exist or the non-null
     * assertion throws. Each message it handles calls setScroll, which queues another empty
     * message 40 ms later.
     */
    private val mHandler: Handler
    val list = ArrayList<GiftAnimatorClass>()

    init {
        val looper = Looper.myLooper()
        mHandler = Handler(looper!!) {
            setScroll()
            false
        }
    }

    fun add(
        sender: String,
        receiverUser: String,
        decoration: String,
        price: String,
        counter: Int,
        roomId: String,
        receiverImg: String,
        senderImg: String,
    ) {
        list.add(
            GiftAnimatorClass(
                sender,
                receiverUser,
                decoration,
                price,
                counter,
                roomId,
                receiverImg,
                senderImg
            )
        )

        // A size of 1 means the list was empty, so no animation chain is running. Otherwise the
        // running chain reaches the new item on its own.
        if (list.size == 1)
            startAnimation()
    }

    fun startAnimation() {
        if (list.isEmpty()) return

        val bannerGift = list[0] ?: run {
            list.removeAt(0)
            startAnimation()
            return
        }
        layoutBannerGiftBinding.giftBigRelativeLayout.visibility = View.VISIBLE
        layoutBannerGiftBinding.apply {

            layoutBannerGiftBinding.ivUser1.visibility = View.VISIBLE
            layoutBannerGiftBinding.ivUser2.visibility = View.VISIBLE

            layoutBannerGiftBinding.giftBigRelativeLayout.setOnClickListener {

                // The current room id is read at tap time, so the tap joins the gift's room only
                // when the user is not already in it.
                val myRoomId =
                    RoomService.currentRoomLiveData?.value?.uid

                val isInsideRoom = myRoomId == bannerGift.roomId

                if (!isInsideRoom) {
                    SocketEventsHelper.joinRoom(it.context, bannerGift.roomId)
                }
            }

            // The receiver goes in the user1 slot and the sender in user2.
            tvUser1NameBigGift.text = bannerGift.receiverName
            tvUser2NameBigGift.text = bannerGift.senderName
            ivUser2.loadImage(bannerGift.senderImg)
            ivUser1.loadImage(bannerGift.receiverImg)

            messageGift.text = "بقيمة ${bannerGift.price} ماس "

            this.gift.loadImage(bannerGift.decoration)

            // The price is parsed as a Double, so decimal strings work, then truncated: "999.9"
            // gives 999. A non-numeric price throws here. The branches are checked in order, so
            // 1500 picks gift_2 and 2000 picks gift_1. Below 750 or above 20000, no SVGA plays.
            val price = bannerGift.price.toDouble().toInt()

            if (price in 750..1500) {
                svgaPlayerBig.playFromAsset("gift_2.svga")
            } else if (price in 1500..2000) {
                svgaPlayerBig.playFromAsset("gift_1.svga")
            } else if (price in 2000..20000) {
                svgaPlayerBig.playFromAsset("gift_3.svga")
            }


            // Entry moves to translationX 0 over 2000 ms. Its end starts the exit to -1400 after a
            // 1500 ms delay. The exit's end parks the banner at +1400, so the next entry slides in
            // from the right.
            layoutBannerGiftBinding.giftBigRelativeLayout.animate()
                .translationX(0f)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        //  Animate from center to Left Side
                        layoutBannerGiftBinding.giftBigRelativeLayout.animate()
                            .translationX(-1400.toFloat())
                            .setListener(object : Animator.AnimatorListener {
                                override fun onAnimationStart(animation: Animator) {
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    layoutBannerGiftBinding.giftBigRelativeLayout.translationX =
                                        1400.toFloat()
                                    layoutBannerGiftBinding.giftBigRelativeLayout.visibility =
                                        View.GONE
                                    list.removeAt(0)
                                    // show the next queued gift, if any
                                    startAnimation()
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                }

                                override fun onAnimationRepeat(animation: Animator) {
                                }

                            })
                            .setStartDelay(1500)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                }).setDuration(2000)
                .start()

        }


    }

    private fun setScroll() {
        mHandler.sendMessageDelayed(Message(), 40)
    }
}
