/*
 * Displays theme images in a list and hands the id of a tapped theme to OnThemeSelected. setAll
 * replaces the list as a whole through a DiffUtil diff. Each holder's click listener looks up the
 * theme at its current adapter position, so taps still match the right theme after the list has
 * been updated.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemRoundedImageSmallBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.network.data.ThemeDataItem
import com.calvemex.lite.utils.DiffCallback

class RoomThemesAdapter(private val onThemeSelected: OnThemeSelected) :
    RecyclerView.Adapter<RoomThemesAdapter.ViewHolder>() {

    private val list = ArrayList<ThemeDataItem>()

    /**
     * onCreateViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRoundedImageSmallBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    /**
     * onBindViewHolder
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        list[position]?.let { holder.bind(it) }
    }

    /**
     * getItemCount
     */
    override fun getItemCount(): Int = list.size

    fun setAll(data: ArrayList<ThemeDataItem>?) {
        // The diff is computed before the list is cleared, since clearing first would lose the old
        // contents; a null input leaves the list empty.
        val result = DiffUtil.calculateDiff(DiffCallback(data, list), true)
        list.clear()
        data?.let { list.addAll(it) }
        result.dispatchUpdatesTo(this)
    }


    /**
     *
     *
     * ViewHolder
     */
    inner class ViewHolder(val item: ItemRoundedImageSmallBinding) : RecyclerView.ViewHolder(item.root) {

        init {
            item.root.setOnClickListener {
                // A holder that is being removed or is waiting for layout reports NO_POSITION, and
                // that value cannot be used as an index.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // A theme whose id is null is ignored, so the callback only gets real ids.
                list[bindingAdapterPosition]?.let { it.id?.let { id -> onThemeSelected.onThemeSelected(id) } }
            }
        }

        fun bind(listItem: ThemeDataItem?) {
            item.shapeableImageView.loadImage(listItem?.imagePath, 300)
        }
    }

    interface OnThemeSelected {
        fun onThemeSelected(id: Int)
    }
}
