/*
 * Shows profile images in a RecyclerView, each row loading into its image view the imagePath of
 * the item at its position. Items arrive through addOneItem or addImages, and neither of them
 * calls a notify method.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemProfileImgBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.network.data.ProfileImagesItem

class ProfileImagesAdapter : RecyclerView.Adapter<ProfileImagesAdapter.ViewHolder>() {

    /**
     * Public and mutable, so callers may also replace the whole list.
     */
    var images : ArrayList<ProfileImagesItem> = ArrayList<ProfileImagesItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemProfileImgBinding.inflate(layoutInflater, parent, false))
    }

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    fun addOneItem(item: ProfileImagesItem) {
        images.add(item)
    }

    fun addImages(list: ArrayList<ProfileImagesItem>?)
    {
        // A null list is ignored.
        list?.let { it1 -> images.addAll(it1) }

    }

    inner class ViewHolder(val binding: ItemProfileImgBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int){
            // The image path is read from the list at bind time, by the row's position.
            binding.img.loadImage(images[position]?.imagePath)
        }

    }
}
