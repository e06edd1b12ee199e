/*
 * Shows paged Decoration items as cards with a name, a coin count and an icon, and marks one card
 * as selected. Tapping a card makes it the selected one, redraws the list and reports the item's
 * id to ItemClicked.itemPurchase. Tapping the play view hands a copy of the item to the
 * onIconClicked lambda. `selectedPosition` is the only state shared between bind and the
 * listeners. Listeners are installed on every bind and capture the position they were bound with.
 */
package com.calvemex.lite.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemStore2Binding
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.Decoration

class StoreAdapter2(private val itemClicked: ItemClicked?) :
    PagingDataAdapter<Decoration, StoreAdapter2.ViewHolder>(
        object : DiffUtil.ItemCallback<Decoration>() {
            override fun areItemsTheSame(
                oldItem: Decoration,
                newItem: Decoration
            ): Boolean {
                // Items match by id, so DiffUtil treats a card with changed fields as an update,
                // not a replacement.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Decoration,
                newItem: Decoration
            ): Boolean {
                return oldItem == newItem
            }
        }
    ) {
    // Starts at 0, so the first card appears selected before any tap.
    var selectedPosition = 0

    // Set by the host screen; while it is null, play taps do nothing.
    var onIconClicked: ((Decoration) -> Unit)? =null
    inner class ViewHolder(private val binding: ItemStore2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {


            // The selected card gets the boack_store_item background; every other card gets
            // back_store_unselected.
            if (selectedPosition == position) {
                binding.backItem.setBackgroundResource(R.drawable.boack_store_item)
            } else {
                // The white color is replaced by the drawable set on the next line.
                binding.backItem.setBackgroundColor(binding.root.resources.getColor(R.color.white))
                binding.backItem.setBackgroundResource(R.drawable.back_store_unselected)
            }





            // Reassigned on every bind, so the captured position always matches the card's latest
            // bind.
            binding.root.setOnClickListener {
                selectedPosition = position

                // The whole list is redrawn so that the previously selected card loses its
                // highlight.
                notifyDataSetChanged()
                getItem(position)?.let {
                    val derId = it.id
                    if (derId != null) {
                        val itemId: Int = derId

                        itemClicked?.itemPurchase(itemId)
                    }
                }



                Log.d("islam", "bind dsarweasfdsafadsfadfaf:  ${getItem(position)?.id}")

            }




            set(binding.tvTitle, getItem(position)?.name)
            set(binding.tvCoinsNum,
                getItem(position)?.currencyCount.toString())
            binding.paly.setOnClickListener {

                // A copy is passed so the listener gets its own instance rather than the paged
                // one.
                getItem(position)?.copy()?.let { it1 ->
                    onIconClicked?.invoke(it1)
                }
            }




            // Only the "frame" type gets the frame loading placeholder; every other type,
            // including a null item, uses the ride placeholder.
            if (getItem(position)?.type == "frame") {
                Glide.with(binding.root)
                    .load(getItem(position)?.path)
                    .placeholder(R.drawable.micframe_item_loading)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.ivIcon)
            } else {

                Glide.with(binding.root)
                    .load(getItem(position)?.path)
                    .placeholder(R.drawable.ride_item_loading)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.ivIcon)

            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemStore2Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    // itemPurchase receives the id of the tapped card, sent only when that id is non-null.
    interface ItemClicked {
        fun itemPurchase(id: Int)
        fun changeImageFrame(decoration: Decoration)
    }
}
