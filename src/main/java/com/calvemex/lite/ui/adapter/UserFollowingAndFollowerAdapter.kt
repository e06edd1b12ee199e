/*
 * Backs a RecyclerView of users for one of several lists, picked once by the status string given
 * at construction: "following", "followers", "visits" or "friends". The adapter owns a private
 * list. setAll replaces it through a DiffUtil diff, addAll appends a page and removeUserAt drops
 * one row, and each ends with the matching notify call so row counts stay in step. Each ViewHolder
 * sets its click listeners once in init, and when clicked it looks up the user by the holder's
 * current bound position. Follow taps go back to the caller through FollowListener with the user
 * id and that position.
 */
package com.calvemex.lite.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.FollowRequestItemBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.setUserGender
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.network.data.User
import com.calvemex.lite.ui.activity.user_profile.ActivityUserProfile
import com.calvemex.lite.utils.DiffCallback

class UserFollowingAndFollowerAdapter (
    val followListener: FollowListener,
    val status:String?)
    : RecyclerView.Adapter<UserFollowingAndFollowerAdapter.ViewHolder>() {

    private val list = arrayListOf<User>()

    interface FollowListener {
        fun follow(userID: Int, pos: Int)
    }

    /**
     * Replaces all rows. The diff is calculated while list still holds the old users, and it is
     * dispatched only after the new ones are copied in, so the notifications agree with
     * getItemCount. The true argument lets DiffUtil report moves, and a null items empties the
     * list.
     */
    fun setAll(items: ArrayList<User>?) {
        val diffCallback = DiffCallback(items, list)
        val diffResults = DiffUtil.calculateDiff(diffCallback, true)
        list.clear()
        if (items != null) {
            list.addAll(items)
        }
        diffResults.dispatchUpdatesTo(this)
    }

    /**
     * Appends a page: with 10 rows and 5 new users it notifies an insert of 5 items at position
     * 10, and a null page notifies a range of 0. runCatching swallows any exception the notify
     * call throws.
     */
    fun addAll(items: ArrayList<User>?) {
        val positionStart = list.size
        if (items != null) {
            list.addAll(items)
        }
        runCatching {
            notifyItemRangeInserted(positionStart, list.size - positionStart)
        }
    }

    /**
     * ind must be within 0 until list size, or removeAt throws.
     */
    fun removeUserAt(ind:Int){
        list.removeAt(ind)
        notifyItemRemoved(ind)
    }


    inner class ViewHolder(val item: FollowRequestItemBinding) : RecyclerView.ViewHolder(item.root) {

        init {
            item.btnFollow.setOnClickListener {
                // -1 is RecyclerView.NO_POSITION, seen while the holder has no bound row, for
                // example just after a removal. Indexing list with it would throw.
                if (bindingAdapterPosition == -1) return@setOnClickListener
                list[bindingAdapterPosition]?.id?.let { id ->
                    followListener.follow(
                        id,
                        bindingAdapterPosition
                    )
                }
            }
            item.btnInRoom.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener
                list[bindingAdapterPosition]?.currentRoomUid?.let { uid ->
                    SocketEventsHelper.joinRoom(item.root.context,uid)
                }
            }
            item.root.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener
                // A user without an id opens the profile with -1.
                ActivityUserProfile.newInstance(it.context,list[bindingAdapterPosition]?.id?:-1)
            }
        }

        fun bind(listItem: User?) {

            listItem?.let { item.ivUserImage.loadProfile(it) }
            item.tvUsername.set(listItem?.name)
            item.level.loadImage(listItem?.level?.icon)
            item.payment.loadImage(listItem?.paymentLevel?.icon)
            item.ivGender.setUserGender(listItem?.gender.toString())
            // Which buttons are shown depends on the kind of list this adapter displays
            if (status == "following" ) {
                item.btnFollow.visibility = View.GONE
                item.btnInRoom.visibility = View.GONE
            } else if (status == "visits"){
                Log.d("alex", "bind status : $listItem} ")
                item.btnFollow.visibility = View.GONE
                item.payment.loadImage(listItem?.karizmaLevel?.icon)
            }else if (status == "followers"){
                item.btnFollow.visibility = View.VISIBLE
                item.btnInRoom.visibility = View.GONE
            }else if (status == "friends"){
                item.btnFollow.visibility = View.GONE
                // Friends shows the room button only when currentRoomUid has visible text, so
                // null, "" and "  " all hide it.
                if (listItem?.currentRoomUid.isNullOrBlank()) item.btnInRoom.visibility = View.GONE else item.btnInRoom.visibility = View.VISIBLE
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FollowRequestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        list[position]?.also { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
