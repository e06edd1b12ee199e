/*
 * Feeds a RecyclerView with one optional banner row followed by post rows, all held in a single
 * list of mixed elements. getItemViewType picks the row kind from each element's class,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the element back
 * for its holder. setAll rebuilds the list from fresh posts and puts the last known banner back at
 * index 0, while setSlider places or replaces that banner on its own, so the two may arrive in
 * either order. Taps on a post row go to the PostInteraction given to the constructor, and
 * postIndex turns an adapter position into a post index when a banner is shown.
 */
package com.calvemex.lite.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemPostBinding
import com.calvemex.lite.databinding.ItemSliderPostsBinding
import com.calvemex.lite.databinding.ReportLayoutBinding
import com.calvemex.lite.helper.AutoViewPagerScroller
import com.calvemex.lite.helper.DateHelper
import com.calvemex.lite.helper.NetworkConnectionHelper
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.SpanTextHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.BannerResponse
import com.calvemex.lite.network.data.PostDataItem
import com.calvemex.lite.ui.activity.BugReportActivity
import com.calvemex.lite.ui.activity.user_profile.ActivityUserProfile

class PostsAllAdapterr(private val  postInteraction: PostInteraction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * SLIDE and POSTS are the view-type codes returned by getItemViewType and matched again in
     * onCreateViewHolder; they only need to differ from each other.
     */
    private val SLIDE = 1
    private val POSTS = 2
    /**
     * Holds BannerResponse and PostDataItem elements; setAll and setSlider only ever put a banner
     * at index 0, and any other element type makes getItemViewType throw.
     */
    private val postsList: ArrayList<Any?> = ArrayList<Any?>()
    /**
     * Last non-null banner given to setSlider, kept so that setAll can put it back after clearing
     * the list.
     */
    private var bannrer: BannerResponse? = null

    /**
     * The element's class alone decides the row type, so a null element or one of any other class
     * throws instead of getting a row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (postsList[position] is BannerResponse) {
            SLIDE
        } else if (postsList[position] is PostDataItem) {
            POSTS
        } else {
            throw IllegalArgumentException("Invalid view type")
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == SLIDE) {
            val binding = ItemSliderPostsBinding.inflate(inflater, parent, false)
            SliderViewHolder(binding)
        } else if (viewType == POSTS) {
            val binding = ItemPostBinding.inflate(inflater, parent, false)
            PostsViewHolder(binding)
        } else {
            throw IllegalArgumentException("Invalid view type")
        }
    }


    /**
     * The holder's class shows which cast is safe, since onCreateViewHolder built each holder from
     * the type that getItemViewType gave for that element.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SliderViewHolder -> holder.bind(postsList[position] as BannerResponse)
            is PostsViewHolder -> holder.bind(postsList[position] as PostDataItem)
        }
    }

    override fun getItemCount(): Int = postsList.size

    @SuppressLint("NotifyDataSetChanged")
    fun setAll(data: ArrayList<PostDataItem>?) {
        // The posts go into a temporary list first so the banner can be prepended; for example,
        // with a banner set and 3 posts the result is 4 rows with the banner at 0, and null data
        // leaves only the banner, or nothing if none was set.
        val tempList = ArrayList<Any?>()
        data?.let { tempList.addAll(it) }
        bannrer?.let { tempList.add(0, it) } // Keep slider at the top
        postsList.clear()
        postsList.addAll(tempList)
        // The whole list is replaced, so every row is redrawn rather than animated.
        notifyDataSetChanged()
    }

    fun setSlider(data: BannerResponse?) {
        // A failed banner request gives null, which has no row type; the list is left as it is.
        data ?: return
        bannrer = data
        // When row 0 is already a banner it is swapped in place and only that row is redrawn;
        // otherwise the banner is inserted ahead of the posts, shifting each of them down by one.
        if (postsList.isNotEmpty() && postsList.getOrNull(0) is BannerResponse) {
            if (postsList.getOrNull(0) is BannerResponse) {
                postsList[0] = bannrer
                notifyItemChanged(0)
            }
        } else {
            postsList.add(0, bannrer)
            notifyItemInserted(0)
        }
    }


    inner class SliderViewHolder(private val binding: ItemSliderPostsBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each bind gives the pager a new HomeSliderAdapter over the banner's data and links the
         * dots indicator to that pager.
         */
        fun bind(item: BannerResponse?) {
            binding.viewpagerSlider.adapter =  HomeSliderAdapter(item?.data)
            binding.dotsIndicator.setViewPager2(binding.viewpagerSlider)
// Start auto-scroll with 3 second interval
            AutoViewPagerScroller(binding.viewpagerSlider , 3000L).start()

        }
    }

    inner class PostsViewHolder(private val item: ItemPostBinding) :
        RecyclerView.ViewHolder(item.root) {
        /**
         * The listeners set here capture the bound postDataItem, so after a holder is recycled its
         * taps act on the newly bound post.
         */
        fun bind(postDataItem: PostDataItem?) {

            item.root.setOnClickListener {
                // NO_POSITION means the holder is no longer tied to a row in the adapter, so the
                // tap is ignored.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                postDataItem?.id?.let {
                    postInteraction.openComments(it.toInt(), bindingAdapterPosition)
                }

            }

            item.ivUserImage.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                // Opens the creator's profile; nothing happens when the post or its creator_id is
                // null.
                postDataItem?.creator_id?.let { creatorId ->
                    ActivityUserProfile.newInstance(it.context, creatorId.toInt())
                }
            }


            item.reportPost.setOnClickListener {
                // Each tap inflates a fresh report menu and shows it as a drop-down anchored under
                // the report button.
                val layoutInflater = item.root.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val binding: ReportLayoutBinding =
                    ReportLayoutBinding.inflate(layoutInflater)
                // create the popup window
                val width = ViewGroup.LayoutParams.WRAP_CONTENT
                val height = ViewGroup.LayoutParams.WRAP_CONTENT
                val focusable = true // lets taps outside the popup also dismiss it

                val popupWindow = PopupWindow(binding.root, width, height, focusable)
                popupWindow.showAsDropDown(it)
                val one = AnimationUtils.loadAnimation(it.context, android.R.anim.fade_out)
                one.start()

                // Report starts BugReportActivity from the row's context and then closes the menu.
                binding.reportRoom.setOnClickListener {
                    var intent = Intent(
                        item.root.context,
                        BugReportActivity::class.java
                    )
                    item.root.context.startActivity(intent)
                    popupWindow.dismiss()
                }
                // Block only shows a toast and closes the menu.
                binding.block.setOnClickListener {
                    Toast.makeText(item.root.context, R.string.add_black_list, Toast.LENGTH_SHORT)
                        .show()
                    popupWindow.dismiss()
                }

                Log.d("islam", "bind delete : ${postDataItem?.creator?.id} fsdf == ${ SharedHelper.getInt(it.context, SharedHelper.getID())} ")
                // Delete is offered only when the creator's id equals the id stored through
                // SharedHelper under the key from SharedHelper.getID(); a missing stored value
                // becomes -1 before the comparison.
                binding.delete.visibility = if (postDataItem?.creator?.id == SharedHelper.getInt(it.context, SharedHelper.getID())?:-1){
                    View.VISIBLE
                }else
                {
                    View.GONE
                }

                binding.delete.setOnClickListener {
                    // The post's id and the row's adapter position are handed to deletePost.
                    postDataItem?.id?.let {
                        postInteraction.deletePost(it.toInt(),bindingAdapterPosition)
                    }
                }

            }

            item.tvUsername.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                postDataItem?.creator_id?.let { creatorId ->
                    ActivityUserProfile.newInstance(it.context, creatorId.toInt())
                }
            }

            item.ivPostImage.setOnClickListener {

                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                postDataItem?.image?.let { it1 -> postInteraction.openImage(it1) }

            }

            item.tvNumberFavourites.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // When there is no connection the like tap is dropped without any message.
                if(!NetworkConnectionHelper.isConnected()) return@setOnClickListener

                postDataItem?.id?.let {
                    // The adapter position, less one when a banner is shown, is the index in the
                    // posts list; for example, the first post below the banner, at position 1, is reported as 0.
                    postInteraction.addLike(it.toInt(), postIndex(bindingAdapterPosition))
                }

            }

            item.ivIsFollowing.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if(!NetworkConnectionHelper.isConnected()) return@setOnClickListener

                // Follow sends the creator's id, not the post's, together with the post index.
                postDataItem?.creator?.id?.let {
                    postInteraction.followUser(it.toInt(), postIndex(bindingAdapterPosition))
                }
            }
            item.level.loadImage(postDataItem?.creator?.level?.icon)
            item.payment.loadImage(postDataItem?.creator?.karizmaLevel?.icon)


            // A post without an image hides and clears the view, so a recycled row never shows the
            // previous post's picture.
            if (postDataItem?.image.isNullOrEmpty()) {
                item.ivPostImage.visibility = View.GONE
                item.ivPostImage.setImageBitmap(null)
            } else {
                item.ivPostImage.visibility = View.VISIBLE
                item.ivPostImage.loadImage(postDataItem?.image, 1000)
            }

            // Null content becomes an empty string before the span helper formats it.
            SpanTextHelper.setSpanText(item.tvPost, postDataItem?.content?.toString().orEmpty())
            item.tvDate.set(DateHelper.formatDate(postDataItem?.createAt))
            item.tvUsername.set(postDataItem?.creator?.name)
            postDataItem?.creator?.let {
                item.ivUserImage.loadProfile(it)
            }
            item.tvNumberComments.set(postDataItem?.commentsCount)
            // Both branches set the icon, like_2 when liked and like_1 otherwise, so a recycled
            // row never keeps another post's like state.
            if (postDataItem?.liked == true) {
                item.tvNumberFavourites.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.like_2,
                    0,
                    0,
                    0
                )
            } else {
                item.tvNumberFavourites.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.like_1,
                    0,
                    0,
                    0
                )
            }

            item.tvNumberFavourites.set(postDataItem?.favouritesCount)
        }
    }

    /**
     * Callbacks to the host: ids are converted to Int from the post or creator fields, and
     * positions are either raw adapter positions or postIndex results, as noted where each is
     * called.
     */
    interface PostInteraction {
        fun openComments(id: Int, position: Int)
        fun openImage(link: String)
        fun followUser(id: Int, position: Int)
        fun addLike(id: Int, position: Int)
        fun deletePost(id: Int, position: Int)
    }

    /**
     * Example: with a banner at row 0, position 3 gives index 2; without a banner, position 3
     * stays 3.
     */
    fun postIndex(position: Int): Int =
        if (postsList.getOrNull(0) is BannerResponse) position - 1 else position

    /**
     * Takes an adapter position, removes that element from the list and animates only that row's
     * removal.
     */
    fun removeAt(position: Int) {
        postsList.removeAt(position)

        notifyItemRemoved(position)
    }

}
