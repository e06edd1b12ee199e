/*
 * Feeds paged User rows into a list showing avatar, name, level badge and gender, with a delete
 * button made visible for admins. DiffUtil treats rows with equal ids as the same member and
 * redraws them only when the objects are unequal. Taps on a row or its delete button go to
 * AdminInteractions with the member id, which is looked up at click time from the holder's current
 * position.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemFamilyMembersBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.setUserGender
import com.calvemex.lite.network.data.User

private const val TAG = "FamilyMembersAdapter"

class FamilyMembersAdapter(
    var isAdmin: Boolean?,
    val adminInteractions: AdminInteractions
) : PagingDataAdapter<User, FamilyMembersAdapter.MemberViewHolder>(object : DiffUtil.ItemCallback<User>() {
    override fun areItemsTheSame(oldItem: User, newItem: User) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: User, newItem: User) = oldItem == newItem
}) {

    inner class MemberViewHolder(val item: ItemFamilyMembersBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {
            item.btnDelete.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // getItem returns null for a position that is not loaded yet, so the id chain
                // stops and no callback fires. The row tap below follows the same rule.
                getItem(bindingAdapterPosition)?.id?.let(adminInteractions::onMemberDelete)
            }

            item.root.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(bindingAdapterPosition)?.id?.let(adminInteractions::onOpenProfile)
            }
        }

        fun bind(user: User?) {
            user?.let {
                item.ivUserImage.loadProfile(it)
            }
            item.tvUsername.set(user?.name)
            item.ivUserLevel.loadImage(user?.level?.icon, 200)
            item.ivUserGender.setUserGender(user?.gender)

            // Only the true case changes visibility. For false or null the button keeps whatever
            // visibility the view already has. isAdmin is a var read on each bind, so a change
            // applies to rows bound afterwards.
            if (isAdmin == true) {
                item.btnDelete.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val itemBinding = ItemFamilyMembersBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return MemberViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        // Placeholder positions yield null and are left unbound.
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }

    interface AdminInteractions {
        fun onMemberDelete(id: Int)
        fun onOpenProfile(id: Int)
    }

}
