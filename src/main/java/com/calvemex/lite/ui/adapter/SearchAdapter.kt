/*
 * Shows users in a RecyclerView, each row with a profile image, name, follower count and a follow
 * icon. Taps on a row or its follow icon go back through UserInteraction with the user's id, and
 * the row position too for follow. setAll replaces the contents and redraws every row, while
 * addAll appends and notifies only the new range, so later pages can be added after an initial
 * setAll.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemSearchMembersBinding
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.prettyCount
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.User

class SearchAdapter(private val userInteraction: UserInteraction) :
    RecyclerView.Adapter<SearchAdapter.UserViewHolder>() {
    private val messagesList = ArrayList<User>()

    inner class UserViewHolder(val item: ItemSearchMembersBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            item.root.setOnClickListener {
                // A position of -1 means the holder has no adapter position, for example while its
                // row is being removed, so the tap is dropped instead of indexing the list.
                if (bindingAdapterPosition == -1) return@setOnClickListener
                val user = messagesList[bindingAdapterPosition] ?: return@setOnClickListener
                userInteraction.openProfile(user.id ?: return@setOnClickListener)
            }
            item.follow.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener
                val user = messagesList[bindingAdapterPosition] ?: return@setOnClickListener
                // A user without an id is ignored; otherwise the position read at tap time is
                // passed along with the id.
                userInteraction.follow(user.id ?: return@setOnClickListener, bindingAdapterPosition)
            }
        }

        fun bind(item: User?) {
            item?.let { this.item.ivUserImage.loadProfile(it) }
            this.item.tvUsername.set(item?.name)
            this.item.tvFollowers.text =
                "${item?.followers_count?.prettyCount()} ${this.item.root.context.getString(R.string.followers)}"
            // A null user or a null isFollowing shows the not-followed icon.
            this.item.follow.setImageResource(if (item?.isFollowing == true) R.drawable.ic_added_follow_red else R.drawable.ic_add_follow_red)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding =
            ItemSearchMembersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        messagesList[position]?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = messagesList.size
    interface UserInteraction {
        fun openProfile(id: Int)
        fun follow(id: Int, position: Int)
    }

    fun setAll(data: ArrayList<User>?) {
        messagesList.clear()

        data?.let { messagesList.addAll(it) }

        notifyDataSetChanged()

    }

    fun addAll(data: ArrayList<User>?) {
        // The old size is captured before appending: with 20 rows and 10 new users this notifies
        // the range starting at 20 with count 10, and null data notifies a count of 0.
        val position = messagesList.size
        data?.let { messagesList.addAll(it) }

        // Any exception thrown while notifying is swallowed, and the appended users stay in the
        // list.
        runCatching {
            notifyItemRangeInserted(position, messagesList.size - position)
        }


    }
}
