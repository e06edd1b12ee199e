/*
 * Shows decoration collection items in a RecyclerView, each with three images, and tracks one
 * selected row by position. A tap stores that position, reports the item's id through
 * OnThemeSelected and redraws all rows so that only the chosen one shows its selected icon. setAll
 * swaps in new data and applies a DiffUtil result.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.DecoreCollectionItemBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.network.data.CollectionItem
import com.calvemex.lite.utils.DiffCallback

class BackgroundCollectionAdapter(
    private val onThemeSelected: OnThemeSelected
):
    RecyclerView.Adapter<BackgroundCollectionAdapter.ViewHolder>() {
    private val list =  ArrayList<CollectionItem?>()
    /**
     * Index of the selected row, -1 for none; it is a position, not an id, so setAll does not move
     * it along with its item.
     */
    var selected = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DecoreCollectionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        list[position]?.let { holder.bind(it) }
        holder.item.selectedIcon.isVisible = selected == position
    }

    inner class ViewHolder(val item: DecoreCollectionItemBinding): RecyclerView.ViewHolder(item.root){
        init {
            item.root.setOnClickListener {
                if (bindingAdapterPosition == -1)
                    return@setOnClickListener
                selected = bindingAdapterPosition
                list[bindingAdapterPosition]?.id?.let { id ->
                    onThemeSelected.onThemeSelected(id)
                }
                // A full redraw hides the icon on the previously selected row as well as showing
                // it on the new one.
                notifyDataSetChanged()
            }
        }
        fun bind(listItem: CollectionItem?){
            item.largeImage.loadImage(listItem?.theme?.image_path)
            item.meduimImage.loadImage(listItem?.image_path)
            item.micImage.loadImage(listItem?.temp_image_path)
        }
    }


    fun setAll(data: ArrayList<CollectionItem>?) {
        // The diff is computed while list still holds the old items and dispatched only after list
        // is refilled, so the adapter reports the new size; null data leaves the list empty.
        val diffs = DiffUtil.calculateDiff(DiffCallback(data, list), true)
        list.clear()
        data?.let { list.addAll(it) }
        diffs.dispatchUpdatesTo(this)

    }

    interface OnThemeSelected {
        fun onThemeSelected(id: Int)
    }

}
