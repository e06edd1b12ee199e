/*
 * Shows a post's comments in a RecyclerView, one row per comment with the author's avatar, name,
 * timestamp and span-formatted body. Each holder's listeners look up the row's entry in the shared
 * messagesList by bindingAdapterPosition when tapped, not when bound. setAll replaces the list
 * with a diff, addAll appends to the end, and addComment puts one comment at the top.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemCommentsBinding
import com.calvemex.lite.helper.DateHelper
import com.calvemex.lite.helper.SpanTextHelper
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.CommentDataItem
import com.calvemex.lite.ui.activity.user_profile.ActivityUserProfile
import com.calvemex.lite.utils.DiffCallback

class PostCommentsAdapter : RecyclerView.Adapter<PostCommentsAdapter.CommentViewHolder>() {

    /**
     * Shared by the holders' listeners and the update methods. Entries may be null, and
     * onBindViewHolder leaves null rows unbound.
     */
    private val messagesList = ArrayList<CommentDataItem?>()

    /** A long press on a row hands its comment here; the sheet offers a delete for the user's own. */
    var onLongPressComment: ((CommentDataItem) -> Unit)? = null

    inner class CommentViewHolder(val item: ItemCommentsBinding) : RecyclerView.ViewHolder(item.root) {

        init {
            item.ivUserImage.setOnClickListener {
                // -1 is RecyclerView.NO_POSITION, which the row reports when it has no current
                // adapter position. Indexing the list with it would throw.
                if (bindingAdapterPosition == -1) return@setOnClickListener
                val creator = messagesList[bindingAdapterPosition]?.creator?.id ?: return@setOnClickListener
                ActivityUserProfile.newInstance(it.context, creator)
            }

            item.tvUsername.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener
                val creator = messagesList[bindingAdapterPosition]?.creator?.id ?: return@setOnClickListener
                ActivityUserProfile.newInstance(it.context, creator)
            }

            item.root.setOnLongClickListener {
                // An unplaced row returns false and leaves the long press unconsumed. Otherwise
                // the press is consumed, even when the entry is null or no callback is set.
                if (bindingAdapterPosition == -1) return@setOnLongClickListener false
                messagesList[bindingAdapterPosition]?.let { onLongPressComment?.invoke(it) }
                true
            }
        }

        fun bind(comment: CommentDataItem?) {
            item.apply {
                if (comment == null) return
                comment.creator?.let { ivUserImage.loadProfile(it) }
                tvUsername.set(comment.creator?.name)
                tvDate.set(DateHelper.formatDateAndTime(comment.createdAt))

                SpanTextHelper.setSpanText(tvComment, comment.body?.toString().orEmpty())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding = ItemCommentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind(messagesList[position] ?: return)
    }

    override fun getItemCount(): Int = messagesList.size

    fun setAll(data: List<CommentDataItem?>?) {
        // The diff must be taken before the clear, because messagesList is the very list being
        // overwritten. Updates are dispatched only after it holds the new items, as DiffUtil
        // requires. The true flag turns on move detection.
        val result = DiffUtil.calculateDiff(DiffCallback(data, messagesList), true)
        messagesList.clear()
        data?.let {
            messagesList.addAll(it)
        }
        result.dispatchUpdatesTo(this)
    }

    fun addAll(data: List<CommentDataItem?>?) {
        val position = messagesList.size
        data?.let {
            messagesList.addAll(it)
        }
        // The range starts at the old size, so 10 rows plus 5 appended announce positions 10 to
        // 14, and null data announces a zero-length range. Exceptions thrown by the notify are
        // caught and dropped.
        runCatching { notifyItemRangeInserted(position, messagesList.size - position) }
    }

    fun addComment(commentDataItem: CommentDataItem) {
        // Index 0 puts the new comment at the top, and every existing row shifts down by one.
        messagesList.add(0, commentDataItem)
        notifyItemInserted(0)
    }


}
