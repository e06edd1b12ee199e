/*
 * Renders a feed of posts and forwards taps on a row to the PostInteraction given at construction:
 * opening comments, opening the image, liking and following. Each call carries the row's adapter
 * position so the host can update that row. Profile taps open ActivityUserProfile directly, and
 * the report button shows a popup anchored to itself. Listeners are set once per holder and read
 * the current entry from postsList by bindingAdapterPosition at tap time. The list is filled by
 * one of two setAll overloads (full rebind or diff) and extended by addAll.
 */
package com.calvemex.lite.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemPostBinding
import com.calvemex.lite.databinding.ReportLayoutBinding
import com.calvemex.lite.helper.DateHelper
import com.calvemex.lite.helper.NetworkConnectionHelper
import com.calvemex.lite.helper.SpanTextHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.PostDataItem
import com.calvemex.lite.ui.activity.BugReportActivity
import com.calvemex.lite.ui.activity.user_profile.ActivityUserProfile
import com.calvemex.lite.utils.DiffCallback

class PostsAdapter(private val postInteraction: PostInteraction) :
    RecyclerView.Adapter<PostsAdapter.PostViewHolder>() {

    /**
     * Entries may be null, and onBindViewHolder skips them.
     */
    private val postsList = ArrayList<PostDataItem?>()

    inner class PostViewHolder(val item: ItemPostBinding) : RecyclerView.ViewHolder(item.root) {

        init {
            item.root.setOnClickListener {
                // -1 means the row has no current adapter position, and indexing postsList with it
                // would throw.
                if (bindingAdapterPosition == -1) return@setOnClickListener
                postsList[bindingAdapterPosition]?.id?.let {
                    postInteraction.openComments(it, bindingAdapterPosition)
                }
            }

            item.ivUserImage.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener
                // Both the avatar and the username open the profile for creator_id, and nothing
                // happens when it is null.
                postsList[bindingAdapterPosition]?.creator_id?.let { id ->
                    ActivityUserProfile.newInstance(it.context, id)
                }
            }

            // This listener reads no list entry, so it needs no position guard.
            item.reportPost.setOnClickListener {

                val inflater =
                    item.root.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding = ReportLayoutBinding.inflate(inflater)
                // The final true makes the popup focusable, so it takes input focus and a touch
                // outside it dismisses it.
                val popupWindow =
                    PopupWindow(
                        binding.root,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    )

                popupWindow.showAsDropDown(it)

                val shake: Animation =
                    AnimationUtils.loadAnimation(it.context, android.R.anim.fade_out)
                shake.start()


                // Both popup options dismiss the popup after acting. This one starts
                // BugReportActivity, and the other only shows the add_black_list toast.
                binding.reportRoom.setOnClickListener {
                    item.root.context.startActivity(
                        Intent(
                            item.root.context,
                            BugReportActivity::class.java
                        )
                    )
                    popupWindow.dismiss()
                }

                binding.block.setOnClickListener {
                    Toast.makeText(
                        item.root.context,
                        item.root.context.getString(R.string.add_black_list),
                        Toast.LENGTH_SHORT
                    ).show()
                    popupWindow.dismiss()
                }
            }

            item.tvUsername.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener
                postsList[bindingAdapterPosition]?.creator_id?.let { id ->
                    ActivityUserProfile.newInstance(it.context, id)
                }
            }

            item.ivPostImage.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener
                postsList[bindingAdapterPosition]?.image?.let { path ->
                    postInteraction.openImage(path)
                }
            }

            item.tvNumberFavourites.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener
                // Taps while offline are ignored without feedback. Otherwise the post id and
                // position go to the host, which can refresh that row's count and icon.
                if (!NetworkConnectionHelper.isConnected()) return@setOnClickListener
                postsList[bindingAdapterPosition]?.id?.let {
                    postInteraction.addLike(it, bindingAdapterPosition)
                }
            }

            item.ivIsFollowing.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener
                if (!NetworkConnectionHelper.isConnected()) return@setOnClickListener
                // Following uses the nested creator's id rather than creator_id, and it is also
                // skipped when offline.
                postsList[bindingAdapterPosition]?.creator?.id?.let {
                    postInteraction.followUser(it, bindingAdapterPosition)
                }
            }
        }

        fun bind(postDataItem: PostDataItem?) {
            item.apply {
                level.loadImage(postDataItem?.creator?.level?.icon)
                payment.loadImage(postDataItem?.creator?.karizmaLevel?.icon)

                // A holder is reused across posts, so a post without an image both hides the view
                // and clears its bitmap. Null and empty paths are treated alike.
                if (postDataItem?.image.isNullOrEmpty()) {
                    ivPostImage.visibility = View.GONE
                    ivPostImage.setImageBitmap(null)
                } else {
                    ivPostImage.visibility = View.VISIBLE
                    ivPostImage.loadImage(postDataItem?.image, 1000)
                }

                SpanTextHelper.setSpanText(tvPost, postDataItem?.content?.toString().orEmpty())

                tvDate.set(DateHelper.formatDate(postDataItem?.createAt))
                tvUsername.set(postDataItem?.creator?.name)
                postDataItem?.creator?.let {
                    ivUserImage.loadProfile(it)
                }

                tvNumberComments.set(postDataItem?.commentsCount)

                // liked == true selects like_2, and false or null selects like_1. The icon is set
                // as the left drawable, and the zeros mean no top, right or bottom drawable.
                if (postDataItem?.liked == true) {
                    tvNumberFavourites.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.like_2,
                        0,
                        0,
                        0
                    )
                } else {
                    tvNumberFavourites.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.like_1,
                        0,
                        0,
                        0
                    )
                }

                tvNumberFavourites.set(postDataItem?.favouritesCount)

            }
        }
    }

    /**
     * The host implements these callbacks. Each position is the bindingAdapterPosition at tap
     * time. The ids are post ids for addLike and openComments and the creator's id for followUser.
     */
    interface PostInteraction {
        fun addLike(id: Int, position: Int)
        fun openImage(link: String)
        fun openComments(id: Int, position: Int)
        fun followUser(id: Int, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        val binding = ItemPostBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PostViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        holder.bind(postsList[position] ?: return)
    }

    override fun getItemCount(): Int = postsList.size

    /**
     * Empties the list without notifying, so the rows on screen change only after a later setAll,
     * addAll or notify call.
     */
    fun clearData() {
        postsList.clear()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAll(data: ArrayList<PostDataItem?>?) {
        postsList.clear()
        data?.let {
            postsList.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun setAll(data: List<PostDataItem?>?, page: Boolean) {
        // The diff is computed against postsList before it is overwritten. Updates are dispatched
        // only after it holds the new items, which is the order DiffUtil requires. The true flag
        // enables move detection.
        val result = DiffUtil.calculateDiff(DiffCallback(data, postsList), true)
        postsList.clear()
        data?.let {
            postsList.addAll(it)
        }
        result.dispatchUpdatesTo(this)
    }

    fun addAll(data: List<PostDataItem?>?) {
        val position = postsList.size
        data?.let {
            postsList.addAll(it)
        }
        // Announces only the appended range, from the old size up to the new one. Any exception
        // from the notify is caught and discarded.
        runCatching { notifyItemRangeInserted(position, postsList.size - position) }
    }

}
