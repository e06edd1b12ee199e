/*
 * Runs a one-to-one chat screen for the conversation id and partner user id passed in the
 * launching intent. The stored conversation is observed into a ChatAdapter, and the partner's
 * profile fills the header and the adapter's avatar and name. Text and picked images go out
 * through the view model and also as a socket event. Each list update marks the last message read,
 * and when the list sits near its start it also writes this conversation's inbox row. The
 * companion field holds the partner id from onStart until onStop, and chat deletion goes through a
 * popup and then a confirm dialog.
 */
package com.calvemex.lite.ui.activity.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.ActivityChatBinding
import com.calvemex.lite.databinding.PopupDeleteMessagesBinding
import com.calvemex.lite.db.AppDatabase
import com.calvemex.lite.helper.ImagePicker
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.data.ConversationsTable
import com.calvemex.lite.network.data.SendImageResponse
import com.calvemex.lite.network.data.User
import com.calvemex.lite.network.data.UserByIDResponse
import com.calvemex.lite.network.data.UserTable
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import com.calvemex.lite.ui.activity.room.lucky.LuckyGameBanner
import com.calvemex.lite.ui.adapter.ChatAdapter
import com.calvemex.lite.ui.dialog.ImagePickerDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ChatActivity : BaseActivity() {

    /**
     * Nullable so onDestroy can drop it; views are reached through ?. or as the receiver of the
     * apply block in onCreate.
     */
    private var binding: ActivityChatBinding? = null
    private val viewModel by inject<ChatViewModel>()
    private val userProfileViewModel by inject<UserProfileViewModel>()
    private val imagePicker: ImagePicker by lazy { ImagePicker(this) }
    /**
     * Conversation id from the "CONVERSATION" extra, or "" if missing; it is the key for the image
     * socket event and for the inbox rows in updateInbox.
     */
    private var uid: String = ""
    private val adapter by lazy { ChatAdapter(this) }

    override fun setGiftBannerHelper() {}
    override fun setTweetBanner() {}
    override fun setGameBanner() {}
    /**
     * The only banner override that does anything: it wraps the bannerLuckyGame view, or passes
     * null when the binding is not inflated yet.
     */
    override fun setLuckyGameBanner() {setLuckyGameBanner(binding?.bannerLuckyGame?.let { LuckyGameBanner(it) })}

    companion object {
        /**
         * Holds the "USER_ID" extra while an instance is started and is reset to null in onStop;
         * being static, it reflects whichever instance ran onStart or onStop last.
         */
        var currentUserChat: Int? = null
        /**
         * Puts the conversation id under "CONVERSATION" and the partner id under "USER_ID", the
         * keys read back in onCreate and onStart.
         */
        fun newInstance(context: Context, uid: String, userId: Int) {
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("CONVERSATION", uid)
            intent.putExtra("USER_ID", userId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        uid = intent.getStringExtra("CONVERSATION") ?: ""

        // When a picked bitmap arrives it is uploaded, and only a valid response carrying data
        // sends that data's value as an "image" socket message; each pick observes the new
        // LiveData returned by sendImage.
        imagePicker.bitmapLiveData.observe(this) { bitmap ->
            bitmap?.let {
                viewModel.sendImage(getUserToken(), intent.getStringExtra("CONVERSATION")
                    .toString(), it)
                    .observe(this) {
                        if (isResponseValid(it)) {
                            val res = (it.data as SendImageResponse?)
                            res?.data?.let { it1 -> //send socket event
                                SocketEventsHelper.sendOneToOneMessage(
                                    this,
                                    uid,
                                    "image",
                                    it1.value.toString()
                                )
                            }
                        }
                    }
            }
        }

        binding?.apply {
            ivBack.setOnClickListener {
                finish()
            }
            ivMore.setOnClickListener {
                showDeletePopup(it)
            }
            ivSendImage.setOnClickListener { showDialog(ImagePickerDialog.getInstance(imagePicker)) }
            // A valid profile fills the header, gives the adapter the image, a placeholder avatar
            // (male gets man_placeholder, any other or null gender gets ic_female_pre) and the
            // name, then caches the user locally.
            userProfileViewModel.userLiveData.observe(this@ChatActivity) {
                if (isResponseValid(it)) {
                    (it.data as UserByIDResponse?)?.data?.let { user ->
                        tvName.text = user.name
                        userImg.loadImage(user.currentProfileImageUrl)
                        val imageUrl = user.currentProfileImageUrl
                        val avatar = if (user.gender == "male")
                            R.drawable.man_placeholder else R.drawable.ic_female_pre
                        adapter.setUser(imageUrl, avatar, user.name ?: "")
                        insertUser(user)
                    }
                }
            }
            // When getConversation returns null no observer is attached, so the list, the read
            // receipt and the empty view are never updated.
            viewModel.getConversation(
                this@ChatActivity,
                intent.getStringExtra("CONVERSATION").toString()
            )
                ?.observe(this@ChatActivity) {
                    adapter.setAll(ArrayList(it))
                    if (adapter.itemCount > 0) {
                        // Reads the list element at the adapter's last index, which matches the
                        // list only because setAll just copied it; a null element sends no read
                        // event, and null ids are sent as "".
                        val message = it[adapter.itemCount - 1]
                        message?.let { messageEvent ->
                            SocketEventsHelper.readMessage(
                                this@ChatActivity,
                                messageEvent.messageUid ?: "",
                                messageEvent.conversation ?: ""
                            )
                        }
                    }

                    // findFirstVisibleItemPosition gives -1 when no item is shown, which also
                    // passes the check below.
                    val position = (recyclerViewMessages.layoutManager as LinearLayoutManager)
                        .findFirstVisibleItemPosition()
                    // The inbox update and the scroll run only near position 0: a first visible
                    // position of 3 triggers them, but 12 does not.
                    if (position < 5) {
                        lifecycleScope.launch {
                            // The 100 ms wait runs after setAll, so updateInbox and the scroll act
                            // on the newly set list. The scroll is skipped during a layout pass,
                            // and runCatching drops any exception it throws.
                            delay(100)
                            updateInbox()
                            kotlin.runCatching {
                                if (!recyclerViewMessages.isComputingLayout)
                                    recyclerViewMessages.smoothScrollToPosition(0)
                            }
                        }
                    }

                    empty.isVisible = adapter.itemCount == 0
                }

            // The adapter is attached only after the root view has been laid out.
            root.post {
                recyclerViewMessages.adapter = adapter
            }
            ivSend.setOnClickListener {
                // Only null or empty text is rejected, so whitespace-only text is still sent.
                if (edtMessage.text.isNullOrEmpty()) return@setOnClickListener
                // Both sends read the field before it is cleared below; clearing first would send
                // empty text.
                viewModel.sendText(
                    getUserToken(),
                    intent.getStringExtra("CONVERSATION").toString(), edtMessage.text.toString()
                )
                //send socket event
                SocketEventsHelper.sendOneToOneMessage(
                    this@ChatActivity,
                    intent.getStringExtra("CONVERSATION").toString(),
                    "text",
                    edtMessage.text.toString()
                )
                edtMessage.text.clear()
            }
        }
    }

    private fun showDeletePopup(view: View) {
        val inflater =
            view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpBinding = PopupDeleteMessagesBinding.inflate(inflater)
        val popupWindow =
            PopupWindow(popUpBinding.root, WRAP_CONTENT, WRAP_CONTENT).apply { isFocusable = true }
        popupWindow.showAsDropDown(view)
        val fadeOutAnim: Animation =
            AnimationUtils.loadAnimation(view.context, android.R.anim.fade_out)
        fadeOutAnim.start()
        // Any touch on the popup content closes it and consumes the event.
        popUpBinding.root.setOnTouchListener { _, _ ->
            popupWindow.dismiss()
            true
        }
        popUpBinding.tvDeleteChat.setOnClickListener {
            confirmDeletingChat()
            popupWindow.dismiss()
        }
    }

    /**
     * Insert user in database
     */
    private fun insertUser(user: User) {
        // When getDB returns null nothing is stored; missing user fields become -1 or "".
        val db = AppDatabase.getDB(this.applicationContext)
        db?.insertUser(
            UserTable(
                user.id ?: -1,
                user.gender ?: "",
                user.currentProfileImageUrl ?: "",
                user.name ?: ""
            )
        )
    }

    /**
     * Creates or updates the local inbox row for uid from the adapter's last message. A null last
     * message stores "" and -1 in every field.
     */
    fun updateInbox() {
        val db = AppDatabase.getDB(this.applicationContext)
        val pendingMessagesCount = db?.getConversationByUID(uid)
        // A null db also lands here, and its db?. call then does nothing.
        if (pendingMessagesCount == null) {
            val lastMessage = adapter.getLastMessage()
            db?.addNewConversations(
                ConversationsTable(
                    null,
                    uid,
                    0,
                    lastMessageCreatedAt = lastMessage?.createdAt ?: "",
                    lastMessage = lastMessage?.value ?: "",
                    senderID = lastMessage?.senderId ?: -1,
                    lastMessageType = lastMessage?.type ?: "",
                    receiverId = lastMessage?.receiverId ?: -1
                )
            )
        } else {
            val lastMessage = adapter.getLastMessage()
            // db is non-null here because a non-null lookup result required it.
            db.addUnreadMessages(
                uid = uid,
                lastMessageTime = lastMessage?.createdAt ?: "",
                lastMessage = lastMessage?.value ?: "",
                senderID = lastMessage?.senderId ?: -1,
                lastMessageType = lastMessage?.type ?: "",
                reciverID = lastMessage?.receiverId ?: -1
            )
        }
    }

    private fun confirmDeletingChat() {
        // Delete is bound to the negative button and Cancel to the positive one; only Delete calls
        // deleteConversation.
        MaterialAlertDialogBuilder(this)
            .setMessage(getString(R.string.confirm_deleting_chat))
            .setNegativeButton(R.string.delete) { dialog, _ ->
                viewModel.deleteConversation(
                    this,
                    intent.getStringExtra("CONVERSATION").toString()
                )
                dialog.dismiss()
            }
            .setPositiveButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * The profile is re-requested on every start. A missing "USER_ID" gives -1, which is still
     * stored and requested; any exception is logged rather than thrown.
     */
    override fun onStart() {
        super.onStart()
        kotlin.runCatching {
            val userId = intent.getIntExtra("USER_ID", -1)
            currentUserChat = userId
            userProfileViewModel.getUserProfile(getUserToken(), userId)
        }.onFailure { logE(it, "ChatActivity", "getting user profile") }
    }

    override fun onStop() {
        super.onStop()
        // Clearing here means the field is null whenever no chat screen is started.
        currentUserChat = null
    }

    override fun onDestroy() {
        // Released before super so no view references outlive the activity.
        binding = null
        super.onDestroy()
    }

}
