/*
 * Base fragment for voice-room screens that draws seat views from the shared room state
 * (chairsLiveData, currentRoomLiveData and usersHashmap) and turns seat taps into socket requests.
 * Subclasses call setUpChair or setUpGameChair for each seat binding whenever the chair list
 * changes. Those methods read the room's admin and karizma settings and the seat's user from the
 * shared maps. View tags hold the last shown emotion, frame and user, so a redraw replays an
 * animation or reloads an image only when that value changed. playEmotion writes back into the
 * shared chair list to clear an emotion after it has played, so the next redraw hides it.
 */
package com.calvemex.lite.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.LayoutChairBinding
import com.calvemex.lite.databinding.LayoutChairGamesBinding
import com.calvemex.lite.databinding.PopupChairBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.logE
import com.calvemex.lite.helper.playFromAsset
import com.calvemex.lite.helper.playSVGA
import com.calvemex.lite.helper.prettyCount
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.ChairItem
import com.calvemex.lite.services.RoomService.Companion.chairsLiveData
import com.calvemex.lite.services.RoomService.Companion.currentRoomLiveData
import com.calvemex.lite.services.RoomService.Companion.usersHashmap
import com.calvemex.lite.ui.activity.room.room_members_bottom_sheet.BottomSheetFragmentUsersInRoom
import com.opensource.svgaplayer.SVGAImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val EMOTION_TIMER = 3000L

private const val TAG = "ChairBaseFragment"

/**
 * Subclasses supply their own binding inflater. They use the chair helpers below on seat bindings
 * inside their own layout.
 */
