/*
 * Keeps a short feed of broadcast posts in a RecyclerView, each row showing the poster's image and
 * the post body. setAll replaces the whole feed, addNewItem pushes one post to the top, and
 * tapping a row joins that post's room through SocketEventsHelper.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemBraodcastBinding
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.DataTweet

class AdapterBraodCast : RecyclerView.Adapter<AdapterBraodCast.Holder>() {

    private val dataTweet = ArrayList<DataTweet>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemBraodcastBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Because getItemCount equals dataTweet.size, the modulo leaves position unchanged
        // whenever a row is bound.
        holder.bind(position % dataTweet.size)
    }

    inner class Holder(val binding: ItemBraodcastBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.UserImage.loadImage(dataTweet[position]?.user?.current_profile_image_url)
            binding.UserName.set(dataTweet[position]?.body)
            binding.root.setOnClickListener {
                // The position is read at click time rather than bind time, so after addNewItem
                // shifts rows the tap still resolves to the post now shown.
                val current = adapterPosition
                if (current == RecyclerView.NO_POSITION) return@setOnClickListener
                dataTweet[current]?.room?.uid?.let {
                    SocketEventsHelper.joinRoom(
                        binding.root.context,
                        it
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataTweet.size
    }


    fun setAll(list: ArrayList<DataTweet>) {
        dataTweet.clear()
        dataTweet.addAll(list)
        notifyDataSetChanged()
    }

    fun addNewItem(item: DataTweet) {
        dataTweet.add(0, item)
        notifyItemInserted(0)
        // Drops one entry at index 3 per insert: a feed of 3 becomes 4 and is cut back to the
        // newest 3, while a longer feed from setAll keeps its length.
        if (dataTweet.size > 3) {
            dataTweet.removeAt(3)
            notifyItemRemoved(3)
        }
    }
}
