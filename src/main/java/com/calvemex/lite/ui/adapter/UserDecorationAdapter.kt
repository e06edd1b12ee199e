/*
 * Lists decorations, showing each one's name, quantity and image. setAll diffs the incoming list
 * against the current rows and replaces them. addAll appends a page and announces only the
 * inserted range. onBindViewHolder passes only non-null entries to the holder, while getItemCount
 * also counts null entries.
 */
package com.calvemex.lite.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemDecorationBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.CurrencyDataItem
import com.calvemex.lite.network.data.Decoration
import com.calvemex.lite.utils.DiffCallback

class UserDecorationAdapter(val context: Context?) : RecyclerView.Adapter<UserDecorationAdapter.DecorationViewHolder>() {


    /**
     * May hold null entries. getItemCount counts them, but onBindViewHolder never passes them to
     * bind.
     */
    private val list: ArrayList<Decoration?> = ArrayList()

    fun setAll(data: List<Decoration?>?) {
        // The diff is taken before the list is cleared because it needs the old rows. Passing true
        // enables move detection.
        val result = DiffUtil.calculateDiff(DiffCallback(data, list), true)

        with(list) {
            clear()
            addAll(data.orEmpty())
        }
        result.dispatchUpdatesTo(this)
    }

    fun addAll(data: List<Decoration?>?) {
        // The old size is the insert start. For example, 20 rows plus 10 new ones gives
        // notifyItemRangeInserted(20, 10). Null input inserts nothing, and runCatching swallows
        // any exception from the notify call.
        val size = list.size
        list.addAll(data.orEmpty())
        runCatching {
            notifyItemRangeInserted(size, list.size - size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecorationViewHolder {
        return DecorationViewHolder(
            ItemDecorationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DecorationViewHolder, position: Int) {
        list[position]?.apply(holder::bind)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    inner class DecorationViewHolder(val item: ItemDecorationBinding) :
        RecyclerView.ViewHolder(item.root) {

        fun bind(currencyDataItem: Decoration?) {
            with(item) {
                txtDecorationName.set(currencyDataItem?.name)
                // The quantity is converted to text and shown in the price field.
                txtDecorationPrice.set(currencyDataItem?.quantity.toString())
                ivDecoration.loadImage(currencyDataItem?.path)

            }
        }

    }

    interface TransferDiamondListener {
        fun transferDiamond(id: CurrencyDataItem)
    }

}
