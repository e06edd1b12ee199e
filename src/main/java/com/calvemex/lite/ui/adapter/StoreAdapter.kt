/*
 * Lists paged Decoration items as rows, highlights the one row the user last tapped, and passes
 * taps on the picture and on the wear button to OnItemClicked. The `selection` index is shared by
 * the row click listener and onBindViewHolder. A tap stores the new index and refreshes both the
 * old and the new row, so the selected flag is recomputed for only those two. Listeners and the
 * profile picture are set once per view holder in its init block. They look up the current item
 * through bindingAdapterPosition at tap time, so a recycled holder always acts on the row it
 * currently shows.
 */
package com.calvemex.lite.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemStoreBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.network.data.Decoration

class StoreAdapter (private val onItemClick: OnItemClicked) :
    PagingDataAdapter<Decoration, StoreAdapter.DecorationViewHolder>(
        object : DiffUtil.ItemCallback<Decoration>() {
            override fun areItemsTheSame(
                oldItem: Decoration,
                newItem: Decoration
            ): Boolean {
                // Rows count as the same item when their ids match, so DiffUtil updates or moves a
                // row whose fields changed instead of removing it and inserting it again.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Decoration,
                newItem: Decoration
            ): Boolean {
                // Relies on Decoration's equality, so any differing field triggers a rebind of
                // that row.
                return oldItem == newItem
            }
        }
    ) {

// -1 means no row is selected, so position == selection is false for every row.
private var selection = -1
private var type = ""

    inner class DecorationViewHolder(private val binding: ItemStoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {


            // Loaded in init, so this runs once per holder, not on every bind. A stored gender of
            // exactly "male" picks man_placeholder; anything else, including a missing value,
            // picks the female placeholder.
            loadProfile(
            binding.ivUserImage,
            SharedHelper.getString(binding.root.context, SharedHelper.PROFILE_URL),
            if (SharedHelper.getString(binding.root.context, SharedHelper.GENDER) == "male") {
                R.drawable.man_placeholder
            } else {
                R.drawable.ic_female_pre
            }
        )



            binding.root.setOnClickListener {
                // The position is NO_POSITION while the row is being removed or before it is laid
                // out; taps in that window are ignored.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The old index is kept so both rows repaint: with selection 2 and a tap on row 5,
                // rows 2 and 5 are refreshed and only row 5 binds as selected.
                val last = selection
                selection = bindingAdapterPosition
                notifyItemChanged(last)
                notifyItemChanged(selection)
            }

            binding.ivPlay.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // getItem can return null for a paging placeholder not yet loaded, and a null
                // gifPath is skipped too, so the callback only ever gets a real path.
                getItem(bindingAdapterPosition)?.let {

                    it.gifPath?.let { it1 -> onItemClick.onItemView(it1) }
                }

            }

            binding.tvBuy.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                Log.d("islam", "tvBuy: ${bindingAdapterPosition} ")
                Log.d("islam", "tvBuy: ${getItem(bindingAdapterPosition)?.id} ")
                getItem(bindingAdapterPosition)?.let {
                    val derId = it.id
                    // The id is nullable; the buy callback fires only when it is present.
                    if (derId != null) {
                        val itemId:Int=derId
                        Log.d("islam", "getItem: ${itemId} ")

                        onItemClick.onItemBuy(itemId)
                    }
                }
            }





        }

        // The row shows the decoration's picture and its wear button; the selected row and the
        // worn item are marked through the views' selected state.
        fun bind(item: Decoration?, selected: Boolean) {
            binding.root.isSelected = selected
            binding.ivPlay.loadImage(item?.path)
            binding.tvBuy.setText(R.string.wear)
            binding.tvBuy.isSelected = item?.isMain == true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecorationViewHolder {
        val binding = ItemStoreBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DecorationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DecorationViewHolder, position: Int) {
        // The selected flag is derived here by comparing the bound position with the stored
        // selection.
        holder.bind(getItem(position), position == selection)
    }

    // Resets the selection to none when the type changes; rows show the cleared state when they
    // are next bound.
    fun setType(type: String) {
        selection = -1
        this.type = type
    }

    // onItemView receives the item's gif path, and onItemBuy receives a non-null decoration id.
    interface OnItemClicked {
        fun onItemView(path: String)
        fun onItemBuy(id: Int)

    }
}
