/*
 * Lists notification items as rows showing a formatted creation time, the description and a fixed
 * moon icon. setAll replaces the contents and lets DiffUtil work out the row changes. addAll
 * appends a page and announces only the inserted range.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemMedanMassegeBinding
import com.calvemex.lite.helper.DateHelper
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.NotificationItem
import com.calvemex.lite.utils.DiffCallback

class MedanMassegesAdapter :
    RecyclerView.Adapter<MedanMassegesAdapter.ViewHolder>() {
    private val list = ArrayList<NotificationItem>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemMedanMassegeBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = list.size
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(list[position] ?: return)
    }

    inner class ViewHolder(val binding: ItemMedanMassegeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: NotificationItem) {
            binding.date.set(DateHelper.formatDateAndTime(data.created_at))
            binding.body.set(data.description)
            binding.imageview.setImageResource(R.drawable.moon)

        }


    }

    /**
     * The diff is calculated while list still holds the old rows, because clearing first would
     * compare against an empty list. A null argument empties the adapter.
     */
    fun setAll(data: ArrayList<NotificationItem>?) {
        val diffUtil =
            DiffCallback<NotificationItem>(data, list)
        val diffResults = DiffUtil.calculateDiff(diffUtil, true)
        list.clear()
        data?.let { list.addAll(it) }
        diffResults.dispatchUpdatesTo(this)
    }

    /**
     * With 10 rows held and 5 added, this reports 5 rows inserted starting at position 10. Any
     * exception thrown by the notification is swallowed by runCatching.
     */
    fun addAll(data: ArrayList<NotificationItem>?) {
        val lastLastInsert = list.size
        data?.let { list.addAll(it) }
        runCatching {
            notifyItemRangeInserted(lastLastInsert, list.size - lastLastInsert)
        }

    }

}
