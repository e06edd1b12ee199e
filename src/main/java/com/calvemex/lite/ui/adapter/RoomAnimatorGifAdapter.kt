/*
 * Keeps a queue of gift banners for a RecyclerView, each pairing a sender and a receiver with a
 * decoration image and a count. The first add puts an invisible null placeholder at index 0, so
 * real entries start at index 1. removeAt always drops index 1, the oldest real entry, and leaves
 * the placeholder in place. Each bind slides the row in through a layout animation.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemGiftAnimatorBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.network.data.User

class RoomAnimatorGifAdapter : RecyclerView.Adapter<RoomAnimatorGifAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemGiftAnimatorBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Index 0 holds null once anything has been added; every later index holds a banner.
     */
    private val list = ArrayList<GiftAnimatorClass?>()

    /**
     * The counter defaults to 1 and is shown as "X" followed by the number.
     */
    data class GiftAnimatorClass(val sender: User, val receiverUser: User, val decoration: String, val counter:Int = 1)

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(ItemGiftAnimatorBinding
                .inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        // The slide-in layout animation is loaded and assigned again on every bind, so recycled
        // rows animate too.
        val animation = AnimationUtils.loadLayoutAnimation(holder.binding.root.context, R.anim.slide_from_right)
        holder.binding.linearLayout.layoutAnimation = animation

        holder.binding.apply {

            // the first slot is an invisible placeholder
            if(list[i] == null) root.visibility = View.INVISIBLE else {

                // Recycled holders may have been the invisible placeholder, so visibility is reset
                // explicitly.
                root.visibility = View.VISIBLE

                val bannerGift = list[i]
                bannerGift?.let {
                    image1.loadProfile(it.receiverUser)
                    image2.loadProfile(it.sender)
                    imag3.loadImage(it.decoration)
                    count.text = "X" + it.counter.toString()
                }

            }
        }

    }

    override fun getItemCount(): Int = list.size

    fun add(sender: User, receiverUser: User, decoration: String, counter:Int){
        // Example: the first add on an empty list inserts null at 0 and the banner at 1, giving
        // two notifications; later adds append only.
        if (list.isEmpty()){
            list.add(0,null)
            notifyItemInserted(0)
        }
        list.add(GiftAnimatorClass(sender, receiverUser, decoration,counter))
        notifyItemInserted(list.size - 1)

    }

    /**
     * The argument is ignored: index 1 is always removed. With only the placeholder left (size 1),
     * nothing happens and the placeholder is never removed.
     */
    fun removeAt(i: Int){
        if (list.size > 1){
            list.removeAt(1)
            notifyItemRemoved(1)
        }
    }

}
