/*
 * Lists users with picture, uid and name, each row carrying a send-gift button that reports the
 * user's id through onClickSend. The list changes only through setAll, which diffs the new users
 * against the old and dispatches the changes. Binding then reads rows straight from that list by
 * position.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemFreandGiftBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.User
import com.calvemex.lite.utils.DiffCallback

class FreandGiftsAdapter : RecyclerView.Adapter<FreandGiftsAdapter.ViewHolder>() {
    private val list = ArrayList<User?>()
    /**
     * Receives the tapped user's id; while it is null, taps do nothing.
     */
    var onClickSend: ((Int) -> Unit)? = null

    inner class ViewHolder(val binding: ItemFreandGiftBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.userImg.loadImage(list[position]?.currentProfileImageUrl)
            binding.userId.set(list[position]?.uid)
            binding.userName.set(list[position]?.name)
            // The listener is set again on every bind and reads the list at the holder's current
            // adapter position when tapped.
            binding.sendGift.setOnClickListener {
                val current = adapterPosition
                // The bounds check stops a stale tap from indexing past the end after rows were
                // removed; a user without an id sends nothing.
                if (current == RecyclerView.NO_POSITION || current >= list.size) return@setOnClickListener
                list[current]?.id?.let { id -> onClickSend?.invoke(id) }
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreandGiftsAdapter.ViewHolder {
        val binding = ItemFreandGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)

    }

    fun setAll(data: java.util.ArrayList<User>?) {
        // Diffing runs before the clear so the callback sees the old rows; null data empties the
        // list.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(data, list), true)
        list.clear()
        if (data != null) {
            list.addAll(data)
        }
        diffResult.dispatchUpdatesTo(this)
    }

}
