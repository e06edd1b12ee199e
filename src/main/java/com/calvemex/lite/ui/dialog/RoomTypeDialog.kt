/*
 * Lets the user choose the current room's type from three options and save it. When the view is
 * created it preselects the option matching the room's stored type. Confirm sends the chosen type
 * through the injected view model and observes the returned result. The loading indicator follows
 * that result's status. A valid response broadcasts a room update over the socket and closes the
 * dialog.
 */
package com.calvemex.lite.ui.dialog

import android.os.Bundle
import android.view.View
import com.calvemex.lite.base.BaseDialog
import com.calvemex.lite.databinding.DialogRoomTypeBinding
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.activity.room_settings.RoomSettingsViewModel
import org.koin.android.ext.android.inject

class RoomTypeDialog :
    BaseDialog<DialogRoomTypeBinding>(DialogRoomTypeBinding::inflate) {

    private val viewModel: RoomSettingsViewModel by inject()

    companion object {

        fun newInstance(): RoomTypeDialog {
            val dialog = RoomTypeDialog()
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or unrecognized room type becomes an empty string and matches no branch, so no
        // option starts checked.
        binding?.let { binding ->
            when (RoomService.currentRoomLiveData?.value?.roomType.orEmpty()) {
                "conversation" -> binding.chat.isChecked = true
                "party" -> binding.party.isChecked = true
                "romantic" -> binding.romance.isChecked = true
            }

            binding.btnCancel.setOnClickListener {
                dismiss()
            }

            // Each tap starts a new request and attaches a new observer to it.
            binding.btnConfirm.setOnClickListener {
                viewModel.updateRoomType(
                    token = getUserToken().toString(),
                    roomType = when {
                        // Options are tested in order chat, then romance; when neither is checked,
                        // including when nothing is checked at all, "party" is sent.
                        binding.chat.isChecked -> "conversation"
                        binding.romance.isChecked -> "romantic"
                        else -> "party"
                    }
                ).observe(viewLifecycleOwner) {
                    // Every status other than loading, errors included, hides the loading
                    // indicator.
                    if (it.status == ApiStatus.LOADING) {
                        showLoading()
                    } else {
                        cancelLoading()
                    }

                    when {
                        // Only a valid response closes the dialog, so after a failure it stays
                        // open for another try.
                        it.isResponseValid() -> {
                            // If the fragment has no context the socket update is skipped, but the
                            // dialog is still dismissed.
                            context?.let { SocketEventsHelper.sendRoomUpdate(it) }
                            dismiss()
                        }
                    }
                }
            }
        }
    }

}
