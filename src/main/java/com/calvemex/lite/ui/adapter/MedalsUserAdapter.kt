/*
 * Shows a list of medals, loading each medal's image into its row and reporting taps through
 * onItemClick. Rows come from SetAll, which adds to the held list. Each bind installs a fresh
 * click listener, so a recycled row always reports the medal it currently shows.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemMedalsInProfileBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.network.data.medals

class MedalsUserAdapter : RecyclerView.Adapter<MedalsUserAdapter.viewHolder>() {
    /**
     * Called with the gif path and "" when the medal has a non-empty gif path, otherwise with ""
     * and the image path.
     */
    var onItemClick: ((gifPath: String, imagePath: String) -> Unit)? =
        null

    private val list = arrayListOf<medals>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        return viewHolder(
            ItemMedalsInProfileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        list[position]?.let { holder.bind(it) }
    }

    inner class viewHolder(val binding: ItemMedalsInProfileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: medals) {
            binding.img.loadImage(item.image_path)
            if ((item.gif_path?.length ?: 0) > 0) {
                binding.root.setOnClickListener {
                    item.gif_path?.let { onItemClick?.invoke(it, "") }
                }
            } else {
                binding.root.setOnClickListener {
                    item.image_path?.let { onItemClick?.invoke("", it) }
                }
            }

        }

    }


    /**
     * Adds to the existing rows rather than replacing them: two calls with 3 medals each leave 6
     * rows. Null input changes nothing and skips the refresh.
     */
    fun SetAll(data: ArrayList<medals>?) {
        if (data != null) {
            list.addAll(data)
            notifyDataSetChanged()
        }
    }
}
