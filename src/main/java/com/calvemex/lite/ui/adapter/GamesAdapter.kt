/*
 * Shows paged game entries and calls playGame with the tapped entry. PagingDataAdapter holds the
 * data. Rows count as the same item across updates when their actionPath matches, and they are
 * redrawn when equals reports a change. Click handling and binding both fetch the entry with
 * getItem.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemGameBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.network.data.BannerDataItem

class GamesAdapter(private val playGame: (bannerDataItem: BannerDataItem) -> Unit) : PagingDataAdapter<BannerDataItem, GamesAdapter.GamesViewHolder>(object : DiffUtil.ItemCallback<BannerDataItem>() {
    override fun areItemsTheSame(oldItem: BannerDataItem, newItem: BannerDataItem): Boolean {
        return oldItem.actionPath == newItem.actionPath
    }

    override fun areContentsTheSame(oldItem: BannerDataItem, newItem: BannerDataItem): Boolean {
        return oldItem == newItem
    }

}) {


    inner class GamesViewHolder(val binding: ItemGameBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // getItem returns null for a placeholder, so taps on such rows are ignored.
                if (bindingAdapterPosition == -1) return@setOnClickListener
                getItem(bindingAdapterPosition)?.let { playGame(it) }


            }
        }
        fun bindItem(){
            // Reads the item through the holder's own binding position rather than the position
            // passed to onBindViewHolder; a null item leaves the name null.
            binding.gameName.text=getItem(bindingAdapterPosition)?.name
            binding.gameImage.loadImage(getItem(bindingAdapterPosition)?.imagePath)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GamesViewHolder {
        val binding = ItemGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GamesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GamesViewHolder, position: Int) {
        holder.bindItem()
    }
}