open class ChairBaseFragment<VB : ViewBinding>(bindingInflater: ((LayoutInflater) -> VB)) :
    BaseFragment<VB>(
        bindingInflater
    ) {
    /**
     * Unregistered and nulled in onDestroy. Any receiver a subclass registers must be stored here
     * so it gets cleaned up.
     */
    var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Null until the first room emission arrives. After that it holds the last seen karizma flag,
     * so a redraw happens only on a real change.
     */
    private var isKarizmaOpen: Boolean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentRoomLiveData.observe(viewLifecycleOwner) { room ->
            val karizmaEnabled = room?.isKarizmaOpen
            // A room with a null karizma flag is ignored. The first non-null value is only
            // recorded, without reposting, because the chairs were drawn with that state already.
            // A later change, such as false to true, reposts the same list so the chair observers
            // redraw and show or hide the karizma badges.
            if (karizmaEnabled != null && karizmaEnabled != isKarizmaOpen) {
                // re-post the chairs so they are redrawn with the new karizma state
                if (isKarizmaOpen != null)
                    chairsLiveData.postValue(chairsLiveData.value)
                isKarizmaOpen = karizmaEnabled
            }
        }
    }


    /**
     * Renders one seat as occupied or empty. chairNum 0 or 1 marks an owner seat. A numberOfChairs
     * value of 12 shifts the shown seat number down by two. The chairEmpty and closedChair values
     * are optional drawable ids that replace the default empty and closed images.
     */
    fun setUpChair(
        chairBinding: LayoutChairBinding,
        speakerUser: ChairItem? = null,
        chairEmpty: Int = -1,
        closedChair: Int = -1,
        chairNum: Int = -1,
        numberOfChairs: Int = 0,
    ) {
        // The root is tagged with the seat order, or null when there is no speaker, so the seat's
        // view carries its order.
        chairBinding.root.tag = speakerUser?.order

        chairBinding.frameLayout.setOnClickListener(null)
        chairBinding.mic.setOnClickListener {
            if (speakerUser != null) {
                showPopupWindow(speakerUser, chairBinding.viewCenter)
            }
        }
        chairBinding.frameLayout.setOnClickListener {
            if (speakerUser != null)
                showPopupWindow(speakerUser, chairBinding.viewCenter)
        }


        // A seat counts as occupied only when user_id is non-empty and does not contain "null" in
        // any letter case. For example, "NULL" is drawn as an empty seat.
        if (!speakerUser?.user_id.isNullOrEmpty() && speakerUser?.user_id?.contains(
                "null",
                true
            ) != true
        ) {
            val currentSpeaker = speakerUser!!
            val user = usersHashmap?.get(currentSpeaker.user_id.toString())
            if (currentSpeaker.emotion?.isEmpty() == true) {
                chairBinding.gif.isVisible = false
                chairBinding.gif.tag = null
            } else {
                chairBinding.gif.isVisible = true
                // The gif tag holds the last emotion played on this seat, so repeated redraws with
                // the same emotion do not restart it. playEmotion clears the tag when it finishes.
                if (chairBinding.gif.tag == null || chairBinding.gif.tag != currentSpeaker.emotion) {
                    runCatching {
                        playEmotion(chairBinding.gif, chairBinding.gifImage, currentSpeaker)
                    }
                    chairBinding.gif.tag = currentSpeaker.emotion
                }
            }



            chairBinding.textNumbr.isVisible = true
            // Start with the raw order; the lines below may replace it. Worked example through the
            // default extension (chairNum -1, numberOfChairs 0): orders 1 and 2 become blank, and
            // order 5 stays "5". With numberOfChairs 12, order 5 shows "3".
            chairBinding.textNumbr.set(speakerUser.order)
            if (chairNum == 0 || chairNum == 1)
                chairBinding.textNumbr.set(resources.getString(R.string.owner))

            // The badge background is chosen by the first match: room super admin, then sub admin,
            // then male, then female. With none of these it is set to 0, which removes any earlier
            // background.
            chairBinding.textNumbr.setBackgroundResource(if (currentRoomLiveData.value?.superAdmin?.equals(user?.id) == true) R.drawable.ic_home_room_admin
            else if (currentRoomLiveData.value?.subAdmins?.contains(user?.id) == true) R.drawable.ic_room_admin
            else if (user?.gender.equals("male", true)) R.drawable.shape_oval_male
            else if (user?.gender.equals("female", true)) R.drawable.shape_oval_female
            else 0)
            if (!(chairNum == 1 || chairNum == 0)) {
                if (speakerUser.order - 2 == -1 || speakerUser.order - 2 == 0) {
                    chairBinding.textNumbr.set("")
                } else {
                    if (numberOfChairs == 12)
                        chairBinding.textNumbr.set(speakerUser.order - 2)
                }
            }
            // The mic view works only as a muted marker. It is visible when muted is true, and it
            // always gets the closed-mic icon.
            chairBinding.mic.isVisible = currentSpeaker.muted == true


            chairBinding.username.set(user?.name.toString())
            if (user?.level?.decoration?.gifPath.isNullOrEmpty()) {
                chairBinding.svgaUserFrame.isInvisible = true
            } else {
                // The decoration frame animates only when the COVEREFFECT preference is not true.
                // Its tag caches the playing path, so a redraw with the same path does not restart
                // it.
                if (SharedHelper.getBoolean(requireContext(), SharedHelper.COVEREFFECT) != true)
                    (user?.level?.decoration?.gifPath)?.let { cover ->
                        if (chairBinding.svgaUserFrame.tag == null)
                            chairBinding.svgaUserFrame.playSVGA(cover)
                        else if (chairBinding.svgaUserFrame.tag != cover) {
                            chairBinding.svgaUserFrame.playSVGA(cover)
                        }

                        chairBinding.svgaUserFrame.tag = cover
                    }
            }



            chairBinding.mic.setImageResource(R.drawable.ic_mic_close_theme_1)
            // The karizma badge shows only while the room has karizma open. Tapping it asks the
            // server to open the karizma view for this seat's order.
            chairBinding.karizma.isInvisible = currentRoomLiveData.value?.isKarizmaOpen != true
            chairBinding.karizma.text = prettyCount(currentSpeaker.karizma ?: 0).toString()

            chairBinding.karizma.setOnClickListener {
                SocketEventsHelper.openKarizma(it.context, currentSpeaker.order)
            }

            // setKarizmaBackground picks the badge drawable for the count, and only while karizma
            // is open.
            if (currentRoomLiveData.value?.isKarizmaOpen == true) {
                chairBinding.karizma.setKarizmaBackground(currentSpeaker.karizma!!)
            }


            if (user != null) {
                // The profile image reloads only when the looked-up user differs from the one
                // tagged on the view, compared with equals. This avoids reloading the image on
                // each redraw.
                if (chairBinding.imageProfile.tag == null) {
                    chairBinding.imageProfile.loadProfile(user)
                } else if (chairBinding.imageProfile.tag != user) {
                    chairBinding.imageProfile.loadProfile(user)
                }
                chairBinding.imageProfile.tag = user
            }
        } else {        // ============ empty chairs
            chairBinding.gif.isVisible = false
            chairBinding.karizma.text = "0"
            chairBinding.svgaUserFrame.isInvisible = true
            chairBinding.textNumbr.visibility = View.GONE
            chairBinding.svgaUserFrame.tag = null
            chairBinding.svgaUserFrame.stopAnimation()
            chairBinding.svgaUserFrame.clearsAfterStop = true
            chairBinding.mic.isVisible = false
            chairBinding.karizma.isVisible = false

            // Image priority goes: a closed seat with a custom closedChair drawable, then the
            // default closed image, then a custom chairEmpty drawable, then the default empty
            // image.
            if (speakerUser?.closed == true && closedChair > 0) {
                chairBinding.imageProfile.setImageResource(closedChair)
            } else if (speakerUser?.closed == true) {
                chairBinding.imageProfile.setImageResource(R.drawable.close_chair)
            } else if (chairEmpty != -1) {
                chairBinding.imageProfile.setImageResource(chairEmpty)
            } else {
                chairBinding.imageProfile.setImageResource(R.drawable.kroom_mic_mode)
            }



            // Owner seats always show the king image, even when closed, because this overrides the
            // choice above.
            if (chairNum == 0 || chairNum == 1) {
                chairBinding.imageProfile.setImageResource(R.drawable.kroom_mic_king)
            }
            chairBinding.username.set(speakerUser?.order)
            if (chairNum == 0 || chairNum == 1) {
                chairBinding.username.set(resources.getString(R.string.owner))
            } else {
                // With 12 chairs the label is the order minus two. For example, order 7 shows "5".
                if (numberOfChairs == 12)
                    chairBinding.username.set("${speakerUser?.order?.minus(2)}")
            }
            chairBinding.svgaUserFrame.tag = null
            chairBinding.imageProfile.tag = null
            chairBinding.gif.tag = null
            chairBinding.pulsator.visibility = View.GONE
        }

    }

    /**
     * Suspends on the caller's coroutine. A value of 0 plays the asset named by gif, and any other
     * number plays the matching dice asset. After 1.5 seconds the image is cleared. A null
     * diceNumber plays nothing, but the wait and the clear still happen.
     */
    suspend fun playDice(chairBinding: LayoutChairBinding, gif: String?, diceNumber: Int?) {
        chairBinding.gifImage.visibility = View.VISIBLE
        diceNumber?.let { number ->
            runCatching {
                if (number == 0) {
                    chairBinding.gifImage.playFromAsset(gif.toString())
                } else
                    chairBinding.gifImage.playFromAsset("dice_${number}.svga")
            }
        }
        delay(1500)
        chairBinding.gifImage.setImageResource(0)
    }

    /**
     * A simpler version of setUpChair for game layouts: emotion, muted marker and profile image
     * only, with no numbers, frames or karizma. It uses the same occupied test and empty-seat
     * image priority.
     */
    fun setUpGameChair(
        chairBinding: LayoutChairGamesBinding,
        speakerUser: ChairItem? = null,
        chairEmpty: Int = -1,
        closedChair: Int = -1,
    ) {
        chairBinding.mic.setOnClickListener {
            if (speakerUser != null) {
                showPopupWindow(speakerUser, chairBinding.viewCenter)
            }
        }

        chairBinding.frameLayout.setOnClickListener {
            if (speakerUser != null)
                showPopupWindow(speakerUser, chairBinding.viewCenter)
        }



        if (!speakerUser?.user_id.isNullOrEmpty() && speakerUser?.user_id?.contains(
                "null",
                true
            ) != true
        ) {
            val currentSpeaker = speakerUser!!
            val user = usersHashmap?.get(currentSpeaker.user_id.toString())
            if (currentSpeaker.emotion?.isEmpty() == true) {
                chairBinding.gif.isVisible = false
                chairBinding.gif.tag = null
            } else {
                chairBinding.gif.isVisible = true
                if (chairBinding.gif.tag == null || chairBinding.gif.tag != currentSpeaker.emotion) {
                    runCatching {
                        playEmotion(chairBinding.gif, chairBinding.gifImage, currentSpeaker)
                    }
                    chairBinding.gif.tag = currentSpeaker.emotion
                }
            }


            if (user?.gender.equals("male", true)) chairBinding.mic
            else if (user?.gender.equals("female", true)) chairBinding.mic


            chairBinding.mic.isVisible = currentSpeaker.muted == true

            chairBinding.mic.setImageResource(R.drawable.ic_mic_close_theme_1)

            if (user != null) {
                if (chairBinding.imageProfile.tag == null) {
                    chairBinding.imageProfile.loadProfile(user)
                } else if (chairBinding.imageProfile.tag != user) {
                    chairBinding.imageProfile.loadProfile(user)
                }
                chairBinding.imageProfile.tag = user
            }
        } else {        // ============ empty chairs
            chairBinding.gif.isVisible = false
            chairBinding.mic.isVisible = false
            if (speakerUser?.closed == true && closedChair > 0) {
                chairBinding.imageProfile.setImageResource(closedChair)
            } else if (speakerUser?.closed == true) {
                chairBinding.imageProfile.setImageResource(R.drawable.close_chair)
            } else if (chairEmpty != -1) {
                chairBinding.imageProfile.setImageResource(chairEmpty)
            } else {
                chairBinding.imageProfile.setImageResource(R.drawable.kroom_mic_mode)
            }

            chairBinding.imageProfile.tag = null
            chairBinding.gif.tag = null

        }

    }

    /**
     * The asset type is chosen by its name. A name containing "json" plays in the Lottie view, and
     * one containing "svga" plays in the SVGA view. Any other name only gets the hide step below.
     * Errors are logged rather than thrown.
     */
    private fun playEmotion(
        gif: LottieAnimationView,
        gifImage: SVGAImageView,
        currentSpeaker: ChairItem,
    ) {
        runCatching {
            val emotion = currentSpeaker.emotion
            if (emotion != null && emotion.contains("json")) {
                gif.isVisible = true
                gifImage.isVisible = false
                gif.removeAllAnimatorListeners()
                gif.clearAnimation()
                gif.repeatCount = 0
                gif.setAnimation(emotion)
                gif.playAnimation()
            } else if (emotion != null && emotion.contains("svga")) {
                gifImage.isVisible = true
                gifImage.playFromAsset(emotion)
            }

            // hide the emotion after a short delay and clear it from the chair
            chairsLiveData.value.apply {
                GlobalScope.launch(Dispatchers.Main) {
                    delay(1500)
                    gif.isVisible = false
                    gifImage.isVisible = false
                    gif.tag = null
                    this@apply?.let {
                        if (it.size > currentSpeaker.order - 1) {
                            it[currentSpeaker.order - 1].emotion = ""
                        }
                    }
                }
            }
        }.onFailure {
            it.logE("ChairBaseFragment", "playEmojie")
        }
    }


    /**
     * `when` takes the first matching range, and the ranges share their end values. So 50000 gets
     * ic_k1 and 100000 gets ic_k2. Values above 500000 reach the else branch.
     */
    private fun TextView.setKarizmaBackground(number: Int) {
        when (number) {
            in 0..50000 -> this.setBackgroundResource(R.drawable.ic_k1)
            in 50000..100000 -> this.setBackgroundResource(R.drawable.ic_k2)
            in 100000..150000 -> this.setBackgroundResource(R.drawable.ic_k3)
            in 150000..300000 -> this.setBackgroundResource(R.drawable.ic_k4)
            in 300000..500000 -> this.setBackgroundResource(R.drawable.ic_k5)
            else -> this.setBackgroundResource(R.drawable.ic_k6)
        }

    }

    /**
     * True only when the room's super admin equals the value from getUserID.
     */
    fun isAdmin(): Boolean {
        if (currentRoomLiveData.value?.superAdmin == getUserID())
            return true
        return false
    }

    fun isSubAdmin(): Boolean {
        // Looks for getUserID converted with toInt in the room's sub-admin list. It returns false
        // when the room or the list is null.
        return currentRoomLiveData.value?.subAdmins?.contains(getUserID().toInt()) == true
    }

    /**
     * An occupied seat opens that user's profile, and a user_id that does not parse as an Int is
     * silently ignored. A closed seat stops here for non-admins. Otherwise a focusable popup
     * appears below the given view, and any touch on its root dismisses it.
     */
    private fun showPopupWindow(speaker: ChairItem, view: View) {
        if (!speaker.user_id.isNullOrEmpty() && speaker.user_id != "null") {
            runCatching {
                SocketEventsHelper.openProfile(view.context, speaker.user_id.toString().toInt())
            }
            return
        }

        if (speaker.closed == true && (!isAdmin() && !isSubAdmin()))
            return

        val inflater =
            view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popBinding = PopupChairBinding.inflate(inflater)
        val popupWindow = PopupWindow(
            popBinding.root,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.showAsDropDown(view)

        val i = AnimationUtils.loadAnimation(view.context, android.R.anim.fade_out)
        i.start()

        popBinding.root.setOnTouchListener { _, _ ->
            popupWindow.dismiss()
            return@setOnTouchListener true
        }


        // Close and open are shown only to admins or sub admins, each for the matching state. A
        // null closed value shows neither.
        popBinding.close.isVisible = (isAdmin() || isSubAdmin()) && speaker.closed == false
        popBinding.open.isVisible = (isAdmin() || isSubAdmin()) && speaker.closed == true
        // At this point the value is always true, because occupied seats returned early above. So
        // take and invite are shown for every popup that reaches here.
        val isEmptyChair = speaker.user_id.isNullOrEmpty() || speaker.user_id == "null"
        popBinding.take.isVisible = isEmptyChair
        popBinding.invite.isVisible = isEmptyChair
        popBinding.take.setOnClickListener {
            // After the take request, the seat's local emotion is blanked so no old emotion plays
            // for the new occupant.
            SocketEventsHelper.takeChair(it.context, speaker.order)
            chairsLiveData.value?.let {
                it[speaker.order - 1].emotion = ""
            }
            popupWindow.dismiss()
        }

        popBinding.close.setOnClickListener {
            SocketEventsHelper.closeChair(it.context, speaker.order)
            popupWindow.dismiss()
        }

        popBinding.open.setOnClickListener {
            SocketEventsHelper.openChair(it.context, speaker.order)
            popupWindow.dismiss()
        }

        popBinding.invite.setOnClickListener {
            // The variable is declared before assignment so the callback can refer to it. Choosing
            // a user sends the invite with the chosen id, then closes both the popup and the
            // sheet.
            var dialogfragment: BottomSheetFragmentUsersInRoom? = null
            dialogfragment = BottomSheetFragmentUsersInRoom.newInstance(object :
                BottomSheetFragmentUsersInRoom.OnUserSelect {
                override fun onUserSelected(result: Int) {
                    SocketEventsHelper.inviteChair(popBinding.root.context, speaker.order, result)
                    popupWindow.dismiss()
                    dialogfragment?.dismiss()
                }
            })
            dialogfragment.show(childFragmentManager, "tag")

        }
    }

    /** The chair helpers in the extension form that FragmentChairsLast9 calls them in. */
    fun LayoutChairBinding.setUpChair(speakerUser: ChairItem?) = setUpChair(this, speakerUser)
    /**
     * Passes the nullable receiver as chair, so a null binding returns at once.
     */
    fun LayoutChairBinding?.playPulse() = playPulse(this)

    /**
     * Starting is guarded by isStarted, so repeated calls while a seat keeps speaking do not
     * restart the pulse. It is made visible only if hidden.
     */
    fun playPulse(chair: LayoutChairBinding? = null, chairGame: LayoutChairGamesBinding? = null) {
        if (chair == null) return

        chair.pulsator.apply {
            if (!isStarted) {
                start()
            }
            if (visibility != View.VISIBLE)
                visibility = View.VISIBLE
        }
    }

    /**
     * Stops the pulse but leaves its visibility unchanged. The empty-seat branch of setUpChair
     * hides it.
     */
    fun clearPulse(chair: LayoutChairBinding? = null) {
        if (chair == null) return
        chair.pulsator.apply {
            stop()
            clearAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering a receiver that was never registered, or a null one, throws. That
        // exception is ignored here, so teardown goes on either way.
        try {
            context?.unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            // receiver may not have been registered
        }
        broadcastReceiver = null
    }


}
