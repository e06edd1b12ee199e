/*
 * Shows users as follow-request rows and sends taps back out. The follow button passes the row
 * user's id and position to the FollowListener given at construction. Tapping the row opens
 * ActivityUserProfile for that user. The caller fills rows with setAll (a diffed replacement) or
 * addAll (an append) and drops one with removeUserAt.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.FollowRequestItemBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.setUserGender
import com.calvemex.lite.network.data.User
import com.calvemex.lite.ui.activity.user_profile.ActivityUserProfile
import com.calvemex.lite.utils.DiffCallback

class FollowersRequestsAdapter(val followListener: FollowListener) : RecyclerView.Adapter<FollowersRequestsAdapter.ViewHolder>() {

    /**
     * Binding and both click handlers read rows by position from this list, so it must change only
     * together with a matching notify call.
     */
    private val list = ArrayList<User?>()

    inner class ViewHolder(val item: FollowRequestItemBinding) : RecyclerView.ViewHolder(item.root) {
        init {
            item.btnFollow.setOnClickListener {
                // -1 is NO_POSITION, seen while the holder is unbound or an update is pending; a
                // user without an id sends nothing.
                if (bindingAdapterPosition != -1)
                    list[bindingAdapterPosition]?.id?.let { id -> followListener.follow(id, bindingAdapterPosition) }
            }
            item.root.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener
                // A user with no id still opens the profile, with -1 passed as the id.
                ActivityUserProfile.newInstance(it.context, list[bindingAdapterPosition]?.id ?: -1)

            }
        }
        fun bind(listItem: User?) {
            listItem?.let { item.ivUserImage.loadProfile(it) }
            item.tvUsername.set(listItem?.name)
            item.ivGender.setUserGender(listItem?.gender.toString())
            item.level.loadImage(listItem?.level?.icon)
            item.payment.loadImage(listItem?.paymentLevel?.icon_path)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowersRequestsAdapter.ViewHolder {
        val binding = FollowRequestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FollowersRequestsAdapter.ViewHolder, position: Int) {
        list[position]?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setAll(data: java.util.ArrayList<User>?) {
        // The diff is computed before the clear so it compares against the old rows; true turns on
        // move detection.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(data, list), true)
        list.clear()
        if (data != null) {
            list.addAll(data)
        }
        diffResult.dispatchUpdatesTo(this)
    }

    fun addAll(data: java.util.ArrayList<User>?) {
        // Example: 10 rows plus 5 new gives notifyItemRangeInserted(10, 5), and null data inserts
        // a range of 0; an exception from the notify is swallowed after the list has already
        // grown.
        val pos = list.size
        data?.let { list.addAll(it) }
        runCatching {
            notifyItemRangeInserted(pos, list.size - pos)
        }
    }

    fun removeUserAt(adapterPosition: Int) {
        list.removeAt(adapterPosition)
        notifyItemRemoved(adapterPosition)
    }

    interface FollowListener {
        fun follow(userId: Int, adapterPosition: Int)
    }
}
