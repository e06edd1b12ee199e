/*
 * Feeds paged Room rows into a list that shows each room's promotional image, name, participant
 * count and a looping wave animation. A tap joins the tapped room through SocketEventsHelper,
 * passing its uid as a string. DiffUtil matches rows by id and redraws them when the Room objects
 * differ.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemRoomsBinding
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.playFromAsset
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.Room

class FamilyRoomsAdapter : PagingDataAdapter<Room, FamilyRoomsAdapter.RoomsViewHolder>(object : DiffUtil.ItemCallback<Room>() {
    override fun areItemsTheSame(oldItem: Room, newItem: Room) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Room, newItem: Room) = oldItem == newItem
}) {

    inner class RoomsViewHolder(val item: ItemRoomsBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {
            item.root.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The uid is looked up at click time. A placeholder row or a room with no uid ends
                // the handler without joining.
                val uid = getItem(bindingAdapterPosition)?.uid ?: return@setOnClickListener
                SocketEventsHelper.joinRoom(
                    it.context,
                    uid.toString()
                )
            }
        }

        fun bind(room: Room?) {
            item.apply {
                room?.let {
                    // Any animation left from the holder's previous bind is stopped before the
                    // wave asset is played again for this room.
                    svgaPlayer.stopAnimation(false)
                    svgaPlayer.playFromAsset("playing_wave.svga")
                    ivRoomImage.loadImage(it.promotionalImagePath, 600)
                    // title is nullable on the binding, so the name is set only when that view
                    // exists.
                    title?.set(it.name)
                    numberParticipant.set(it.participantsCount)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomsViewHolder {
        val itemBinding = ItemRoomsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return RoomsViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RoomsViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }

}
