/*
 * A bottom sheet of room actions for a regular user: posting a live message, opening the effects
 * and lucky-bag sheets, sending a lucky number, playing dice, starting a guess game and toggling
 * room audio. Most actions close the sheet once they have run. The host receives callbacks through
 * the companion's static onMoreItemClicked, which newInstance sets and onDestroy clears. The
 * lucky-number throttle reads and writes a timestamp kept on FragmentRoomMoreAdmin, so both sheets
 * share one five-second window.
 */
package com.dorrovik.voicechat.ui.activity.room.more

import android.os.Bundle
import android.view.View
import com.dorrovik.voicechat.ui.fragment.live_message.LiveMessageDialog
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.base.isAudioEnabled
import com.calvemex.lite.base.setAudioEnabled
import com.calvemex.lite.databinding.FragmentGamesInRoomBinding
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.services.AgoraPlayerServices
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.activity.room_settings.RoomSettingsViewModel
import com.calvemex.lite.ui.fragment.moregames.EffectsControllerdialog
import com.calvemex.lite.ui.fragment.moregames.LuckGameBottomSheet
import org.koin.android.ext.android.inject

class FragmentRoomMoreUser :
    BaseBottomSheet<FragmentGamesInRoomBinding>(FragmentGamesInRoomBinding::inflate), LuckGameBottomSheet.OnItemDismiss {

    private val agoraPlayerServices by inject<AgoraPlayerServices>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Posting to the root view's queue runs binding() after onViewCreated has returned,
            // not inside it.
            root.post {
                binding()
            }
        }
    }

    private fun FragmentGamesInRoomBinding.binding() {
        linearTweet.setOnClickListener {
            LiveMessageDialog.newInstance().show(childFragmentManager, "ok")

        }
        linearCloseEffect.setOnClickListener {
            showBottomSheet(EffectsControllerdialog.newInstance())
        }

        linearLucky.setOnClickListener {
            // Throttle shared with the admin sheet: at most one lucky number every 5 seconds
            val currentTime = System.currentTimeMillis()
            // Example: with the last click at 10000 ms, a click at 13000 gives 3000, which is
            // under 5000, so it is ignored and the sheet stays open. A click at 15000 passes and
            // resets the window.
            if (currentTime - FragmentRoomMoreAdmin.lastClickTime >= 5000) {
                FragmentRoomMoreAdmin.lastClickTime = currentTime
                context?.let { it1 -> SocketEventsHelper.sendLuckyNumber(it1) }
                dismiss()
            }
        }

        diceGame.setOnClickListener {
            onMoreItemClicked?.onDicePlayed()
            dismiss()
        }

        if (isAudioEnabled()) {
            SoundControl.setImageResource(R.drawable.ic_room_unmute_theme_1)
        } else {
            SoundControl.setImageResource(R.drawable.ic_room_mute_theme_1)
        }

        // The branch is chosen from the stored flag, not the icon. Each branch updates the icon,
        // the Agora engine and the stored flag, then closes the sheet.
        linearSound.setOnClickListener {
            if (isAudioEnabled()) {
                disableAudio()
            } else {
                enableAudio()
            }
        }

        linearLuckyBag.setOnClickListener {
            showBottomSheet(
                LuckGameBottomSheet.newInstance(
                    this@FragmentRoomMoreUser
                )
            )
        }

        linearDice.setOnClickListener {
            onMoreItemClicked?.onDicePlayed()
            dismiss()
        }
        linearGuess.setOnClickListener {
            context?.let { it1 -> SocketEventsHelper.startSoSGame(it1) }
            dismiss()
        }

    }

    private fun enableAudio() {
        binding?.SoundControl?.setImageResource(R.drawable.ic_room_mute_theme_1)
        agoraPlayerServices.enableAudio()
        // The flag is written after the engine call, so it records the state the engine was just
        // switched to.
        setAudioEnabled(true)
        dismiss()
    }

    private fun disableAudio() {
        binding?.SoundControl?.setImageResource(R.drawable.ic_room_unmute_theme_1)
        agoraPlayerServices.disableAudio()
        setAudioEnabled(false)
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the static listener stops the companion from holding the host after this sheet
        // is destroyed. A later sheet needs newInstance to set it again.
        onMoreItemClicked = null
    }

    private fun openDiscoMode() {
        context?.let { SocketEventsHelper.startDiscoMode(it) }
        dismiss()
    }

    private fun closeOpenMics() {
        context?.let { SocketEventsHelper.closeAllChairs(it) }
    }

    private fun openMics() {
        context?.let { SocketEventsHelper.openAllChairs(it) }
    }

    private fun changeKarizma() {
        // Sends 0 when the current room has karizma open, and 1 otherwise, including when no room
        // data is loaded.
        viewModel.updateKarizma(
            userToken,
            if (RoomService.currentRoomLiveData?.value?.isKarizmaOpen == true) 0 else 1
        )
            .observe(viewLifecycleOwner) { response ->
                if (response.isResponseValid()) {
                    // A room update is broadcast only after the server accepts the change, and the
                    // sheet closes only then.
                    context?.let { SocketEventsHelper.sendRoomUpdate(it) }
                    dismiss()
                }
            }
    }

    /**
     * The lucky-bag sheet calls this when it closes, so this menu closes with it.
     */
    override fun onDismiss() {
        dismiss()
    }

    private val viewModel by inject<RoomSettingsViewModel>()

    companion object {
        // This is static and shared by every instance, so the most recent newInstance call decides
        // which host receives callbacks.
        var onMoreItemClicked: OnMoreItemClickedUser? = null
        var clicked: Boolean? = null

        fun newInstance(
            cliced: Boolean,
            onMoreItemClicked: OnMoreItemClickedUser
        ): FragmentRoomMoreUser {
            Companion.clicked = cliced
            Companion.onMoreItemClicked = onMoreItemClicked
            return FragmentRoomMoreUser()
        }
    }

    interface OnMoreItemClickedUser {
        fun onOpenChat()
        fun onOpenMusic()
        fun onDicePlayed()

    }

}
