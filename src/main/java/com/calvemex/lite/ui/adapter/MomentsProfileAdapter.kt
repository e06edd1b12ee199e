/*
 * Shows up to nine profile images from a list of ProfileImagesItem, loading each item's imagePath.
 * A null item binds a null path.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemUserProfileImage2Binding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.network.data.ProfileImagesItem

class MomentsProfileAdapter :
    RecyclerView.Adapter<MomentsProfileAdapter.ViewHolder>() {

    private var momentsList = ArrayList<ProfileImagesItem?>()

    inner class ViewHolder(val binding: ItemUserProfileImage2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(image: String?) {
            binding.ivUserImage.loadImage(image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemUserProfileImage2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * With 12 items held, 9 rows are shown; with 4 items, all 4 are shown.
     */
    override fun getItemCount(): Int = if (momentsList.size <= 9) momentsList.size else 9

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val profileImagesItem = momentsList[position]
        holder.bind(profileImagesItem?.imagePath)
    }

    /**
     * The caller's list is kept by reference, not copied. A null argument keeps the current list
     * but still refreshes every row.
     */
    fun setList(badges: ArrayList<ProfileImagesItem?>?) {
        if (badges != null)
            momentsList = badges
        notifyDataSetChanged()
    }
}
