/*
 * Lists purchasable IDs with their uid, coin price and image, and forwards a buy tap to the
 * supplied StoreAdapter2.ItemClicked as the item's id. The click handler looks the item up by
 * adapter position when tapped, so it reads the row currently bound rather than a captured item.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemStore2Binding
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.DataIDS

class SpecialIdsAdapter(private val itemClicked: StoreAdapter2.ItemClicked?)
    : RecyclerView.Adapter<SpecialIdsAdapter.ViewHolder>() {

    private val data = ArrayList<DataIDS>()

    inner class ViewHolder(val binding: ItemStore2Binding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.buyBtn.setOnClickListener {
                // A negative position means the holder is detached or its row is pending removal.
                // A null item or id also ends the click, so itemPurchase receives only a non-null
                // id.
                if (adapterPosition < 0) return@setOnClickListener
                val dice = this@SpecialIdsAdapter.data[adapterPosition]
                val id = dice?.id ?: return@setOnClickListener
                itemClicked?.itemPurchase(id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemStore2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvTitle.set(data[position]?.uid)
        holder.binding.tvCoinsNum.set(data[position]?.currency_count.toString())

        // into() replaces any earlier request on this ImageView, so a recycled row does not show
        // the previous item's image; the placeholder shows until the load finishes.
        Glide.with(holder.binding.root)
            .load(data[position]?.image_path)
            .placeholder(R.drawable.micframe_item_loading)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(holder.binding.ivIcon)
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setAll(it: List<DataIDS>) {
        data.clear()
        data.addAll(it)
        notifyDataSetChanged()
    }

    fun add(it: List<DataIDS>) {
        data.clear()
        data.addAll(it)
        notifyDataSetChanged()
    }

    /**
     * Empties the list, which leaves getItemCount at zero.
     */
    fun clearAll() {
        data.clear()
        notifyDataSetChanged()
    }
}
