/*
 * Displays profile images in a RecyclerView: tapping one opens it full screen, and a delete icon
 * lets the owner remove it. The adapter holds one list that setData replaces through a DiffUtil
 * pass and addAll extends at the end. Each view holder's click handlers read that list at the
 * holder's current position. Deletion passes the image id to onImageDeleted and then drops the row
 * locally.
 */
package com.calvemex.lite.ui.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemUserProfileImage2Binding
import com.calvemex.lite.helper.getUserID
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.network.data.ProfileImagesItem
import com.calvemex.lite.ui.activity.full_screen_image.FullScreenImageActivity
import com.calvemex.lite.utils.DiffCallback

class ImagesProfileAdapter(
    private val userID: Int,
    val s: String? = null,
    val onImageDeleted: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<ImagesProfileAdapter.ProfileImageViewHolder>() {
    private val list = ArrayList<ProfileImagesItem?>()

    interface SelectImageListener {
        fun select(id: Int)
    }

    inner class ProfileImageViewHolder(val item: ItemUserProfileImage2Binding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            item.ivDelete.setOnClickListener {
                // -1 is RecyclerView.NO_POSITION, seen while the holder is being removed or not
                // yet laid out, so the tap is ignored rather than used as an index.
                if (bindingAdapterPosition == -1) return@setOnClickListener
                // The id reaches the callback only when the item and its id are non-null, but the
                // row is removed in every case.
                list[bindingAdapterPosition]?.id?.let { id ->
                    onImageDeleted?.invoke(id)
                }
                list.removeAt(bindingAdapterPosition)
                notifyItemRemoved(bindingAdapterPosition)
            }

            item.root.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener
                val intent = Intent(item.root.context, FullScreenImageActivity::class.java)

                intent.putExtra("image", list[bindingAdapterPosition]?.imagePath)
                // The context must be an Activity, since the next call casts it to set the slide
                // animations.
                item.root.context.startActivity(intent)

                (item.root.context as Activity).overridePendingTransition(
                    R.anim.slide_up,
                    R.anim.slide_bottom
                )
            }

        }

        fun bind(profileImagesItem: ProfileImagesItem?) {
            // The icon shows only when a delete callback exists and userID equals the id returned
            // by context.getUserID().
            item.ivDelete.visibility =
                if (onImageDeleted != null && userID == item.root.context.getUserID()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            item.ivUserImage.loadImage(profileImagesItem?.imagePath)
            if (s != null) {
                item.txtImgNum.visibility = View.GONE
            }
            // The label is one-based, so position 0 shows "1"; when s is non-null the label has
            // already been hidden.
            item.txtImgNum.text = (bindingAdapterPosition + 1).toString()
        }

    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ImagesProfileAdapter.ProfileImageViewHolder {
        val binding =
            ItemUserProfileImage2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImagesProfileAdapter.ProfileImageViewHolder, position: Int) {
        list[position]?.let { item ->
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int = list.size


    fun setData(data: ArrayList<ProfileImagesItem>?) {
        // The diff is taken before the list is cleared, so it still sees the old rows; passing
        // true also detects moved items.
        val r = DiffUtil.calculateDiff(DiffCallback(data, list), true)
        list.clear()
        if (data != null) list.addAll(data)
        r.dispatchUpdatesTo(this)
    }

    fun addAll(data: ArrayList<ProfileImagesItem>?) {
        // The old size is where the new rows start: with 4 items and 3 added, positions 4 to 6 are
        // notified as inserted.
        val range = list.size
        if (data != null) {
            list.addAll(data)
        }
        runCatching {
            notifyItemRangeInserted(range, list.size - range)
        }

    }
}
