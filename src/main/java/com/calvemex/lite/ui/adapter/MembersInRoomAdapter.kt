/*
 * Shows the users in a room. Each row has an avatar, name, level icon and gender, plus an invite
 * button whose visibility is fixed by showInviteButton. Users are kept in a HashSet and reached by
 * position through elementAt, so row order follows the set's iteration order and each lookup walks
 * the set. A tap passes the user's id to onUserSelect when one was given, and otherwise opens that
 * user's profile. setAll swaps in a new set and dispatches the changes found by the inner
 * DiffCallback.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemMembersInRoomBinding
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.setUserGender
import com.calvemex.lite.network.data.User
import com.calvemex.lite.ui.activity.room.room_members_bottom_sheet.BottomSheetFragmentUsersInRoom

class MembersInRoomAdapter(
    val showInviteButton: Boolean,
    private val onUserSelect: BottomSheetFragmentUsersInRoom.OnUserSelect? = null,

    ) :
    RecyclerView.Adapter<MembersInRoomAdapter.MemberViewHolder>() {

    /**
     * Users that are equal by equals collapse into one row.
     */
    private val usersList = HashSet<User>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        return MemberViewHolder(
            ItemMembersInRoomBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val room = usersList.elementAt(position) ?: return
        holder.bind(room)
    }

    override fun getItemCount(): Int {
        return usersList.size
    }

    inner class MemberViewHolder(val item: ItemMembersInRoomBinding) : RecyclerView.ViewHolder(
        item.root
    ) {
        init {
            item.btnInvite.apply {
                isVisible = showInviteButton
            }
            // The listener is attached once per holder and looks the user up at tap time, so it
            // follows whatever position the holder is bound to. A position of -1 means the holder
            // is not currently bound.
            item.root.setOnClickListener { view ->
                if (bindingAdapterPosition == -1)
                    return@setOnClickListener

                if (onUserSelect != null)
                    usersList.elementAt(bindingAdapterPosition)?.id?.let {
                        onUserSelect.onUserSelected(
                            it
                        )
                    }
                else {
                    usersList.elementAt(bindingAdapterPosition)?.id?.let {
                        SocketEventsHelper.openProfile(
                            view.context,
                            it
                        )
                    }
                }
            }
        }

        fun bind(user: User?) {
            user?.let { item.ivUserImage.loadProfile(it) }
            item.tvUsername.set(user?.name)
            item.ivUserLevel.loadImage(user?.level?.icon, 200)
            item.ivUserGender.setUserGender(user?.gender)

        }
    }

    /**
     * The diff must be calculated before usersList is cleared, because DiffCallback reads
     * usersList itself as the old items.
     */
    fun setAll(data: HashSet<User>?) {
        val diffUtil: DiffCallback<User> = DiffCallback(data, usersList)
        val diffResults = DiffUtil.calculateDiff(diffUtil, true)
        usersList.clear()
        data?.let { usersList.addAll(it) }
        diffResults.dispatchUpdatesTo(this)
    }

    /**
     * Both checks compare the elements at the given positions with equals. An old user equal to a
     * new one counts as unchanged and is not rebound. Unequal users are treated as different
     * items.
     */
    inner class DiffCallback<T>(
        private val newItems: HashSet<User>?,
        private var oldItems: HashSet<T>?

    ) :
        DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems?.size ?: 0

        override fun getNewListSize(): Int = newItems?.size ?: 0

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems?.elementAt(oldItemPosition) == newItems?.elementAt(newItemPosition)

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems?.elementAt(oldItemPosition) == newItems?.elementAt(newItemPosition)


    }
}
