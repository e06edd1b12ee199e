/*
 * A bottom sheet of room admin actions, wired up once in onViewCreated. Each row either opens a
 * child dialog, sends a socket event through SocketEventsHelper, calls a RoomSettingsViewModel
 * update and then broadcasts a room update, or forwards to the OnMoreItemClicked listener kept in
 * the companion. Labels and icons come from RoomService live data and the stored audio flag, and
 * most actions dismiss the sheet when done. The listener is set by newInstance and cleared in
 * onDestroy, so forwarding only works between those two calls.
 */
package com.dorrovik.voicechat.ui.activity.room.more

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.dorrovik.voicechat.ui.fragment.live_message.LiveMessageDialog
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.base.isAudioEnabled
import com.calvemex.lite.base.setAudioEnabled
import com.calvemex.lite.databinding.FragmentGamesInRoomAdminBinding
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.services.AgoraPlayerServices
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.activity.room_settings.RoomSettingsActivity
import com.calvemex.lite.ui.activity.room_settings.RoomSettingsViewModel
import com.calvemex.lite.ui.dialog.RoomTypeDialog
import com.calvemex.lite.ui.fragment.moregames.EffectsControllerdialog
import com.calvemex.lite.ui.fragment.moregames.LuckGameBottomSheet
import com.calvemex.lite.ui.fragment.moregames.ResetKarizmaFragment
import org.koin.android.ext.android.inject

/**
 * Implements OnItemDismiss so that LuckGameBottomSheet, opened from here with this sheet as its
 * listener, can close this sheet through onDismiss.
 */
