/*
 * Shows banner images, and a tap acts on the banner's action text. An action containing "url"
 * calls onOpenLink with the banner's name and path. One containing "room" joins that room through
 * SocketEventsHelper, and one containing "user" opens a profile using actionPath as an integer id.
 * setAll diffs the new banners against the current ones with the shared DiffCallback, then
 * replaces the list.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemRoundedImageBinding
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.network.data.BannerDataItem
import com.calvemex.lite.ui.activity.user_profile.ActivityUserProfile
import com.calvemex.lite.utils.DiffCallback

class SliderAdapter(private val onOpenLink: (String, String) -> Unit) :
    RecyclerView.Adapter<SliderAdapter.PostViewHoler>() {
    private val list = ArrayList<BannerDataItem?>()

    inner class PostViewHoler(val binding: ItemRoundedImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { view ->
                if (bindingAdapterPosition == -1) return@setOnClickListener
                // Banners whose action is null or empty do nothing when tapped.
                if (list[bindingAdapterPosition]?.action.isNullOrEmpty()) return@setOnClickListener

                // The checks use contains, and only this branch returns. So an action containing
                // both "room" and "user" both joins the room and opens the profile.
                if (list[bindingAdapterPosition]?.action?.contains("url") == true) {
                    onOpenLink.invoke(
                        list[bindingAdapterPosition]?.name ?: "",
                        list[bindingAdapterPosition]?.actionPath ?: ""
                    )
                    return@setOnClickListener
                } else if (list[bindingAdapterPosition]?.action?.contains("room") == true) {
                    list[bindingAdapterPosition]?.actionPath?.let {
                        SocketEventsHelper.joinRoom(view.context, it)
                    }
                }

                if (list[bindingAdapterPosition]?.action?.contains("user") == true)
                    // A non-numeric actionPath makes toInt throw; runCatching swallows that, so
                    // nothing opens.
                    runCatching {
                        ActivityUserProfile.newInstance(
                            view.context,
                            list[bindingAdapterPosition]?.actionPath?.toInt() ?: return@runCatching
                        )

                    }
            }
        }
    }

    override fun onBindViewHolder(holder: PostViewHoler, position: Int) {
        list[position]?.let {
            holder.binding.shapeableImageView.loadImage(it.imagePath, 800)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHoler {
        val binding =
            ItemRoundedImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PostViewHoler(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The parameter shadows the property, so this.list is the adapter's own list.
     */
    fun setAll(list: ArrayList<BannerDataItem?>?) {
        // The diff is computed before this.list is cleared, since the callback is given that same
        // list as its old items.
        val diffUtilCustom = DiffCallback(list, this.list)
        val result = DiffUtil.calculateDiff(diffUtilCustom, true)
        this.list.clear()
        list?.let { this.list.addAll(it) }
        result.dispatchUpdatesTo(this)
    }

}
