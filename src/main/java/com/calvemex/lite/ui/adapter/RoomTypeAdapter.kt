/*
 * Offers a fixed set of fifteen room types, each shown only by its number, and highlights the one
 * tapped last. A tap stores the position in isSelected and passes the type's name and position to
 * onClickListner. It then rebinds every row, so the old highlight is cleared and the new one is
 * drawn.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ChairRoomTypeBinding
import com.calvemex.lite.network.data.RoomTypeResponse

class RoomTypeAdapter(val onClickListner: (String, Int) -> Unit) :
    RecyclerView.Adapter<RoomTypeAdapter.ViewHolder>() {
    /**
     * Position of the highlighted row; -1 means no row is highlighted, so every row stays white
     * until the first tap.
     */
    var isSelected = -1
    private val list = listOf(
        RoomTypeResponse("default1", 1),
        RoomTypeResponse("romantic", 2),
        RoomTypeResponse("default3", 3),
        RoomTypeResponse("default4", 4),
        RoomTypeResponse("default5", 5),
        RoomTypeResponse("default6", 6),
        RoomTypeResponse("default7", 7),
        RoomTypeResponse("conversation", 8),
        RoomTypeResponse("party", 9),
        RoomTypeResponse("default10", 10),
        RoomTypeResponse("default11", 11),
        RoomTypeResponse("default12", 12),
        RoomTypeResponse("default13", 13),
        RoomTypeResponse("default14", 14),
        RoomTypeResponse("default15", 15)

    )

    inner class ViewHolder(val item: ChairRoomTypeBinding) :
        RecyclerView.ViewHolder(item.root) {
        fun bind(data: RoomTypeResponse) {
            // Only the number is displayed, for example "8" for the conversation type; the name
            // goes only to the click callback.
            item.chairRoomType.text = "${data.number}"


        }

        init {
            item.root.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                isSelected = bindingAdapterPosition

                onClickListner(list[bindingAdapterPosition].name, bindingAdapterPosition)

                // A full refresh is used because both the previously selected row and the new one
                // have to change background.
                notifyDataSetChanged()

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ChairRoomTypeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
        // Both branches set a background, because holders are recycled and would otherwise keep an
        // earlier row's colour.
        if (isSelected == position)
            holder.item.constraint.setBackgroundResource(R.drawable.ic_round_graidan_btn_purple)
        else
            holder.item.constraint.setBackgroundResource(R.drawable.ic_round_graidan_btn_white)
    }

    override fun getItemCount(): Int = list.size
}
