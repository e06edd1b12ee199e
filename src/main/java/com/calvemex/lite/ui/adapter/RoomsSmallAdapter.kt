/*
 * Shows a compact list of rooms with image, name, participant count and owner, and joins a room
 * when its row is tapped. setAll swaps the list through a DiffUtil diff. The click listener is set
 * once per holder and reads the room at the holder's current position. It passes the room's uid to
 * SocketEventsHelper.joinRoom and does nothing if the position is gone or the uid is null.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemRoomsSmallBinding
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.Room
import com.calvemex.lite.utils.DiffCallback

class RoomsSmallAdapter : RecyclerView.Adapter<RoomsSmallAdapter.RoomsViewHolder>() {

    private val roomsList = ArrayList<Room>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomsViewHolder {
        return RoomsViewHolder(
            ItemRoomsSmallBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RoomsViewHolder, position: Int) {
        roomsList[position]?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return roomsList.size
    }

    fun setAll(data: ArrayList<Room>?) {
        // The diff is taken before the list is cleared, since afterwards the old contents would be
        // lost; a null input empties the list.
        val result = DiffUtil.calculateDiff(DiffCallback(data, roomsList), true)
        roomsList.clear()
        data?.let { roomsList.addAll(it) }
        result.dispatchUpdatesTo(this)
    }


    inner class RoomsViewHolder(val item: ItemRoomsSmallBinding) : RecyclerView.ViewHolder(item.root) {

        init {
            item.root.setOnClickListener {
                // NO_POSITION is -1 and would throw if it were used as an index.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The elvis return leaves the listener before joinRoom is called when the room has
                // no uid.
                SocketEventsHelper.joinRoom(
                    it.context,
                    roomsList[bindingAdapterPosition]?.uid ?: return@setOnClickListener
                )
            }
        }

        /**
         * Every view is set on each bind, because recycled holders still show values from the
         * rooms they displayed before.
         */
        fun bind(room: Room) {
            item.ivRoomImage.loadImage(room.promotionalImagePath, 600)
            item.tvRoomName.set(room.name)
            item.numberParticipant.set( room.participantsCount)
            // Owner image and name are set when the room has an owner, and cleared otherwise.
            room.owner?.let {
                item.ivRoomOwner.loadProfile(it)
                item.tvOwnerRoom.text = it.name
            } ?: run {
                item.ivRoomOwner.setImageDrawable(null)
                item.tvOwnerRoom.text = null
            }
        }

    }
}
