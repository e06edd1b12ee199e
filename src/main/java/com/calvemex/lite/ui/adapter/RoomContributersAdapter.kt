/*
 * Shows users as contributor rows with profile picture, name, level icon, gender and a compact
 * score, and passes the tapped user's id to UserInteractions. setAll replaces the whole list
 * through a DiffUtil diff. addAll appends and announces only the new range, so a growing list does
 * not rebind rows already shown. Each holder's click listener reads the user at its current
 * adapter position, so a tap follows the list as it is at that moment.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemMembersContibutersBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.prettyCount
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.setUserGender
import com.calvemex.lite.utils.DiffCallback

class RoomContributersAdapter(private val userInteractions: UserInteractions) :
    RecyclerView.Adapter<RoomContributersAdapter.ContributorViewHolder>() {
    /**
     * Changed only by setAll and addAll, and each of them notifies the adapter right after the
     * change.
     */
    private val users = ArrayList<com.calvemex.lite.network.data.User>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContributorViewHolder {
        return ContributorViewHolder(
            ItemMembersContibutersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ContributorViewHolder, position: Int) {
        users[position]?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return users.size
    }

    fun setAll(data: ArrayList<com.calvemex.lite.network.data.User>?) {
        // The diff is taken before the old contents are cleared, because afterwards there would be
        // nothing left to compare; a null input leaves the list empty.
        val result = DiffUtil.calculateDiff(DiffCallback(data, users), true)
        users.clear()
        data?.let { users.addAll(it) }
        result.dispatchUpdatesTo(this)
    }

    fun addAll(data: ArrayList<com.calvemex.lite.network.data.User>?) {
        // Example: with 10 users and 5 appended, the insert starts at 10 with a count of 5; a null
        // input gives a count of 0, and runCatching swallows anything the notify call throws.
        val size = users.size
        data?.let { users.addAll(it) }
        runCatching {
            notifyItemRangeInserted(size, users.size - size)
        }
    }

    inner class ContributorViewHolder(val item: ItemMembersContibutersBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {
            item.root.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val user = users[bindingAdapterPosition] ?: return@setOnClickListener
                // A user whose id is null is ignored, so onOpenProfile only ever receives a
                // non-null id.
                user.id?.let { id -> userInteractions.onOpenProfile(id) }
            }
        }

        fun bind(user: com.calvemex.lite.network.data.User?) {
            user?.let { item.ivUserImage.loadProfile(it) }
            item.tvUsername.set(user?.name)
            item.ivLevel.loadImage(user?.level?.icon, 200)
            item.ivGender.setUserGender(user?.gender)
            item.tvCoins.set(user?.score?.prettyCount())
        }

    }

    interface UserInteractions {
        fun onOpenProfile(id: Int)
    }
}
