/*
 * Lists a user's profile images in a RecyclerView, and each row can delete itself. setData
 * replaces the private list through a DiffUtil diff, and addAll appends a page; each ends with the
 * matching notify call. Any non-null displayMode switches rows to a compact look without the image
 * number. Deleting reports the image id through onImageDeleted and then removes the row locally.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemUserProfileImageBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.network.data.ProfileImagesItem
import com.calvemex.lite.utils.DiffCallback

class UserImagesAdapter(
    val displayMode: String? = null,
    val onImageDeleted: (id: Int) -> Unit
)
    : RecyclerView.Adapter<UserImagesAdapter.ProfileImageViewHolder>() {

    private val list = arrayListOf<ProfileImagesItem>()


    fun setData(items: ArrayList<ProfileImagesItem>?) {
        val diffCallback = DiffCallback(items, list)
        val diffResults = DiffUtil.calculateDiff(diffCallback, true)
        list.clear()
        if (items != null) {
            list.addAll(items)
        }
        diffResults.dispatchUpdatesTo(this)
    }

    /**
     * Inserts at the old size with the count of added images; for example, 4 rows plus 2 new
     * images gives an insert of 2 at position 4. A null page adds nothing, and a failing notify
     * call is swallowed.
     */
    fun addAll(item: ArrayList<ProfileImagesItem>?) {
        list.let {
            val positionStart = it.size
            if (item != null) {
                it.addAll(item)
            }
            runCatching {
                notifyItemRangeInserted(positionStart, it.size - positionStart)
            }
        }
    }

    inner class ProfileImageViewHolder(val item: ItemUserProfileImageBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {
            item.tvDeleteImage.setOnClickListener {
                // The id is reported before removal, while the item is still in list. An image
                // without an id is still removed.
                if(bindingAdapterPosition == -1)return@setOnClickListener
                list[bindingAdapterPosition]?.id?.let { it1 -> onImageDeleted(it1) }
                list.removeAt(bindingAdapterPosition)
                // bindingAdapterPosition still returns the old index here because nothing has been
                // notified yet.
                notifyItemRemoved(bindingAdapterPosition)
            }
        }

        fun bind(profileImagesItem: ProfileImagesItem?) {

            item.ivUserImage.loadImage(profileImagesItem?.imagePath,200)
            // Any display mode hides the image number and uses a smaller frame
            if (displayMode != null) {
                item.txtImgNum.visibility = View.GONE
                item.frameImage4.layoutParams.height=100
            }

            // The number is one-based, so position 0 shows "1". It is set even when a display mode
            // has hidden the view.
            item.txtImgNum.text = "${adapterPosition+1}"

        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileImageViewHolder {
        val binding = ItemUserProfileImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ProfileImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProfileImageViewHolder, position: Int) {
        list[position]?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface SelectImageListener {
        fun select(id: Int)
    }

}
