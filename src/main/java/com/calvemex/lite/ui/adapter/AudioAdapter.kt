/*
 * Lists audio tracks for picking or deleting. In adding mode each row shows an add button that
 * hands the track to the listener and removes the row. Otherwise a long press asks the listener to
 * start deleting, after which startDelete(true) shows checkboxes and taps toggle each track's
 * selected flag instead of reporting a click. The list is the caller's ArrayList, changed in
 * place.
 */
package com.calvemex.lite.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemMusicItemBinding
import com.calvemex.lite.network.data.ModelAudio

class AudioAdapter(
    context: Context,
    private val isAdding: Boolean,
    var onItemClickListener: OnItemClickListener?,
    var audioArrayList: ArrayList<ModelAudio>,
) :
    RecyclerView.Adapter<AudioAdapter.viewHolder>() {
    var context: Context = context
    private var canSelect = false

    inner class viewHolder(val binding: ItemMusicItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Visibility and listeners are set once per holder, since isAdding never changes; each
         * listener reads bindingAdapterPosition when the event fires, and -1 means the row is no
         * longer bound.
         */
        init {
            binding.ivMusicCurrentStatus.isVisible = this@AudioAdapter.isAdding
            binding.btnAdd.isVisible = isAdding
            binding.btnAdd.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener
                audioArrayList[bindingAdapterPosition]?.let { onItemClickListener?.onItemClick(it) }
                try {
                    audioArrayList.removeAt(bindingAdapterPosition)
                    notifyItemRemoved(bindingAdapterPosition)
                } catch (e: Exception) { }
            }
            binding.rootView.setOnLongClickListener{
                if (bindingAdapterPosition == -1) return@setOnLongClickListener false
                if (!this@AudioAdapter.isAdding) {
                    onItemClickListener?.startDeleting()
                }
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                true
            }
            binding.rootView.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener
                if (canSelect) {
                    // Comparing to false flips the flag: false becomes true and true becomes
                    // false.
                    audioArrayList[bindingAdapterPosition]?.selected = audioArrayList[bindingAdapterPosition]?.selected == false
                    notifyItemChanged(bindingAdapterPosition)
                } else {
                    audioArrayList[bindingAdapterPosition]?.let { onItemClickListener?.onItemClick(it) }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): viewHolder {
        return viewHolder(
            ItemMusicItemBinding.inflate(
                LayoutInflater.from(
                    viewGroup.context
                ), viewGroup, false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: viewHolder, i: Int) {
        holder.binding.tvMusicTitle.text = audioArrayList[i]?.audioTitle
        holder.binding.checkBox.isVisible = canSelect
        holder.binding.checkBox.isChecked = audioArrayList[i]?.selected == true

        // If building the duration text throws, the row falls back to showing the artist alone.
        runCatching {
            holder.binding.tvMusicDesc.text =
                convertTIme(audioArrayList[i]?.audioDuration?.toLong() ?: 0L) + " ," + audioArrayList[i]?.audioArtist
        }.onFailure {
            holder.binding.tvMusicDesc.text = audioArrayList[i]?.audioArtist
        }
    }

    private fun convertTIme(seconds: Long): String {
        // Treats the value as milliseconds despite the name: 185000 gives 185 seconds, shown as
        // 3:5 because the seconds are not zero-padded.
        return "${seconds / 1000 / 60}:${seconds / 1000 % 60}"
    }

    override fun getItemCount(): Int {
        return audioArrayList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun startDelete(startDelete: Boolean) {
        this.canSelect = startDelete
        // Every row is rebound so that checkbox visibility follows canSelect.
        notifyDataSetChanged()
    }
}
