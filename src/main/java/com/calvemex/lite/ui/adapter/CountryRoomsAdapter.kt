/*
 * Shows Room rows with a promotional image, name and participant count. Tapping a row joins that
 * room through SocketEventsHelper, using the room uid. setAll copies the input into a fresh list,
 * diffs it against the current rows, then swaps the contents and dispatches the diff. addAll
 * appends and reports only the inserted range, so both paths keep RecyclerView in step with
 * roomsList.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemRoomsBinding
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.Room
import com.calvemex.lite.utils.DiffCallback

class CountryRoomsAdapter constructor() :
    RecyclerView.Adapter<CountryRoomsAdapter.RoomsViewHolder>() {

    private val roomsList = ArrayList<Room>()

    inner class RoomsViewHolder constructor(val item: ItemRoomsBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {
            item.root.setOnClickListener { view ->
                if (bindingAdapterPosition == -1) return@setOnClickListener
                // Nothing happens when the room has no uid. The view's context is passed so the
                // join can start from wherever the row lives.
                roomsList[bindingAdapterPosition]?.uid?.let {
                    SocketEventsHelper.joinRoom(
                        view.context, it
                    )
                }
            }
        }

        fun bind(room: Room): Unit = with(item) {
            ivRoomImage.loadImage(
                room.promotionalImagePath, size = 600
            )
            // The safe call skips the name when the binding's title view is null.
            title?.set(room.name)
            numberParticipant.set(room.participantsCount)
            room.owner
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomsViewHolder {
        return RoomsViewHolder(
            ItemRoomsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RoomsViewHolder, position: Int) {

        val data = roomsList[position] ?: return

        holder.bind(data)

    }

    override fun getItemCount() = roomsList.size

    fun setAll(data: ArrayList<Room>?) {

        // The copy means a null argument becomes an empty list. It also keeps the stored rows
        // apart from the caller's list object.
        val localList = ArrayList<Room>().apply { data?.let { addAll(it) } }

        val diffResult = DiffUtil.calculateDiff(
            DiffCallback(
                localList, roomsList
            ), true
        )

        roomsList.run {
            clear()
            addAll(localList)
        }
        diffResult.dispatchUpdatesTo(this@CountryRoomsAdapter)
    }

    fun addAll(data: ArrayList<Room>?) {
        val size = roomsList.size
        roomsList.run {
            data?.let { addAll(it) }
        }
        runCatching {
            // The start is the old size and the count is the number of appended rooms. For
            // example, 8 plus 4 inserts at 8 with count 4. Exceptions from the notify call are
            // swallowed.
            notifyItemRangeInserted(size, roomsList.size - size)
        }
    }

}
