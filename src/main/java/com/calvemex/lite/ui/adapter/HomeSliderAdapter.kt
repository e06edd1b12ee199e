/*
 * Shows banner images in a slider. The holder's touch listener passes each press and release
 * action code to ontouch. A click reads the item's action text and, when it contains "room", joins
 * that room through SocketEventsHelper using actionPath. The list can be given to the constructor
 * or replaced later with set.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ImageViewBinding
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.network.data.BannerDataItem

class HomeSliderAdapter(private var data: List<BannerDataItem?>?) :
    RecyclerView.Adapter<HomeSliderAdapter.ViewHolder>() {

    /**
     * Gets the MotionEvent action code for ACTION_DOWN and ACTION_UP only. Its Boolean result is
     * ignored.
     */
    var ontouch : ((Int) -> Boolean)? = null

    interface SliderUserInteractions {
        fun openUser(id: String)

        fun openRoom(id: String, name: String)
    }

    inner class ViewHolder(val binding: ImageViewBinding) : RecyclerView.ViewHolder(binding.root) {
        val ACTION_TYPE_USER = "user"
        val ACTION_TYPE_ROOM = "room"
        val ACTION_TYPE_URL = "url"

        val EXTRA_URL = "url"
        val EXTRA_TITLE = "title"

        init {
            binding.root.setOnTouchListener(object : View.OnTouchListener{
                override fun onTouch(p0: View?, event: MotionEvent?): Boolean {

                    when (event?.action) {
                        MotionEvent.ACTION_DOWN ->{ ontouch?.invoke(event.action) }

                        MotionEvent.ACTION_UP -> { ontouch?.invoke(event.action) }
                    }

                    // Returning false leaves the touch unconsumed, so the click listener below
                    // still receives the tap.
                    return false
                }
            })

            binding.root.setOnClickListener {
                // bindingAdapterPosition is negative while the row has no adapter position, and
                // this guard keeps get from receiving -1.
                if (bindingAdapterPosition < 0) return@setOnClickListener
                val item = data?.get(bindingAdapterPosition)

                if (item?.action.isNullOrEmpty()) return@setOnClickListener
                // The action is matched by substring in the order url, room, user, so the first
                // match wins.
                if (item?.action!!.contains(ACTION_TYPE_URL)) {
                    val url = item.actionPath

                } else if (item.action.contains(ACTION_TYPE_ROOM)) {
                    item.actionPath?.let { SocketEventsHelper.joinRoom(binding.root.context, it) }
                } else if (item.action.contains(ACTION_TYPE_USER)) {
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ImageViewBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    ).run {
        ViewHolder(
            this
        )
    }

    /**
     * A null list gives zero rows.
     */
    override fun getItemCount(): Int = data?.size ?: 0


    override fun onBindViewHolder(holder: ViewHolder, p: Int) {
        holder.binding.run {
            // A null item skips image loading for that row.
            data?.get(p)?.let {
                imageView.loadImage(it.imagePath)
            }
        }
    }

    /**
     * The list is kept by reference and all rows are redrawn.
     */
    fun set(slider: List<BannerDataItem?>?) {
        data = slider
        notifyDataSetChanged()
    }
}
