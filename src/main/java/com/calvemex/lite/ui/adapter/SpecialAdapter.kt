/*
 * Shows rooms as promotional cards and passes a tapped card's Room to onClicked. setAll diffs the
 * incoming list against the current one before swapping the contents, so only rows that changed
 * are updated. Each bound card restarts a looping wave animation from an asset and picks a subject
 * icon from the room's subject name.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.SpecialItemBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.playFromAsset
import com.calvemex.lite.network.data.Room
import com.calvemex.lite.network.data.SubjectsDataItem
import com.calvemex.lite.utils.DiffCallback

class SpecialAdapter(
    val onClicked: (Room) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept as the same instance, because setAll clears and refills it instead of reassigning.
     */
    private var members = ArrayList<Room>()

    private val subjectList = arrayListOf(
        SubjectsDataItem(
            "art",
            R.drawable.guitar,
            1
        ),
        SubjectsDataItem(
            "chat",
            R.drawable.chatcat,
            2
        ),
        SubjectsDataItem(
            "friendship",
            R.drawable.friends,
            3
        ),
        SubjectsDataItem(
            "love",
            R.drawable.love,
            4
        ),
        SubjectsDataItem(
            "other",
            R.drawable.other,
            5
        )
    )


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            SpecialItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // onCreateViewHolder only creates ViewHolder, so this check passes for every holder of
            // this adapter.
            holder.bind(members[position])
        }
    }

    fun setAll(members: ArrayList<Room>?) {
        // The diff must be computed before members is cleared, since it compares against the old
        // contents; true turns on move detection. A null argument leaves the list empty after the
        // swap.
        val result = DiffUtil.calculateDiff(DiffCallback(members, this.members), true)
        this.members.clear()
        members?.let { this.members.addAll(it) }
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount() = members.size

    inner class ViewHolder(val binding: SpecialItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Position is -1 while the row is being removed or is not laid out yet, and
                // indexing members with it would throw.
                if (adapterPosition == -1)
                    return@setOnClickListener

                val room = members[adapterPosition]
                onClicked(room)
            }
        }

        fun bind(item: Room) {
            binding.roomImageView.loadImage(item.promotionalImagePath)
            binding.textName.text = item.name
            binding.flag.loadImage(item.country?.flag)
            binding.desc.text = item.shortOverview
            binding.numberSubscribers.text = "${item.participantsCount}"

            // Stops any playback left on a recycled view before starting the asset again.
            binding.svgaPlayer.stopAnimation(false)
            binding.svgaPlayer.playFromAsset("playing_wave.svga")

            // The subject name is compared against fixed strings, and a null or unmatched name
            // falls back to the other icon.
            binding.type.setImageResource(
                when (item.subject?.name) {
                    "\u0641\u0646" -> R.drawable.guitar
                    "\u0627\u0644\u062f\u0631\u062f\u0634\u0629" -> R.drawable.chatcat
                    "\u0627\u0644\u0635\u062f\u0627\u0642\u0629" -> R.drawable.friends
                    "\u0627\u0644\u062d\u0628" -> R.drawable.love
                    else -> R.drawable.other
                }
            )
        }
    }
}
