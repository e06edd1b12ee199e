/*
 * Shows gift events as rows, each with the sender's and receiver's avatars, the gift image and a
 * quantity badge. Rows come from a private list. setData replaces the whole list, and addNewItem
 * puts a gift at the top and drops the fourth row. Tapping any row opens the gifts-wall page in a
 * full-screen web view with a header and back button.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemWalgiftDiscoverBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.network.data.GiftingData
import com.calvemex.lite.ui.activity.web_view.ActivityWebView

class GiftsWallAdapter : RecyclerView.Adapter<GiftsWallAdapter.WallViewHolder>() {
    private val data = arrayListOf<GiftingData>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallViewHolder =
        ItemWalgiftDiscoverBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            WallViewHolder(this)
        }


    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: WallViewHolder, position: Int) {
        holder.bind(position)
    }

    fun setData(list: ArrayList<GiftingData>) {
        data.clear()
        data.addAll(list)
        // Every row is redrawn, since the whole content changed. The caller's items are copied
        // into this adapter's own list, so clearing or adding to the caller's list later does not
        // change these rows.
        notifyDataSetChanged()
    }

    // Keeps only the three most recent gifts, newest first
    fun addNewItem(item: GiftingData) {
        val list = data
        list.add(0, item)
        this.notifyItemInserted(0)
        // Only one row is dropped per call, at index 3, after the insert has moved the old rows
        // down one place. For example, rows A,B,C plus new N become N,A,B,C and then N,A,B.
        if (list.size > 3) {
            list.removeAt(3)
            this.notifyItemRemoved(3)
        }
    }


    inner class WallViewHolder(val binding: ItemWalgiftDiscoverBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The item is read by position at bind time, and the click listener is set again on every
         * bind.
         */
        fun bind(position: Int) = binding.run {
            root.setOnClickListener {
                ActivityWebView.newInstance(
                    root.context, "title", "https://app.example/app/gifts-wall/",
                    ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_WITH_HEADER_WITH_BACK
                )
            }
            // A missing sender, receiver or decoration passes null to loadImage.
            imgUserOne.loadImage(data[position]?.sender?.currentProfileImageUrl, 256)
            imgUserTwo.loadImage(data[position]?.receiver?.currentProfileImageUrl, 256)
            gift.loadImage(data[position]?.decoration?.path, 256)
            // Only quantities 300, 100, 80, 10 and 1 set an image. Any other quantity, or a
            // missing item, clears numGift.
            when (data.getOrNull(position)?.quantity) {
                300 -> numGift.setImageResource(R.drawable.wall_gift300)
                100 -> numGift.setImageResource(R.drawable.wall_gift100)
                80 -> numGift.setImageResource(R.drawable.wall_gift80)
                10 -> numGift.setImageResource(R.drawable.wall_gift10)
                1 -> numGift.setImageResource(R.drawable.wall_gift1)
                else -> numGift.setImageDrawable(null)
            }
        }

    }
}
