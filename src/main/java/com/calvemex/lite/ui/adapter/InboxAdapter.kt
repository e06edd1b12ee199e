/*
 * Lists chat conversations, each row showing the other user's name and picture, a preview of the
 * last message, its time and an unread count. A tap opens the conversation through ChatActivity
 * or, when a ChatOnRoom is supplied, through its onOpenChat. Either path receives the conversation
 * uid and the other participant's id. setAll replaces the list as a whole, diffing the old and new
 * contents before swapping them.
 */
package com.calvemex.lite.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemInboxBinding
import com.calvemex.lite.helper.DateHelper
import com.calvemex.lite.helper.getUserID
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.network.data.ConversationsTable
import com.calvemex.lite.network.data.UserTable
import com.calvemex.lite.ui.activity.chat.ChatActivity
import com.calvemex.lite.ui.activity.room.chat.ChatOnRoom
import com.calvemex.lite.utils.DiffCallback

class InboxAdapter(
    private val chatOnRoom: ChatOnRoom? = null,
    private val userId: Int,
) : RecyclerView.Adapter<InboxAdapter.ConversationViewHolder>() {

    private val messagesList = ArrayList<ConversationsTable?>()

    inner class ConversationViewHolder(val item: ItemInboxBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            // Taps at bindingAdapterPosition -1, which means the holder has no position, are
            // dropped before the list is indexed.
            item.root.setOnClickListener { view ->
                if (bindingAdapterPosition == -1) return@setOnClickListener

                // Without a ChatOnRoom the chat opens as its own activity; with one, the room's
                // onOpenChat receives the uid, the other id and the user's name.
                if (chatOnRoom == null) {
                    messagesList[bindingAdapterPosition]?.let {
                        // The other participant is receiverId when senderID is the current user,
                        // and senderID otherwise; for example, senderID 5, receiverId 9 and
                        // current user 5 give 9. A null id becomes -1 and a null uid becomes "".
                        ChatActivity.newInstance(
                            item.root.context,
                            it.uid ?: "",
                            (if (it.senderID == view.context.getUserID()) it.receiverId
                            else it.senderID) ?: -1
                        )

                    }
                } else {
                    messagesList[bindingAdapterPosition]?.let {
                        chatOnRoom.onOpenChat(
                            it.uid ?: "",
                            (if (it.senderID == view.context.getUserID()) it.receiverId
                            else it.senderID) ?: -1,
                            it.user?.name ?: ""
                        )
                    }
                }
            }
        }

        fun bind(postDataItem: ConversationsTable?) {
            Log.d("devlog", "postDataItem : ${postDataItem} ")
            val user: UserTable? = postDataItem?.user
            // Only "text", "image" and "room" set the preview; any other type, or a null item,
            // leaves tvLastMessage untouched.
            if (postDataItem?.lastMessageType?.equals(
                    "text"
                ) == true
            ) {
                item.tvLastMessage.text = postDataItem.lastMessage
            } else if (postDataItem?.lastMessageType?.equals(
                    "image"
                ) == true
            ) {
                item.tvLastMessage.text = item.root.context.getString(R.string.photo)
            } else if (postDataItem?.lastMessageType?.equals(
                    "room"
                ) == true
            ) {
                item.tvLastMessage.text =
                    item.root.context.getString(R.string.room_invitation)
            }

            item.tvMessageTime.text = DateHelper.formatLastDate(postDataItem?.lastMessageCreatedAt)

            // Elvis binds tighter than >, so a null count is read as 0 and hides the badge, while
            // 3 unread shows "3".
            item.tvNumberUnread.visibility =
                if (postDataItem?.numberUnRead ?: 0 > 0) View.VISIBLE else View.GONE
            item.tvNumberUnread.text = "${postDataItem?.numberUnRead}"

            Log.d("devlog", "bind:  ${postDataItem?.senderID}")
            Log.d("devlog", "bind:  $userId")
            val isSenderMatched = postDataItem?.senderID == userId

            // This runs after the count check so it overrides it: the badge stays hidden when
            // senderID equals the userId given to the constructor, not the id the click handler
            // reads from the context.
            if (isSenderMatched) {
                item.tvNumberUnread.visibility = View.GONE
            }

            item.tvUsername.text = user?.name

            // Any gender other than "male", including null, gets the female placeholder.
            item.ivUserImage.loadProfile(user?.currentProfileImageUrl.toString(),
                if (user?.gender == "male") R.drawable.man_placeholder else R.drawable.ic_female_pre)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ConversationViewHolder {
        val binding =
            ItemInboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConversationViewHolder(binding)
    }

    override fun getItemCount(): Int = messagesList.size

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        messagesList[position]?.let {
            holder.bind(it)
        }
    }

    fun setAll(data: ArrayList<ConversationsTable>?) {
        // The callback is built and the diff computed while messagesList still holds the old rows;
        // passing true lets DiffUtil report moves.
        val diff = DiffCallback(data, messagesList)
        val result = DiffUtil.calculateDiff(diff, true)
        messagesList.clear()
        data?.let { messagesList.addAll(it) }
        result.dispatchUpdatesTo(this)
    }

}
