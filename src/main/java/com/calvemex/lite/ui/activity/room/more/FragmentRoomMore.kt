/*
 * Shows a bottom sheet of room actions: music, chat, karizma toggle, open or close all mics, disco
 * mode and PK. Music and chat go to the host through the static listener that newInstance stores
 * before creating the fragment; onDestroy clears it. The other actions send socket events through
 * SocketEventsHelper, or call RoomSettingsViewModel and then send a room update. The mic button's
 * label and action come from RoomService.chairsLiveData.
 */
package com.calvemex.lite.ui.activity.room.more

import android.os.Bundle
import android.view.View

import com.calvemex.lite.R
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.FragmentMoreInRoomBinding
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.activity.room_settings.RoomSettingsViewModel

import org.koin.android.ext.android.inject

class FragmentRoomMore :
    BaseBottomSheet<FragmentMoreInRoomBinding>(FragmentMoreInRoomBinding::inflate) {
    private val viewModel: RoomSettingsViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            root.post {
                tvMusic.setOnClickListener {
                    onMoreItemClicked?.onOpenMusic()
                    dismiss()
                }

                tvMessages.setOnClickListener {
                    onMoreItemClicked?.onOpenChat()
                    dismiss()
                }

                tvKarizma.setOnClickListener {
                    changeKarizma()
                }

                // The observer re-runs on each chair list change, recounting closed chairs and
                // rebinding the tvCloseMics click, so a click always acts on the latest count.
                RoomService.chairsLiveData.observe(viewLifecycleOwner) {
                    // A null or empty list leaves the label and click handler as they were.
                    if (it.isNullOrEmpty())
                        return@observe

                    var closedChairs = 0
                    it.forEach {
                        if (it.closed)
                            closedChairs++
                    }
                    // Integer division sets a strict majority: with 5 chairs, 5 / 2 = 2, so 3
                    // closed shows open_mics and 2 closed shows close_mics; with 4 chairs, 2
                    // closed still shows close_mics.
                    tvCloseMics.text =
                        getString(if (closedChairs > it.size / 2) R.string.open_mics else R.string.close_mics)
                    tvCloseMics.setOnClickListener { _ ->
                        if (closedChairs > it.size / 2) {
                            openMics()
                        } else {
                            closeOpenMics()
                        }
                    }
                }

                tvDiscoMode.setOnClickListener {
                    openDiscoMode()
                }

                tvPk.setOnClickListener {
                    context?.let { SocketEventsHelper.sendPK(it) }
                    dismiss()
                }
            }
        }
    }

    private fun openDiscoMode() {
        context?.let { SocketEventsHelper.startDiscoMode(it) }
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        onMoreItemClicked = null
    }

    /**
     * The mic actions keep the sheet open; the label changes only once chairsLiveData delivers the
     * new chair states.
     */
    private fun closeOpenMics() {
        context?.let { SocketEventsHelper.closeAllChairs(it) }
    }

    private fun openMics() {
        context?.let { SocketEventsHelper.openAllChairs(it) }

    }

    private fun changeKarizma() {
        // A missing room or missing flag counts as closed, so the request sent opens karizma.
        val state =
            RoomService.currentRoomLiveData?.value?.isKarizmaOpen == true
        // The API expects 1 to open and 0 to close
        viewModel.updateKarizma(
            userToken, if (state) 0 else 1
        ).observe(
            viewLifecycleOwner
        ) {
            // The sheet is dismissed only on a valid response; otherwise it stays open and no room
            // update is sent.
            if (isResponseValid(it)) {
                context?.let { SocketEventsHelper.sendRoomUpdate(it) }
                dismiss()
            }
        }
    }

    companion object {
        /**
         * A single static slot shared by every instance, so each newInstance call replaces the
         * previous listener; after onDestroy, music and chat clicks call nothing.
         */
        var onMoreItemClicked: OnMoreItemClicked? = null
        fun newInstance(onMoreItemClicked: OnMoreItemClicked): FragmentRoomMore {
            this.onMoreItemClicked = onMoreItemClicked
            return FragmentRoomMore()
        }
    }

    interface OnMoreItemClicked {
        fun onOpenMusic()
        fun onOpenChat()
    }

}
