/*
 * Displays tags as buttons in a list and keeps at most one of them highlighted. Data comes in
 * through setAll, which diffs against the current rows and replaces them, or through addAll, which
 * appends a page. A click stores the clicked index in row_index, reports that tag's id and name to
 * OnTagSelected, and then rebinds every row so onBindViewHolder can repaint the highlight.
 */
package com.calvemex.lite.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemTagBinding
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.TagsDataItem
import com.calvemex.lite.utils.DiffCallback

class TagAdapter(val context: Context?, private val onTagSelected: OnTagSelected) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {


    private val list: ArrayList<TagsDataItem?> = ArrayList()
    /**
     * Index of the highlighted row. It starts at -1, which matches no position, so nothing is
     * highlighted before the first click. Neither setAll nor addAll resets it, so after new data
     * arrives it still points at the same index.
     */
    private var row_index = -1

    fun setAll(data: List<TagsDataItem?>?) {
        // The diff is calculated before the list is cleared because it needs the old rows. Passing
        // true asks DiffUtil to detect moved items as well.
        val result = DiffUtil.calculateDiff(DiffCallback(data, list), true)

        with(list) {
            clear()
            addAll(data.orEmpty())
        }
        result.dispatchUpdatesTo(this)
    }

    fun addAll(data: ArrayList<TagsDataItem?>?) {
        // The old size marks where the insert starts. For example, 10 rows plus 5 new ones gives
        // notifyItemRangeInserted(10, 5), and null input gives a range of 0. runCatching swallows
        // any exception from the notify call.
        val size = list.size
        list.addAll(data.orEmpty())
        runCatching {
            notifyItemRangeInserted(size, list.size - size)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder(
            ItemTagBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TagViewHolder, @SuppressLint("RecyclerView") position: Int) {
        list[position]?.apply(holder::bind)

        // Both branches set the background and the text colour because holders are recycled.
        // Without the else branch, a reused view could keep the highlight from an earlier row.
        if (row_index == position) {

            holder.item.btnTagName.setBackgroundColor(Color.parseColor("#E8A7C1"))
            holder.item.btnTagName.setTextColor(Color.parseColor("#E7166B"));

        } else {

            holder.item.btnTagName.setBackgroundColor(Color.parseColor("#ffffff"))
            holder.item.btnTagName.setTextColor(Color.parseColor("#000000"));

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }



    inner class TagViewHolder(val item: ItemTagBinding) : RecyclerView.ViewHolder(item.root) {

        fun bind(tag: TagsDataItem?) {
            item.btnTagName.set(tag?.name)
        }

        init {
            item.btnTagName.setOnClickListener {
                // Ignores taps on a holder that is not currently bound to a position.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                row_index = bindingAdapterPosition
                onTagSelected.tagSelected(list[bindingAdapterPosition]?.id, list[bindingAdapterPosition]?.name)
                // A full rebind is needed so the previously highlighted row returns to the plain
                // colours.
                notifyDataSetChanged();
            }
        }





    }

    interface OnTagSelected {
        fun tagSelected(id: Int?, name: String?)
    }

}
