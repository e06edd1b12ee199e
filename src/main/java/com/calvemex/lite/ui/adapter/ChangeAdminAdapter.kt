/*
 * Shows a paged list of members in which one row at a time can be selected, with the chosen row
 * drawn on a light gray background and the rest on white. A tap on a new row updates
 * selected_position, reports the user's id through AdminInteractions.select and rebinds every row
 * so the highlight moves.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemFamilyMembersBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.setUserGender
import com.calvemex.lite.network.data.User

class ChangeAdminAdapter(val adminInteractions: AdminInteractions) :
    PagingDataAdapter<User, ChangeAdminAdapter.MemberViewHolder>(
        object : DiffUtil.ItemCallback<User>() {
            /**
             * Rows count as the same user when their ids match, and their contents are compared
             * with equals.
             */
            override fun areItemsTheSame(oldItem: User, newItem: User) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: User, newItem: User) =
                oldItem.equals(newItem)
        }
    ) {

    // Adapter position of the selected row, or -1 when no row is selected.
    var selected_position = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MemberViewHolder(
            ItemFamilyMembersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val user = getItem(position)
        // getItem can return null for placeholders, which are not bound.
        user?.let { holder.bind(it) }

    }

    interface AdminInteractions {
        fun onOpenProfile(id: Int)
        fun select(id: Int)
    }

    inner class MemberViewHolder(val item: ItemFamilyMembersBinding) :
        RecyclerView.ViewHolder(item.root) {

        fun bind(user: User?) {
            user?.let { item.ivUserImage.loadProfile(it) }
            item.tvUsername.setTextSize(15f)
            item.tvUsername.set(user?.name)
            item.ivUserLevel.loadImage(user?.level?.icon, 200)
            item.ivUserGender.setUserGender(user?.gender)

            // This check runs on every bind, which is how a full rebind after a tap moves the
            // highlight.
            if (selected_position == bindingAdapterPosition){
                item.itemeBg.background = ContextCompat.getDrawable(item.root.context , R.color.light_gray)
            }else{
                item.itemeBg.background = ContextCompat.getDrawable(item.root.context , R.color.white)
            }


        }


        init {
            item.root.setOnClickListener {

                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener

                // Tapping the selected row resets the selection to -1 and returns early, without
                // calling select or notifying the adapter.
                if (selected_position == position){
                    selected_position = -1
                    return@setOnClickListener
                }
                selected_position = position
                getItem(position)?.id?.let { it1 -> adminInteractions.select(it1) }

                // For example, moving the selection from row 2 to row 5 rebinds all rows, so row 2
                // turns white and row 5 turns gray.
                notifyDataSetChanged()
            }
        }

    }
}
