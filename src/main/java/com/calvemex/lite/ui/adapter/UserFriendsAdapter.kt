/*
 * Shows users as member rows in a RecyclerView, each with photo, name, level icon and gender.
 * setAll replaces the private messagesList through a DiffUtil diff, and addAll appends a page;
 * each finishes with the matching notify call. A tap on a row looks up the user at the holder's
 * current bound position and hands that user's id to SocketEventsHelper.openProfile.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemMembersInRoomBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.setUserGender
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.network.data.User
import com.calvemex.lite.utils.DiffCallback

class UserFriendsAdapter(
    private val showInviteButton:Boolean,
    private val userInteractions: UserInteractions
)  : RecyclerView.Adapter<UserFriendsAdapter.FriendViewHolder>() {

    private val messagesList = arrayListOf<User>()

    interface UserInteractions{
        fun onInvite(id: Int)
        fun onOpenProfile(id:Int)
    }

    /**
     * The diff runs while messagesList still holds the old users and is dispatched after the new
     * ones are in, so notifications agree with getItemCount. A null items clears every row.
     */
    fun setAll(items: ArrayList<User>?) {
        val diffCallback = DiffCallback(items, messagesList)
        val diffResults = DiffUtil.calculateDiff(diffCallback, true)
        messagesList.clear()
        if (items != null) {
            messagesList.addAll(items)
        }
        diffResults.dispatchUpdatesTo(this)
    }


    /**
     * Inserts at the old size with the count of added users; for example, 20 rows plus 10 new
     * users gives an insert at 20 covering 10 items. runCatching swallows exceptions from the
     * notify call.
     */
    fun addAll(items: ArrayList<User>?) {
        val positionStart = messagesList.size
        if (items != null) {
            messagesList.addAll(items)
        }
        runCatching {
            notifyItemRangeInserted(positionStart, messagesList.size - positionStart)
        }
    }


    inner class FriendViewHolder(val item: ItemMembersInRoomBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {
            item.root.setOnClickListener {
                // NO_POSITION (-1) means the holder has no bound row. A user without an id opens
                // nothing.
                if(bindingAdapterPosition == -1)return@setOnClickListener
                messagesList[bindingAdapterPosition]?.id?.let { it1 ->
                    SocketEventsHelper.openProfile(
                        it.context,
                        it1
                    )
                }
            }

        }

        fun bind(user: User?) {
            user?.let { item.ivUserImage.loadProfile(it) }
            item.tvUsername.set(user?.name)
            item.ivUserLevel.loadImage(user?.level?.icon,200)
            item.ivUserGender.setUserGender(user?.gender)
        }

    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
        val binding = ItemMembersInRoomBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return FriendViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        messagesList[position]?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return messagesList.size
    }


}
