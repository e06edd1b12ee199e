/*
 * Shows medal images in a RecyclerView from a list of image strings, each passed to loadImage
 * together with the value 200. SetAll appends to the current list instead of replacing it.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvemex.lite.databinding.ItemMedalsInRoomBinding
import com.calvemex.lite.helper.loadImage

class MedalsAdapter() : RecyclerView.Adapter<MedalsAdapter.viewHolder>() {

    private var list = ArrayList<String>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val binding =
            ItemMedalsInRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return viewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        list[position]?.let {
            holder.bind(it)
        }
    }

    inner class viewHolder(val binding: ItemMedalsInRoomBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String) {
            binding.badge1.loadImage(item, 200)

        }
    }

    /**
     * A null argument returns without notifying; otherwise the new strings follow the existing
     * ones, so 2 existing plus 3 new give 5 rows.
     */
    fun SetAll(list: ArrayList<String>?) {
        list?.let {
            this.list.addAll(it)
            notifyDataSetChanged()
        }
    }

}
