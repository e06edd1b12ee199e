/*
 * Shows decorations as rows of image and title, capped at eight rows. setList swaps in the
 * caller's list and redraws, and each row binds the item at its position.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemImageTextBinding
import com.calvemex.lite.helper.loadImage

class ImageTextAdapter: RecyclerView.Adapter<ImageTextAdapter.ViewHolder>() {

    private var list = ArrayList<com.calvemex.lite.network.data.Decoration>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemImageTextBinding.inflate(LayoutInflater.from(parent.context), parent ,false)
        return ViewHolder(binding)
        
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexing is within bounds because getItemCount never exceeds the list size.
        holder.bind(list[position])
    }

    // Shows at most eight decorations
    override fun getItemCount(): Int {
        return if (list.size <= 8) list.size else 8
    }


    inner class ViewHolder(var binding: ItemImageTextBinding) : RecyclerView.ViewHolder(binding.root){
        /**
         * A null path is passed to loadImage, and a null name gives an empty title.
         */
        fun bind(item: com.calvemex.lite.network.data.Decoration?){
            binding.apply {
                image.loadImage(item?.path)
                title.text = item?.name?:""
            }
        }
    }

    /**
     * A non-null list replaces the held one by reference, so later changes by the caller show
     * here. A null list clears the rows.
     */
    fun setList(list: ArrayList<com.calvemex.lite.network.data.Decoration>?) {
        if (list != null) {
            this.list = list
        } else {
            this.list = ArrayList()
        }
        notifyDataSetChanged()
    }

}
