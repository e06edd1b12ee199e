/*
 * Shows a strip of ranked users, each with a profile image over rank-specific artwork and a title.
 * setAllSender replaces users and rebinds every row. bind loads the user's image and picks the
 * background, badge and title only from the holder's position, not from any field of the user.
 * Tapping a row calls onOpenLink when a callback has been assigned.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemTopTrindingBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.TopInAdapter

class TopTrindingAdapter : RecyclerView.Adapter<TopTrindingAdapter.TrindingHolder>() {
    /**
     * setAllSender replaces this list with the users it is given.
     */
    var users = ArrayList<TopInAdapter>()
    /**
     * Optional tap callback. When it is null, taps do nothing.
     */
    var onOpenLink: ((title: String, url: String) -> Unit)? = null

    inner class TrindingHolder(val binding: ItemTopTrindingBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Skips taps that arrive while the holder has no bound position.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onOpenLink?.invoke("title","url")


            }
        }

        fun bind(position: Int) {
            binding.userImg.loadImage(users[position].currentProfileImageUrl)
            // Artwork is chosen by position: each of positions 0 to 4 has a branch, and 3 and 4
            // use the same sultan resources. Positions 5 and above match no branch, so they get
            // only the profile image.
            when (position) {
                0 -> {
                    binding.background.setImageResource( R.drawable.home_billionair)
                    binding.coverUser.setImageResource(R.drawable.trend_billionair_tag)
                    binding.title.set(binding.root.context.getString(R.string.billionair))
                }

                1 -> {
                    binding.background.setImageResource( R.drawable.home_millionaira)
                    binding.coverUser.setImageResource(R.drawable.trend_millionaire_tag)
                    binding.title.set(binding.root.context.getString(R.string.millionaire))
                }

                2 -> {
                    binding.background.setImageResource(R.drawable.home_king)
                    binding.coverUser.setImageResource(R.drawable.trend_king_tag)
                    binding.title.set(binding.root.context.getString(R.string.king))
                }

                3 -> {
                    binding.background.setImageResource(R.drawable.home_sultan)
                    binding.coverUser.setImageResource(R.drawable.trend_sultan_tag)
                    binding.title.set(binding.root.context.getString(R.string.sultan))
                }

                4 -> {
                    binding.background.setImageResource(R.drawable.home_sultan)
                    binding.coverUser.setImageResource(R.drawable.trend_sultan_tag)
                    binding.title.set(binding.root.context.getString(R.string.sultan))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrindingHolder {
        val binding = ItemTopTrindingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TrindingHolder(binding)
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: TrindingHolder, position: Int) {
        holder.bind(position)
    }


    /**
     * Copies the given elements into users instead of keeping the caller's list. Later changes to
     * the argument therefore do not reach the adapter. notifyDataSetChanged then rebinds every
     * row.
     */
    fun setAllSender(list: ArrayList<TopInAdapter>) {
        users.clear()
        users.addAll(list)
        notifyDataSetChanged()
    }
}