class FragmentRoomMoreAdmin : BaseBottomSheet<FragmentGamesInRoomAdminBinding>(FragmentGamesInRoomAdminBinding::inflate),
    LuckGameBottomSheet.OnItemDismiss {

    private val agoraPlayerServices: AgoraPlayerServices by inject()
    private val viewModel: RoomSettingsViewModel by inject()
    var muteMic: (() -> Unit)? = null
    var changeCover: ((Boolean) -> Unit)? = null

    interface OnMoreItemClicked {
        fun onOpenChat()
        fun onDicePlay()
        fun onOpenMusic()
        fun onChangeCover()
    }

    companion object {

        /**
         * Held in the companion, so it is shared by every instance; when it is null the forwarding
         * rows (dice, music, cover change) only dismiss.
         */
        var onMoreItemClicked: OnMoreItemClicked? = null
        var clickedAdmin: Boolean? = null
        fun newInstance(listener: OnMoreItemClicked, clicked: Boolean): FragmentRoomMoreAdmin {
            clickedAdmin = clicked
            onMoreItemClicked = listener
            return FragmentRoomMoreAdmin()
        }

        /**
         * Kept in the companion so the five-second lucky-number throttle carries over when the
         * sheet is closed and opened again.
         */
        var lastClickTime: Long = 0L
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Listeners and observers are attached in a posted runnable, so they run on a later
            // main-thread pass after onViewCreated returns.
            root.post {
                // One dialog instance is reused for every click; StopKarizma toggles the flag
                // through changeKarizma, and ResetKarizma sends a reset for the current room uid.
                val dialog = ResetKarizmaFragment()
                linearOpenKarizma.setOnClickListener {
                    dialog.show(childFragmentManager, "")
                }
                dialog.StopKarizma = {
                    changeKarizma()
                }
                dialog.ResetKarizma = {
                    SocketEventsHelper.RestKarizma(requireContext(), RoomService.currentRoomLiveData.value?.uid.toString())

                }

                // Re-runs on every chair list change; a null or empty list leaves the previous
                // label and click listener in place.
                RoomService.chairsLiveData.observe(viewLifecycleOwner) { chairs ->
                    if (chairs.isNullOrEmpty()) return@observe

                    val closedMics = chairs.count { chair -> chair.closed }
                    // Majority rule: with 8 chairs, 5 closed is more than 4, so the row offers
                    // opening all mics; 4 closed is not more than 4, so it offers closing them.
                    openMicText.text = getString(
                        if (closedMics > chairs.size / 2) R.string.open_mics
                        else R.string.close_mics
                    )

                    if (closedMics > chairs.size / 2) {
                        openMic.setImageResource(R.drawable.room_menu_unlock)
                    } else {
                        openMic.setImageResource(R.drawable.room_menu_lock)
                    }

                    // Re-registered on each emission so the click uses the closed count from the
                    // latest chair list.
                    openMic.setOnClickListener {
                        if (closedMics > chairs.size / 2) {
                            openMics()
                        } else {
                            closeOpenMics()
                        }
                        dismiss()
                    }
                }


                linearTweet.setOnClickListener {
                    LiveMessageDialog.newInstance().show(childFragmentManager, "ok")
                }

                val closeDialog = EffectsControllerdialog()
                // The effects dialog's cover-change callback is forwarded to the shared listener's
                // onChangeCover.
                closeDialog.changeCovers = {
                    Log.d("moreadmin", "onViewCreated: changeCovers")
                    onMoreItemClicked?.onChangeCover()
                }
                linearCloseEffect.setOnClickListener {
                    closeDialog.show(childFragmentManager, "")
                }

                //mute sound
                if (isAudioEnabled()) {
                    // The icon reflects the stored audio flag at the time the sheet is built.
                    SoundControl.setImageResource(R.drawable.ic_room_unmute_theme_1)
                } else {
                    SoundControl.setImageResource(R.drawable.ic_room_mute_theme_1)
                }
                linearSound.setOnClickListener {
                    if (isAudioEnabled()) {
                        disableAudio()
                    } else {
                        enableAudio()
                    }
                }
                //mute chat
                val messaggingActive =
                    RoomService.currentRoomLiveData?.value?.messagingActive == true
                if (messaggingActive) {
                    imgChat.setImageResource(R.drawable.close_room_chat)
                    roomChat.text = resources.getString(R.string.close_chat)
                } else {
                    imgChat.setImageResource(R.drawable.open_chat)
                    roomChat.text = resources.getString(R.string.open_chat)
                }

                linearCloseChat.setOnClickListener {
                    // Read again at click time so the toggle uses the current state: 0 closes
                    // messaging when it is active, and 1 opens it when it is inactive or unknown.
                    val messaggingActive = RoomService.currentRoomLiveData?.value?.messagingActive
                    viewModel.updateRoomMessagingStatus(
                        userToken,
                        if (messaggingActive == true) 0 else 1
                    ).observe(this@FragmentRoomMoreAdmin) {
                        // Every emission updates the loading indicator, so it stays visible only
                        // while the status is LOADING.
                        if (it.status == ApiStatus.LOADING) showLoading() else cancelLoading()
                        // On a valid response, a room update goes out over the socket so other
                        // clients refresh, and then the sheet closes.
                        if (isResponseValid(it)) {
                            SocketEventsHelper.sendRoomUpdate(requireContext())
                            dismiss()
                        }
                    }
                }

                linearLuckyBag.setOnClickListener { showBottomSheet(LuckGameBottomSheet.newInstance(this@FragmentRoomMoreAdmin)) }
                linearLucky.setOnClickListener {
                    val currentClickTime = System.currentTimeMillis()
                    // Clicks within 5000 ms of the last send are ignored and the sheet stays open;
                    // for example, last=9000 and now=12000 gives 3000, so nothing is sent.
                    if (currentClickTime - lastClickTime >= 5000) {
                        lastClickTime = currentClickTime
                        context?.let { it1 -> SocketEventsHelper.sendLuckyNumber(it1) }
                        dismiss()
                    }
                }

                diceGame.setOnClickListener {
                    onMoreItemClicked?.onDicePlay()
                    dismiss()
                }

                linearGuess.setOnClickListener {
                    context?.let { it1 -> SocketEventsHelper.startSoSGame(it1) }
                    dismiss()
                }
                linearMusic.setOnClickListener {
                    onMoreItemClicked?.onOpenMusic()
                    dismiss()
                }

                linearChatClean.setOnClickListener {
                    context?.let { it1 -> SocketEventsHelper.ClearText(it1) }
                    dismiss()
                }

                linearRoomType.setOnClickListener {
                    openTopicDialog()
                }

                // Opens room settings without dismissing this sheet.
                linearSetting.setOnClickListener {
                    startActivity(
                        Intent(
                            requireContext(),
                            RoomSettingsActivity::class.java
                        )
                    )
                }

            }
        }
    }

    private fun openTopicDialog() {
        showDialog(RoomTypeDialog.newInstance())
    }

    /**
     * Updates the icon, turns audio back on in the player service, stores the flag so later sheets
     * show it, then closes.
     */
    private fun enableAudio() {
        binding?.SoundControl?.setImageResource(R.drawable.ic_room_mute_theme_1)
        agoraPlayerServices.enableAudio()
        setAudioEnabled(true)
        dismiss()
    }

    /**
     * Mirrors enableAudio: audio is turned off in the player service and false is stored.
     */
    private fun disableAudio() {
        binding?.SoundControl?.setImageResource(R.drawable.ic_room_unmute_theme_1)
        agoraPlayerServices.disableAudio()
        setAudioEnabled(false)
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared listener so callbacks from other dialogs no longer reach the activity
        // after this sheet is gone.
        onMoreItemClicked = null
    }

    private fun openDiscoMode() {
        context?.let { SocketEventsHelper.startDiscoMode(it) }
        dismiss()
    }

    /**
     * Sends the close-all-chairs event; nothing is sent when the fragment has no context.
     */
    private fun closeOpenMics() {
        context?.let { SocketEventsHelper.closeAllChairs(it) }
    }

    private fun openMics() {
        context?.let { SocketEventsHelper.openAllChairs(it) }
    }

    /**
     * Toggles karizma: sends 0 when it is open and 1 when it is closed or unknown, then on a valid
     * response broadcasts a room update and closes. It observes on viewLifecycleOwner, so it must
     * be called while this sheet's view exists.
     */
    fun changeKarizma() {

        Log.d("moreadmins", "changeKarizma  $: ${RoomService.currentRoomLiveData?.value?.isKarizmaOpen == true}:  ")
        viewModel.updateKarizma(
            userToken,
            if (RoomService.currentRoomLiveData?.value?.isKarizmaOpen == true) 0 else 1
        ).observe(viewLifecycleOwner) {
            if (isResponseValid(it)) {
                Log.d("moreadmins", "isResponseValid  $: ${it.data}:  ")
                context?.let { it1 -> SocketEventsHelper.sendRoomUpdate(it1) }
                dismiss()
            }
        }
    }

    /**
     * Called by LuckGameBottomSheet so that closing it also closes this sheet.
     */
    override fun onDismiss() {
        dismiss()
    }

}
