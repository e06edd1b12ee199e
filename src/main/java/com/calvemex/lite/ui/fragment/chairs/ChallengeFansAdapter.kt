/*
 * Shows a team's fans as avatars with a level decoration animation, kept in a HashSet so each user
 * appears at most once. Positions follow the set's iteration order through elementAt, not
 * insertion order. Fans arrive singly through add or in bulk from a key-to-count map, and reset
 * empties the list through DiffUtil.
 */
package com.calvemex.lite.ui.fragment.chairs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemUsersChallengeBinding
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.playSVGA
import com.calvemex.lite.network.data.User
import com.calvemex.lite.services.RoomService

class ChallengeFansAdapter :
    RecyclerView.Adapter<ChallengeFansAdapter.FanViewHolder>() {

    /**
     * Adding an equal User a second time leaves the count unchanged; equality is whatever
     * User.equals defines.
     */
    private val usersList = HashSet<User>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FanViewHolder =
        FanViewHolder(
            ItemUsersChallengeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )


    override fun onBindViewHolder(holder: FanViewHolder, position: Int) {
        // elementAt walks the set from its start on every bind, so each bind costs time in
        // proportion to the fan count.
        holder.bind(usersList.elementAt(position) ?: return)
    }

    override fun getItemCount(): Int {
        return usersList.size
    }

    fun add(user: User) {
        usersList.add(user)
        notifyDataSetChanged()
    }

    private fun setAll(data: HashSet<User>) {
        // The diff is computed before the set changes because usersList is the old side of the
        // callback; clearing first would leave nothing to compare.
        val result = DiffUtil.calculateDiff(DiffCallback(data, usersList), true)
        usersList.clear()
        usersList.addAll(data)
        result.dispatchUpdatesTo(this)
    }

    fun reset() = setAll(HashSet())

    // Keeps only the users from the map's keys that the room service knows about.
    fun setAll(data: HashMap<String, Int>?) {
        // The map's counts are ignored; only its keys are used for the lookup.
        usersList.clear()
        data?.forEach {
            RoomService.usersHashmap?.get(it.key)?.let { it1 -> usersList.add(it1) }
        }
        notifyDataSetChanged()
    }

    inner class FanViewHolder(val item: ItemUsersChallengeBinding) :
        RecyclerView.ViewHolder(item.root) {

        fun bind(user: User?) {
            item.run {
                user?.apply {
                    svga.playSVGA(level?.decoration?.gifPath.toString())
                    ivUserImage.loadProfile(this)
                }
            }
        }
    }

    /**
     * Both checks compare by equals at the given positions, so a user whose fields changed shows
     * as a removal plus an insertion.
     */
    inner class DiffCallback<T>(private val newItems: HashSet<User>?, private var oldItems: HashSet<T>?) :
        DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems?.size ?: 0

        override fun getNewListSize(): Int = newItems?.size ?: 0

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems?.elementAt(oldItemPosition)?.equals(newItems?.elementAt(newItemPosition)) == true

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems?.elementAt(oldItemPosition)?.equals(newItems?.elementAt(newItemPosition)) == true

    }


}
