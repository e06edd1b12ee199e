/*
 * Shows a chat conversation as a RecyclerView list with two row layouts, one for messages the
 * current user sent and one for messages they received. Each row's type is chosen by comparing the
 * message's receiverId with the user ID stored in SharedHelper. setAll replaces the backing list
 * and dispatches a DiffUtil result that it computes before the swap. Sent rows show the current
 * user's own avatar from SharedHelper, while received rows use the image, placeholder and name
 * passed in through setUser. Both holder types send image taps to FullScreenImageActivity and
 * avatar taps to ActivityUserProfile.
 */
package com.calvemex.lite.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemChatReceivedBinding
import com.calvemex.lite.databinding.ItemChatSentBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.network.data.ChatDataItem
import com.calvemex.lite.ui.activity.full_screen_image.FullScreenImageActivity
import com.calvemex.lite.ui.activity.user_profile.ActivityUserProfile
import com.calvemex.lite.utils.DiffCallback

class ChatAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The only backing list; the binding code and both holders' click listeners read it, and only
     * setAll replaces its contents.
     */
    private val messagesList = ArrayList<ChatDataItem>()
    /**
     * These three fields describe the other participant for received rows; until setUser is called
     * they stay an empty URL, an empty name and the man placeholder.
     */
    private var currentProfileImageUrl: String = ""
    private var userName: String = ""
    private var placeHolder = R.drawable.man_placeholder

    // A message addressed to someone other than the current user was sent by the current user.
    override fun getItemViewType(position: Int): Int {
        if (messagesList[position]!=null) {
            // A null receiverId falls through to received. For example, with stored ID 7,
            // receiverId 12 gives sent, while receiverId 7 or null gives received.
            if(messagesList[position]?.receiverId !=null && messagesList[position]?.receiverId !=
                SharedHelper.getInt(context, SharedHelper.ID)
            ){
                return sent
            }
        }
        return received
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the sent code inflates the sent layout; received and any other value get the
        // received layout.
        return if (viewType == sent) {
            val binding: ItemChatSentBinding =
                ItemChatSentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MessageSentViewHolder(binding)
        } else {
            val binding: ItemChatReceivedBinding =
                ItemChatReceivedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MessageReceivedViewHolder(binding)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Dispatch is by holder class, which matches the view type that getItemViewType chose for
        // this position.
        when (holder) {
            is MessageReceivedViewHolder -> {
                messagesList[position]?.let { holder.bind(it) }
            }
            is MessageSentViewHolder -> {
                messagesList[position]?.let {
                    holder.bind(it)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return messagesList.size
    }

    fun setAll(data: ArrayList<ChatDataItem>?) {
        val result =
            DiffUtil.calculateDiff(DiffCallback(data, messagesList), true)
        messagesList.clear()
        // A null data leaves the list empty, so the whole conversation is removed.
        data?.let { messagesList.addAll(it) }
        // Updates are dispatched after the swap, so getItemCount already reports the new size when
        // RecyclerView applies them.
        result.dispatchUpdatesTo(this)
    }

    inner class MessageSentViewHolder(val item: ItemChatSentBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            item.ivMessage.setOnClickListener {
                // The holder can be tapped while it is being removed, when the position is
                // NO_POSITION and indexing the list would throw.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The position is read at tap time, not captured at bind time, so the opened image
                // matches the row even after diff moves.
                val senderImageUrl = messagesList[bindingAdapterPosition]?.value ?: return@setOnClickListener
                FullScreenImageActivity.newInstance(context,senderImageUrl)
            }
            item.ivUserImage.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // A null senderId opens nothing.
                val userId = messagesList[bindingAdapterPosition]?.senderId ?: return@setOnClickListener
                ActivityUserProfile.newInstance(context,userId)
            }
        }

        fun bind(postDataItem: ChatDataItem?) {
            // The placeholder follows the stored gender: "male" gives the man drawable, "female"
            // the female one, and anything else, including a missing value, the generic person.
            item.ivUserImage.loadProfile(SharedHelper.getString(item.root.context, SharedHelper.PROFILE_URL),
                when (SharedHelper.getString(item.root.context, SharedHelper.GENDER)) {
                    "male" -> R.drawable.man_placeholder
                    "female" -> R.drawable.ic_female_pre
                    else -> R.drawable.person_placeholder
                })
            // A null item, or a type other than "text" or "image", changes no visibility or
            // content, so the recycled views keep whatever they last showed.
            if (postDataItem?.type.equals("text")) {
                item.tvMessage.visibility = View.VISIBLE
                item.ivMessage.visibility = View.GONE
                item.tvMessage.text = postDataItem?.value
            } else if (postDataItem?.type.equals("image")) {
                item.tvMessage.visibility = View.GONE
                item.ivMessage.visibility = View.VISIBLE
                item.ivMessage.loadImage(postDataItem?.value,500)
            }
        }
    }

    inner class MessageReceivedViewHolder(val item: ItemChatReceivedBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            item.ivMessage.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val senderImageUrl = messagesList[bindingAdapterPosition]?.value ?: return@setOnClickListener
                FullScreenImageActivity.newInstance(context,senderImageUrl)
            }
            item.ivUserImage.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val userId = messagesList[bindingAdapterPosition]?.senderId ?: return@setOnClickListener
                ActivityUserProfile.newInstance(context,userId)
            }
        }
        fun bind(postDataItem: ChatDataItem?) {
            // Every received row takes the avatar and name from setUser rather than from the
            // message, so all received messages show the same sender.
            item.ivUserImage.loadProfile(currentProfileImageUrl,placeHolder)
            item.tvUsername.text = userName
            if (postDataItem?.type.equals("text"))
            {
                item.tvMessage.visibility=View.VISIBLE
                item.ivMessage.visibility = View.GONE
                item.tvMessage.text = postDataItem?.value
            } else if (postDataItem?.type.equals("image")) {
                item.tvMessage.visibility = View.GONE
                item.ivMessage.visibility = View.VISIBLE
                item.ivMessage.loadImage(postDataItem?.value,500)
            }

        }
    }
    fun setUser(currentProfileImageUrl: String?, placeHolder:Int, userName: String) {
        // A null URL is stored as an empty string; notifyDataSetChanged rebinds every row because
        // all received rows display these values.
        this.currentProfileImageUrl = currentProfileImageUrl ?: ""
        this.placeHolder = placeHolder
        this.userName = userName
        notifyDataSetChanged()
    }

    fun getLastMessage():ChatDataItem?{
        // The last item in list order is returned; on an empty list index -1 throws, and the catch
        // turns that into null.
        return try {
            messagesList[messagesList.size-1]
        }catch (e:Exception){
            e.printStackTrace()
            null
        }

    }
}
