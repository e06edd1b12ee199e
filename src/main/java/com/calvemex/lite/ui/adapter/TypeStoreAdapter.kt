/*
 * Shows the store's category tiles, each with a text label and an image. setAll stores the
 * caller's list itself and rebinds everything. The label depends on the holder's position:
 * positions 0 to 4 map to fixed strings and any other position shows an empty label. The image
 * comes from the item's image resource. A tap passes the position to onClick.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.TypeStoreItemBinding
import com.calvemex.lite.network.data.TypeStoreModel

class TypeStoreAdapter(val onClick: (position: Int) -> Unit) :
    RecyclerView.Adapter<TypeStoreAdapter.ViewHolder>() {

    /**
     * Null until setAll is first called. Until then getItemCount returns 0.
     */
    private var list: ArrayList<TypeStoreModel>? = null

    inner class ViewHolder(val binding: TypeStoreItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TypeStoreModel) {

            // The label comes from the position, not from the item. For example, position 2 shows
            // the chat_bubble string and position 5 shows "".
            binding.typeText.text = when (position) {
                0 -> binding.root.context?.getString(R.string.frame)
                1 -> binding.root.context?.getString(R.string.enter_effects)
                2 -> binding.root.context?.getString(R.string.chat_bubble)
                3 -> binding.root.context?.getString(R.string.banner_entering)
                4 -> binding.root.context?.getString(R.string.room_background)
                else -> ""
            }
            binding.image.background =
                AppCompatResources.getDrawable(binding.root.context, item.image)
        }

        init {
            binding.constraintLayout4.setOnClickListener {
                // Ignores taps until a list has been set.
                if (list == null) return@setOnClickListener
                onClick(bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            TypeStoreItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, p: Int) {
        list?.get(p)?.apply(holder::bind)
    }

    fun setAll(list: ArrayList<TypeStoreModel>) {
        // Keeps a reference to the argument without copying it, then rebinds every tile.
        this.list = list
        notifyDataSetChanged()
    }


}
