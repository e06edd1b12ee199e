/*
 * Lists subject names in a dialog and highlights one row. The data list is fixed at construction.
 * selectionP starts at 0, so the first row is highlighted before any tap. A tap stores the new
 * index, passes the item's name and id to TopicNameListener, and rebinds all rows so the old
 * highlight is cleared.
 */
package com.calvemex.lite.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemTextSelectionBinding
import com.calvemex.lite.network.data.SubjectsDataItem

class TopicesDialogAdapter(
    private val data: List<SubjectsDataItem>?,
    val topicNameListener: TopicNameListener
) :
    RecyclerView.Adapter<TopicesDialogAdapter.ViewHolder>() {

    private var selectionP = 0
    inner class ViewHolder(val binding: ItemTextSelectionBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // adapterPosition is negative when the holder is not bound, so such taps are
                // ignored.
                if (adapterPosition < 0) return@setOnClickListener
                selectionP = adapterPosition

                // toString is applied to the nullable name, so the listener always receives a
                // String, even when the list or the name is null.
                topicNameListener.topicName(data?.get(adapterPosition)?.name.toString(), data?.get(adapterPosition)?.id)
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTextSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * A null list gives zero rows, so onBindViewHolder is never called for it.
     */
    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, p: Int) {
        holder.binding.apply {
            // Both branches set a background because recycled holders would otherwise keep the
            // previous row's highlight.
            if (selectionP == p) {
                selection.setBackgroundResource(R.drawable.back_item_create_room)
            } else {
                selection.setBackgroundResource(R.drawable.shape_white_round)
            }
            selection.text = data?.get(p)?.name
        }
    }

    interface TopicNameListener {
        fun topicName(name: String, id: Int?)
    }
}
