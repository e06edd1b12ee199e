/*
 * Shows a list of asset animation names, choosing for each row between a Lottie view and an SVGA
 * view by file suffix. Taps are reported by position through OnItemClickListener. The list is
 * given at construction and only read afterwards.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.GifImageBinding
import com.calvemex.lite.helper.playFromAsset

class GifAdapter(private val itemClicked: OnItemClickListener, private var audioArrayList: List<String>) : RecyclerView.Adapter<GifAdapter.viewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {

        val binding = GifImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return viewHolder(binding)

    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        // Example: "heart.json" shows the Lottie view and loads that asset into it, while
        // "heart.svga" shows the SVGA view; a name with neither suffix leaves both views
        // untouched.
        if (audioArrayList[position].endsWith("json")) {
            holder.binding.lottie.visibility = View.VISIBLE
            holder.binding.svga.visibility = View.GONE

            holder.binding.lottie.clearAnimation()
            if (audioArrayList[position].isNotEmpty()) {
                // Any exception thrown while loading the animation is discarded.
                try {
                    holder.binding.lottie.setAnimation(audioArrayList[position])
                } catch (_: Exception) {
                }
            }

        } else if (audioArrayList[position].endsWith("svga")) {
            // The SVGA view is stopped before the new asset plays, so a recycled holder does not
            // keep the previous row's animation running.
            holder.binding.svga.stopAnimation()
            holder.binding.lottie.visibility = View.GONE
            holder.binding.svga.visibility = View.VISIBLE
            holder.binding.svga.playFromAsset(audioArrayList[position])
        }

    }

    override fun getItemCount(): Int {
        return audioArrayList.size
    }

    inner class viewHolder(val binding: GifImageBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                if (adapterPosition > -1)
                    itemClicked.onItemClick(adapterPosition)

            }
        }

    }


    interface OnItemClickListener {
        fun onItemClick(pos: Int)
    }

}
