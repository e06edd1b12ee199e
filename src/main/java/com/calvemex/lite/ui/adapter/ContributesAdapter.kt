/*
 * Shows User rows with image, name, score and a rank number, and passes taps to the listener. The
 * adapter owns its backing list: setAll replaces it and applies a DiffUtil result, while addAll
 * appends and reports only the new range. Taps read that list by binding position.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemContributeBinding
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.User
import com.calvemex.lite.utils.DiffCallback

class ContributesAdapter constructor(
    val onItemClickListener: OnItemClickListener
) : RecyclerView.Adapter<ContributesAdapter.ContributorViewHolder>() {

    private val list = ArrayList<User>()

    inner class ContributorViewHolder constructor(val item: ItemContributeBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {

            item.root.setOnClickListener {
                // -1 is NO_POSITION, meaning the holder is not bound to a row right now, so the
                // tap is dropped.
                if (bindingAdapterPosition == -1) return@setOnClickListener
                onItemClickListener.onItemClick(list[bindingAdapterPosition])
            }

        }

        fun bind(user: User?) = with(item) {
            if (user != null) ivContributeImg.loadProfile(user)
            txtContributeName.set(user?.name)
            txtContributeDiamonds.set("${user?.score}")
            // The rank shown is the position plus 4, so the first row shows 4 and the tenth shows
            // 13.
            txtContributeNum.set("${bindingAdapterPosition + 4}")

        }

    }

    interface OnItemClickListener {

        fun onItemClick(user: User?)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContributorViewHolder {
        return ContributorViewHolder(
            ItemContributeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ContributorViewHolder, position: Int) {

        val data = list[position] ?: return

        holder.bind(data)

    }

    override fun getItemCount() = list.size

    fun setAll(data: ArrayList<User>?) {

        // The diff must run before the clear below, because the callback is given this same list
        // as the other side of the comparison.
        val diffResult = DiffUtil.calculateDiff(
            DiffCallback(
                data, list
            ), true
        )

        list.run {
            clear()
            data?.let { addAll(it) }
        }

        diffResult.dispatchUpdatesTo(this@ContributesAdapter)
    }

    fun addAll(data: ArrayList<User>?) {
        val size = list.size
        list.run {
            data?.let { addAll(it) }
        }
        runCatching {
            // Only the appended range is reported. For example, 10 rows plus 5 new ones gives
            // start 10 and count 5. A null argument gives count 0, and runCatching swallows any
            // exception.
            notifyItemRangeInserted(size, list.size - size)
        }
    }

}
