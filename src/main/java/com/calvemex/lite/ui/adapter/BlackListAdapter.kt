/*
 * Shows a list of blocked users, each row with avatar, name, level icon and gender, and sends taps
 * on the remove button to the UserInteractions callback while a tap on the row opens a profile
 * screen. setAll replaces the whole list through a DiffUtil pass, addAll appends rows, and
 * removeAt drops one row. All three change the single usersLIst, which the holders also read when
 * a row is tapped.
 */
package com.calvemex.lite.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemAdminMembersBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.setUserGender
import com.calvemex.lite.network.data.User
import com.calvemex.lite.ui.activity.user_profile.ActivityUserProfile
import com.calvemex.lite.utils.DiffCallback

class BlackListAdapter(val context: Context?, private val userInteractions: UserInteractions) :
    RecyclerView.Adapter<BlackListAdapter.BlockedUserViewHolder>() {
    /**
     * Backing list; entries may be null, and such rows are skipped when binding.
     */
    private val usersLIst = arrayListOf<User?>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BlockedUserViewHolder(
            ItemAdminMembersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: BlockedUserViewHolder, position: Int) {
        val user = usersLIst[position]
        user?.let { holder.bind(it) }

    }

    override fun getItemCount(): Int {
        return usersLIst.size
    }

    fun setAll(data: ArrayList<User?>?) {
        // oldList is the same object as usersLIst, so the diff must be computed before the list is
        // cleared below.
        val oldList = usersLIst
        val result = DiffUtil
            .calculateDiff(DiffCallback(data, oldList), true)
        usersLIst.apply {
            clear()
            // A null data argument leaves the list empty.
            data?.let { addAll(it) }
        }
        result.dispatchUpdatesTo(this)
    }

    fun addAll(data: ArrayList<User?>?) {
        val prevSize = usersLIst.size
        data?.let { usersLIst.addAll(it) }
        // With 5 rows and 3 added, this notifies positions 5 to 7; any exception from the notify
        // call is swallowed.
        runCatching { notifyItemRangeInserted(prevSize, usersLIst.size - prevSize) }
    }

    interface UserInteractions {
        fun onOpenProfile(id: Int)
        fun onButtonClicked(id: Int, position: Int)
    }

    inner class BlockedUserViewHolder(val item: ItemAdminMembersBinding) :
        RecyclerView.ViewHolder(item.root) {
        fun bind(user: User?) {

            user?.let { item.ivUserImage.loadProfile(it) }
            item.tvUsername.set(user?.name)
            item.tvUsername.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.light_black
                )
            )
            item.ivLevel.loadImage(user?.level?.icon, 200)
            item.ivGender.setUserGender(user?.gender)
        }

        init {
            item.btnRemove.setOnClickListener {
                // Listeners are set once per holder, so the user is looked up by the current
                // adapter position at tap time, and taps are ignored while the position is
                // NO_POSITION.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val userId = usersLIst[position]?.id
                userId?.let { userInteractions.onButtonClicked(it, position) }
            }
            item.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                ActivityUserProfile.newInstance(it.context, usersLIst[position]?.id ?: -1)
            }
        }

    }

    fun removeAt(position: Int) {
        // The position must be in range; it matches the position passed to onButtonClicked.
        usersLIst.removeAt(position)
        notifyItemRemoved(position)

    }
}
