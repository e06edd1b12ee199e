/*
 * Shows a list of games, each with a name and an image taken from a BannerDataItem. Taps are
 * reported through onItemSelected with the item's name and actionPath. setList replaces the whole
 * list and redraws every row.
 */
package com.calvemex.lite.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvemex.lite.databinding.GameItemBinding
import com.calvemex.lite.helper.ImageHelper
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.BannerDataItem

class LatestGamesAdapter :
    RecyclerView.Adapter<LatestGamesAdapter.GamesViewHolder>() {

    private val array: ArrayList<BannerDataItem> = arrayListOf()

    /**
     * Set by the host screen; while it is null, taps do nothing.
     */
    var onItemSelected: ((name: String, type: String) -> Unit)? = null

    inner class GamesViewHolder(val binding: GameItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is not checked here, so a lookup at -1 or any exception from the
                // callback is caught and logged rather than crashing.
                try {

                    // A null name or actionPath is passed as an empty string.
                    onItemSelected?.invoke(
                        array[bindingAdapterPosition]?.name ?: "",
                        array[bindingAdapterPosition]?.actionPath ?: ""
                    )
                } catch (e: Exception) {
                    Log.e("LatestGameAdapter", e.message.toString())
                }
            }
        }
    }
    // ==============================
    // RecycleViewAdapter Methods
    // ==============================

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GamesViewHolder {
        val binding = GameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GamesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GamesViewHolder, position: Int) {
        holder.binding.apply {
            Log.d("devlog", "onBindViewHolder  ${array[position]}: ")
            GamesName.set(array[position]?.name)
            ImageHelper.loadImageNOThumn(GamesImage, array[position]?.imagePath)
        }
    }

    override fun getItemCount(): Int {
        return array.size
    }

    /**
     * A null argument just clears the list; notifyDataSetChanged is used because no diff is
     * computed.
     */
    fun setList(data: List<BannerDataItem>?) {
        array.clear()
        data?.let {
            array.addAll(it)
        }
        notifyDataSetChanged()
    }
}
