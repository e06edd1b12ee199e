/*
 * Shows system notifications as rows with an image, a title, a formatted date and a description,
 * plus a "view more" link when the item has one. The adapter owns its list: setAll replaces it
 * using a DiffUtil pass, and addAll appends and notifies only the inserted range. Tapping "view
 * more" reads the list at the holder's current position and opens the link in a web view screen
 * with no header.
 */
package com.calvemex.lite.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemSystemMessagesBinding
import com.calvemex.lite.helper.DateHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.NotificationItem
import com.calvemex.lite.ui.activity.web_view.ActivityWebView
import com.calvemex.lite.utils.DiffCallback

class SystemMessagesAdapter(val context: Context): RecyclerView.Adapter<SystemMessagesAdapter.ViewHolder>() {
    /**
     * Entries may be null; onBindViewHolder skips them.
     */
    private val list = arrayListOf<NotificationItem?>()

    inner class ViewHolder(val item: ItemSystemMessagesBinding): RecyclerView.ViewHolder(item.root) {
        init {
            item.apply {
                txtViewMore.setOnClickListener {
                    // The screen title comes from the adapter's context, and the link is read at
                    // tap time so it matches the row the holder currently shows.
                    ActivityWebView.newInstance(
                        item.root.context,
                        context.getString(R.string.system_messages),
                        list[adapterPosition]?.link,
                        ActivityWebView.WEB_VIEW_TYPE.NO_HEADER_WITH_BACK
                    )
                }
            }
        }

        fun bind(listItem: NotificationItem?) {
            item.apply {
                loadImage(ivNotificationImage, listItem?.image_path)
                set(txtMessage,listItem?.title)
                set(txtMessageDate,DateHelper.formatDateAndTime(listItem?.created_at))
                set(txtContent,listItem?.description)
                // The separator view and the "view more" text are shown or hidden together, based
                // only on whether a link is present.
                if (listItem?.link != null) {
                    view.isVisible=true
                    txtViewMore.isVisible=true
                } else {
                    view.isVisible=false
                    txtViewMore.isVisible=false
                }
            }
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSystemMessagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        list[position]?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setAll(data: ArrayList<NotificationItem>?) {
        // The diff is computed before the list is cleared, because DiffCallback holds this same
        // list object and would otherwise compare against an empty list; passing true lets it
        // detect moved items.
        val diffUtil = DiffUtil.calculateDiff(DiffCallback(data, this.list), true)
        list.clear()
        data?.let { list.addAll(it) }
        // Dispatched after the list holds the new data, so the adapter's item count already
        // matches the updates.
        diffUtil.dispatchUpdatesTo(this)
    }

    fun addAll(data: ArrayList<NotificationItem>?) {
        // With 10 items and 5 appended, rows 10 to 14 are reported as inserted, a count of 5.
        val positionStart = list.size
        data?.let { list.addAll(it) }
        // Any exception thrown while notifying is caught and dropped.
        kotlin.runCatching {
            notifyItemRangeInserted(positionStart, list.size - positionStart)
        }
    }
}
