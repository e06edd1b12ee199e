/*
 * Shows a fixed list of emoji items as clickable icons and reports the tapped item's id to the
 * caller through OnEmotionSelected. The list is taken once at construction, so the item count, the
 * binding and the click lookup all index that same list.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemEmotionsBinding
import com.calvemex.lite.network.data.EmojiDataItem

class EmotionsAdapter(
    private val gifs: List<EmojiDataItem>,
    private val onEmotionSelected: OnEmotionSelected
) : RecyclerView.Adapter<EmotionsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = ItemEmotionsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(gifs[position])
    }

    override fun getItemCount(): Int {
        return gifs.size
    }

    inner class ViewHolder(val item: ItemEmotionsBinding) : RecyclerView.ViewHolder(item.root) {
        init {
            item.root.setOnClickListener {
                // The position is read at click time rather than captured in bind, so a recycled
                // holder reports the item it currently shows. NO_POSITION means the holder is
                // unbound or being removed, so the tap is dropped.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onEmotionSelected.onSelectEmotion(gifs[bindingAdapterPosition].id)
            }
        }

        fun bind(data: EmojiDataItem) {
            item.ivEmotion.setImageResource(data.icon)
        }
    }

    interface OnEmotionSelected {
        fun onSelectEmotion(id: Int)
    }
}
