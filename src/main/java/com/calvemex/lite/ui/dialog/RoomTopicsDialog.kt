/*
 * Lets the user pick a topic for the current room from a server-provided list and sends the choice
 * back. onViewCreated requests the topics and then adds one radio button per topic as results
 * arrive, checking the room's present subject. A local selectedID tracks the checked button.
 * Confirm sends that id through updateRoomSubject and shows a spinner while the request loads. On
 * success it writes the id into the subject held by RoomService and then closes.
 */
package com.calvemex.lite.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseDialog
import com.calvemex.lite.databinding.DialogRoomTopicsBinding
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.activity.room_settings.RoomSettingsViewModel
import org.koin.android.ext.android.inject

private const val TAG = "RoomTopicsDialog"

class RoomTopicsDialog : BaseDialog<DialogRoomTopicsBinding>(
    DialogRoomTopicsBinding::inflate
) {
    private val viewModel: RoomSettingsViewModel by inject()

    companion object {
        fun newInstance(): RoomTopicsDialog {
            return RoomTopicsDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The observer attached next receives roomTopicsLiveData's latest value once it
            // becomes active, including a value that was set earlier.
            viewModel.getTopics(token = userToken)


            viewModel.roomTopicsLiveData.observe(viewLifecycleOwner) {
                if (it.isResponseValid()) {
                    val topics = it.data?.data
                    // An empty or null list adds no buttons, so confirm can only show the
                    // selection error.
                    if (topics.isNullOrEmpty()) return@observe
                    topics.forEach { topic ->
                        val radioButton = RadioButton(context)
                        val itemId = topic?.id
                        radioButton.text = topic?.name
                        // The topic id doubles as the view id, and selectedID later sends it as
                        // subjectId. A topic with a null id throws here.
                        radioButton.id = itemId!!
                        val subject =
                            RoomService.currentRoomLiveData?.value?.subject
                        // Pre-select the topic the current room already uses
                        if (subject?.id == topic?.id) {
                            radioButton.isChecked = true
                        }

                        // Adding an already checked button makes RadioGroup report its id to the
                        // change listener. A pre-selected topic can therefore fill selectedID
                        // without a tap.
                        radioGroup.addView(radioButton)
                    }
                }
            }
            // -1 means nothing is chosen. RadioGroup also reports -1 when its check is cleared.
            var selectedID = -1
            radioGroup.setOnCheckedChangeListener { _, selectedId ->
                selectedID = selectedId
            }
            btnCancel.setOnClickListener() {
                dismiss()
            }

            btnConfirm.setOnClickListener {
                if (selectedID < 0) {
                    displayServerMessageError(isNetworkConnected = true, exception = getString(R.string.select_room_type))
                    return@setOnClickListener
                }

                // Each tap calls updateRoomSubject again and attaches another observer to what it
                // returns.
                viewModel.updateRoomSubject(token = userToken, subjectId = selectedID)
                    .observe(viewLifecycleOwner) { roomTypeResponse ->

                        if (roomTypeResponse.status == ApiStatus.LOADING) {
                            showLoading()
                        } else {
                            cancelLoading()
                        }

                        if (roomTypeResponse.isResponseValid()) {

                            val currentSubject =
                                RoomService.currentRoomLiveData?.value?.subject
                            // Changes the subject object in place. LiveData observers are not
                            // notified because the value is never set again. Nothing is written
                            // when there is no room or subject.
                            currentSubject?.id = selectedID
                            dismiss()
                        }
                    }
            }
        }
    }
}
