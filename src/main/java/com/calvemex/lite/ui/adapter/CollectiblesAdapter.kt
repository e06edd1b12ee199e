/*
 * Lists decorations so that one row at a time is selected; the selected row shows the wear or
 * un-wear button and a highlighted background. A tap moves the selection by refreshing the old and
 * new rows, then hands the tapped Decoration to onItemSelected. The constructor flag color decides
 * whether images keep their colours or are shown in grayscale. The owner fills the list through
 * setAll, add or clearAll, and each of these rebinds every row.
 */
package com.calvemex.lite.ui.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemDecorationsBinding
import com.calvemex.lite.helper.addDaysForTheCurrentDate
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.network.data.Decoration

class CollectiblesAdapter(private val color: Boolean) :
    RecyclerView.Adapter<CollectiblesAdapter.ViewHolder>() {
    /**
     * The owner sets this callback, which receives the decoration on each tap; while it is null,
     * taps only move the selection.
     */
    var onItemSelected: ((Decoration) -> Unit)? = null

    /**
     * Starts at 0, so the first row is selected before any tap; setAll, add and clearAll do not
     * reset it.
     */
    private var selectedPosition = 0
    private val data = ArrayList<Decoration>()

    inner class ViewHolder(val binding: ItemDecorationsBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        init {
            binding.root.setOnClickListener {
                adapterPosition
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDecorationsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val decoration = data[position]
        if (position == selectedPosition) {
            holder.binding.ware.visibility = View.VISIBLE
            holder.binding.layoutDecorationCollectibles.setBackgroundResource(R.drawable.background_collectbles_item)
        } else {
            holder.binding.ware.visibility = View.GONE
            holder.binding.layoutDecorationCollectibles.setBackgroundResource(R.drawable.background_collectibles_item2)
        }
        // An isMain of true gives the un_wear label; false or null gives wear.
        holder.binding.ware.text = if(decoration?.isMain == true){
            holder.binding.root.context.getString(R.string.un_wear)
        }else{
            holder.binding.root.context.getString(R.string.wear)
        }

        // The validUntilAt value, as an Int, goes through addDaysForTheCurrentDate, and the result
        // is appended after the finish_at label.
        holder.binding.timeOfEndWare.text=" ${holder.binding.root.context.getString(R.string.finish_at)} ${
            decoration?.validUntilAt?.toInt()!!.addDaysForTheCurrentDate()
        }"
        holder.binding.imageView.loadImage(decoration?.path)
        // Saturation 0 renders the image in grayscale; when color is true no filter is set here.
        if (!color) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            val filter = ColorMatrixColorFilter(matrix)
            holder.binding.imageView.colorFilter = filter
        }
        // The listener is attached on each bind. It reads the holder's position at tap time and
        // passes the decoration captured at bind. For example, with row 0 selected, tapping row 3
        // rebinds rows 0 and 3, and only row 3 then shows the button.
        holder.binding.root.setOnClickListener {
            val oldSelectedPosition = selectedPosition
            selectedPosition = holder.adapterPosition
            notifyItemChanged(oldSelectedPosition)
            notifyItemChanged(selectedPosition)
            decoration?.let { it1 -> onItemSelected?.invoke(it1) }
        }
    }

    fun setAll(it: List<Decoration>) {
        data.clear()
        data.addAll(it)
        notifyDataSetChanged()
    }

    fun add(it: List<Decoration>) {
        // Appends without removing anything; the current selection index is kept.
        data.addAll(it)
        notifyDataSetChanged()
    }

    fun clearAll() {
        data.clear()
        notifyDataSetChanged()
    }
}
