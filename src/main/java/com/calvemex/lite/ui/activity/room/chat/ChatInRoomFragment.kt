/*
 * A bottom sheet that swaps the inbox and a single chat inside one container. openInbox shows the
 * inbox and sets back to dismiss the sheet. onOpenChat, reached through ChatOnRoom, shows the
 * chat, sets the title to the username, and sets back to return to the inbox.
 */
package com.calvemex.lite.ui.activity.room.chat

import android.os.Bundle
import android.view.View
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.FramgentChatInRoomContainerBinding

class ChatInRoomFragment :
    BaseBottomSheet<FramgentChatInRoomContainerBinding>(FramgentChatInRoomContainerBinding::inflate),
    ChatOnRoom {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        openInbox()
    }

    private fun openInbox() {
        binding?.apply {
            tvTitle.text = getString(R.string.inbox)
            ivBack.setOnClickListener {
                dismiss()
            }
        }
        // Any exception from the transaction, for example committing after state is saved, is
        // ignored.
        try {
            // No back stack entry is added, so the back button's listener handles returning.
            childFragmentManager.beginTransaction()
                .replace(R.id.container, InboxInRoomFragment.newInstance(this), "inbox")
                .commit()
        } catch (ignore: Exception) {

        }
    }

    override fun onOpenChat(string: String, userId: Int, username: String) {
        binding?.apply {
            tvTitle.text = username
            ivBack.setOnClickListener {
                openInbox()
            }
        }
        try {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, ChatFramgentInRoom.newInstance(string, userId), "chat")
                .commit()
        } catch (ignore: Exception) {

        }
    }

    companion object {
        fun newInstance(): ChatInRoomFragment {
            return ChatInRoomFragment()
        }
    }
}
