/*
 * Shows trending rockets as rows of image, name and rank. setAll swaps in a new list and redraws
 * every row with notifyDataSetChanged, and a null list leaves it empty. Holder is an inner class,
 * so it reads the adapter's data list by the position it is bound to.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemBoxRocketBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.TrendingRocket

class BoxAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data = ArrayList<TrendingRocket>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return Holder(
            ItemBoxRocketBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Holder).bind(position)
    }

    override fun getItemCount() = data.size

    fun setAll(list: ArrayList<TrendingRocket>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }


    inner class Holder(val binding: ItemBoxRocketBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.userImg.loadImage(data[position]?.image)
            binding.userName.set(data[position]?.name)
            binding.rank.set(data[position]?.rank)
        }

    }

}
