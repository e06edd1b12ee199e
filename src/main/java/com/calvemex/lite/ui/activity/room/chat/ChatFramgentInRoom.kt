/*
 * Shows one conversation inside a room. It reads the conversation id and partner user id from its
 * arguments, fetches the partner's profile and stores it in the local database, and watches the
 * conversation's messages to refill the adapter. Each refill calls updateInbox, which copies the
 * adapter's last message into the local conversations table. uid is set in onViewCreated before
 * any emission can reach updateInbox. ChatActivity.currentUserChat holds the partner id only
 * between onStart and onStop.
 */
package com.calvemex.lite.ui.activity.room.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FramgnetChatInRoomBinding
import com.calvemex.lite.databinding.PopupDeleteMessagesBinding
import com.calvemex.lite.db.AppDatabase
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.network.data.ChatDataItem
import com.calvemex.lite.network.data.ConversationsTable
import com.calvemex.lite.network.data.User
import com.calvemex.lite.network.data.UserByIDResponse
import com.calvemex.lite.network.data.UserTable
import com.calvemex.lite.ui.activity.chat.ChatActivity
import com.calvemex.lite.ui.activity.chat.ChatViewModel
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import com.calvemex.lite.ui.adapter.ChatAdapter
import org.koin.android.ext.android.inject

class ChatFramgentInRoom :
    BaseFragment<FramgnetChatInRoomBinding>(FramgnetChatInRoomBinding::inflate) {

    private var uid: String = ""

    private val viewModel: ChatViewModel by inject()

    /**
     * Built on first access from the view's context; the first access happens in onViewCreated's
     * callbacks, when the view exists.
     */
    private val adapter: ChatAdapter? by lazy {
        view?.context?.let { ChatAdapter(it) }
    }

    override fun onStart() {
        super.onStart()
        // Holds null when arguments is null; Bundle.getInt returns 0 if the key is missing.
        ChatActivity.currentUserChat = arguments?.getInt("userId")
    }

    private val userProfileViewModel: UserProfileViewModel by inject()

    /**
     * Null profile fields are stored as defaults: id -1 and empty strings for the rest.
     */
    private fun insertUser(user: User) {
        context?.let {
            AppDatabase.getDB(it)?.let { db ->
                db.insertUser(
                    UserTable(
                        userId = user.id ?: -1,
                        gender = user.gender ?: "",
                        currentProfileImageUrl = user.currentProfileImageUrl ?: "",
                        name = user.name ?: ""
                    )
                )
            }
        }
    }

    /**
     * Inserts a row for uid if none exists, starting with numberUnRead 0; otherwise passes the
     * same last-message fields to addUnreadMessages. With no last message, text fields become ""
     * and both ids become -1.
     */
    private fun updateInbox() {
        context?.let {
            AppDatabase.getDB(it)?.let { db ->
                if (db.getConversationByUID(uid) == null) {
                    db.addNewConversations(
                        conversationsTable = ConversationsTable(
                            uid = uid,
                            numberUnRead = 0,
                            lastMessage = adapter?.getLastMessage()?.value ?: "",
                            lastMessageCreatedAt = adapter?.getLastMessage()?.createdAt ?: "",
                            lastMessageType = adapter?.getLastMessage()?.type ?: "",
                            senderID = adapter?.getLastMessage()?.senderId ?: -1,
                            receiverId = adapter?.getLastMessage()?.receiverId ?: -1
                        )
                    )
                } else {
                    db.addUnreadMessages(
                        uid = uid,
                        lastMessage = adapter?.getLastMessage()?.value ?: "",
                        lastMessageTime = adapter?.getLastMessage()?.createdAt ?: "",
                        lastMessageType = adapter?.getLastMessage()?.type ?: "",
                        senderID = adapter?.getLastMessage()?.senderId ?: -1,
                        reciverID = adapter?.getLastMessage()?.receiverId ?: -1
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to an empty string when the argument is missing.
        uid = arguments?.getString("CONVERSATION") ?: ""

        binding?.apply {
            // With no arguments the profile is requested for id -1.
            userProfileViewModel.getUserProfile(getUserToken(), arguments?.getInt("userId") ?: -1)
            userProfileViewModel.userLiveData.observe(viewLifecycleOwner) {
                // Only valid responses are stored, after casting data to UserByIDResponse.
                if (isResponseValid(it)) {
                    (it.data as UserByIDResponse?)?.data?.let { user ->
                        insertUser(user = user)
                    }
                }
            }

            // toString() turns a missing argument into the text "null", while uid above falls back
            // to "".
            viewModel.getConversation(
                view.context, arguments?.getString("CONVERSATION").toString()
            )
                ?.observe(
                    viewLifecycleOwner
                ) {
                    // Runs before updateInbox, so getLastMessage reads the list just received.
                    adapter?.setAll(it as ArrayList<ChatDataItem>)
                    // Any exception from the database write or the scroll is caught and dropped,
                    // so the observer keeps running.
                    runCatching {
                        updateInbox()
                        // Scrolling is skipped while the RecyclerView is in a layout pass.
                        if (!recyclerViewMessages.isComputingLayout) recyclerViewMessages.smoothScrollToPosition(
                            0
                        )
                    }
                }

            // Attached in a posted runnable that runs after this method, so setAll may fill the
            // adapter before the RecyclerView uses it.
            root.post {
                recyclerViewMessages.adapter = adapter
            }

            ivSend.setOnClickListener {
                // Empty input sends nothing and leaves the field unchanged.
                if (edtMessage.text.isNullOrEmpty()) return@setOnClickListener
                // Sends the text as type "text" to the conversation id from the arguments.
                SocketEventsHelper.sendOneToOneMessage(
                    view.context,
                    arguments?.getString("CONVERSATION").toString(),
                    "text",
                    edtMessage.text.toString()
                )
                edtMessage.text.clear()
            }
        }
    }

    /**
     * Opens a focusable popup anchored below the given view.
     */
    private fun showDeletePopup(view: View) {
        val inflater =
            view.context.getSystemService(AppCompatActivity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = PopupDeleteMessagesBinding.inflate(inflater)

        val popupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        popupWindow.showAsDropDown(view)

        AnimationUtils.loadAnimation(
            view.context,
            android.R.anim.fade_out
        ).apply {
            start()
        }

        // Any touch on the popup's root closes it; returning true consumes the event.
        binding.root.setOnTouchListener { _, _ ->
            popupWindow.dismiss()
            true
        }

        binding.tvDeleteChat.setOnClickListener {
            popupWindow.dismiss()
        }
    }

    companion object {
        /**
         * The keys written here must match the ones read in onStart and onViewCreated.
         */
        fun newInstance(conversationId: String, userId: Int): ChatFramgentInRoom {
            val args = Bundle()
            args.putString("CONVERSATION", conversationId)
            args.putInt("userId", userId)
            val fragment = ChatFramgentInRoom()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared on stop so the value no longer names this partner once the chat is hidden.
        ChatActivity.currentUserChat = null
    }

}
