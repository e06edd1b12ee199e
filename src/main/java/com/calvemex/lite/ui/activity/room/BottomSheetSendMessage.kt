/*
 * Bottom sheet for typing a chat message and sending it over the room socket, optionally opened
 * with text already filled in. newInstance passes that text through the fragment arguments, and
 * onViewCreated reads it back into the field and wires the send button.
 */
package com.calvemex.lite.ui.activity.room

import android.os.Bundle
import android.view.View
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.BottomSheetSendMessageBinding
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.set

class BottomSheetSendMessage :
    BaseBottomSheet<BottomSheetSendMessageBinding>(BottomSheetSendMessageBinding::inflate) {

    companion object {
        /**
         * Only non-empty text creates an arguments bundle, so a null or empty value leaves
         * arguments null and the field blank.
         */
        fun newInstance(text: String? = null): BottomSheetSendMessage {
            val bottomSheetSendMessage = BottomSheetSendMessage()
            if (!text.isNullOrEmpty()) {
                val bundle = Bundle()
                bundle.putString("text", text)
                bottomSheetSendMessage.arguments = bundle
            }
            return bottomSheetSendMessage
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            arguments?.getString("text")?.let { text ->
                edtSend.setText(text)
            }
            ivSend.setOnClickListener {
                // Text made only of spaces still counts as non-empty and is sent. The field is
                // cleared even when the fragment has no context and nothing was sent.
                if (!edtSend.text.isNullOrEmpty()) {
                    context?.let {
                        SocketEventsHelper.sendMessage(it, edtSend.text.toString())
                    }
                    edtSend.set("")
                }
            }
        }
    }


}
