/*
 * Shows the user's inbox inside a room. newInstance stores the given chat room in a shared
 * companion slot, and the adapter is built from it. The adapter is then refilled whenever the view
 * model's inbox data changes. onDestroy clears the slot only if it still holds this fragment's own
 * value.
 */
package com.calvemex.lite.ui.activity.room.chat

import android.os.Bundle
import android.view.View
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentInboxInRoomBinding
import com.calvemex.lite.ui.activity.chat.ChatViewModel
import com.calvemex.lite.ui.adapter.InboxAdapter
import org.koin.android.ext.android.inject

class InboxInRoomFragment :
    BaseFragment<FragmentInboxInRoomBinding>(FragmentInboxInRoomBinding::inflate) {

    private val chatViewModel: ChatViewModel by inject()

    /**
     * Captured at construction, so it holds whatever newInstance stored just before; onDestroy
     * compares against it.
     */
    private val ownChatOnRoom: ChatOnRoom? = chatOnRoom

    companion object {
        /**
         * Shared by every instance, so newInstance must set it before the constructor runs the
         * field initializer above.
         */
        var chatOnRoom: ChatOnRoom? = null
        fun newInstance(
            chatOnRoom: ChatOnRoom
        ): InboxInRoomFragment {
            this.chatOnRoom = chatOnRoom
            return InboxInRoomFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            val adapter = InboxAdapter(chatOnRoom, getUserID())
            // Attaching the adapter and starting observation run later on the view's message
            // queue, not during onViewCreated itself.
            binding.root.post {
                binding.recyclerView.adapter = adapter
                val liveData =
                    chatViewModel.getInbox(binding.root.context, myId = getUserID())
                // A null result means nothing is observed; updates stop when the view lifecycle
                // ends.
                liveData?.observe(viewLifecycleOwner) { inbox ->
                    adapter.setAll(ArrayList(inbox))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Identity check: if a later newInstance call replaced the shared value, it is kept for
        // that newer fragment.
        if (chatOnRoom === ownChatOnRoom) {
            chatOnRoom = null
        }
    }

}
