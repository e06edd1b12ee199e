/*
 * Lists games as rows of name and image, built from banner items. A tap reports the item's name
 * and actionPath to onItemSelected. setList replaces the items and redraws all rows. Each row gets
 * a click listener in the holder's init, and onBindViewHolder sets another one on the same view.
 */
package com.calvemex.lite.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemGameBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.network.data.BannerDataItem

class HomeGamesAdapter : RecyclerView.Adapter<HomeGamesAdapter.GamesViewHolder>() {
    /**
     * Receives (name, actionPath) on a tap. While it is null, taps do nothing.
     */
    var onItemSelected: ((String?, String?) -> Unit)? = null

    private var array = arrayListOf<BannerDataItem?>()


    /**
     * A null list leaves the adapter empty, and null items are kept as rows.
     */
    fun setList(data: List<BannerDataItem?>?) = array.run {
        clear()
        data?.let {
            addAll(it)
        }

        notifyDataSetChanged()
    }

    inner class GamesViewHolder(val binding: ItemGameBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // If the row has no adapter position, bindingAdapterPosition is -1 and get throws;
                // the exception is caught here and logged. The callback runs only when both name
                // and actionPath are non-null.
                try {
                    array?.get(bindingAdapterPosition)?.name?.let { it1 ->
                        array?.get(bindingAdapterPosition)?.actionPath?.let { it2 ->
                            onItemSelected?.invoke(
                                it1, it2
                            )
                        }
                    }

                } catch (e: Exception) {
                    Log.e("LatestGameAdapter", e.message.toString())
                }
            }


        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeGamesAdapter.GamesViewHolder {
        val binding = ItemGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GamesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GamesViewHolder, position: Int) {
        holder.binding.run {
            gameName.text = array[position]?.name
            gameImage.loadImage(array[position]?.imagePath)
            // A view holds one click listener, so this one replaces the listener set in init. It
            // captures the position at bind time and calls onItemSelected even when name or
            // actionPath is null.
            root.setOnClickListener {
                Log.d("GamesDebug", "onBindViewHolder  actionPath :  ${array[position]?.actionPath}")
                Log.d("GamesDebug", "onBindViewHolder  actionPath :  ${array[position]?.name}")

                onItemSelected?.invoke(array[position]?.name, array[position]?.actionPath)
            }

        }


    }

    override fun getItemCount(): Int {
        return array.size
    }
}
