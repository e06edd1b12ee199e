/*
 * Shows active banner entries as cards in a RecyclerView. setList copies a new list into the
 * adapter's own members and redraws every row, onCreateViewHolder inflates one card layout, and
 * ViewHolder.bind fills each card's images, texts and type badge from one ActiveBannerData.
 * Tapping a card joins that banner's room through SocketEventsHelper when the room has a uid.
 */
package com.calvemex.lite.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ActiveItemLayoutBinding
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.network.data.ActiveBannerData

class ActiveHomeAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list owned by the adapter; only setList changes it, so getItemCount and
     * onBindViewHolder always read the same contents.
     */
    private val members=ArrayList<ActiveBannerData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ActiveItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        )
    }

    inner class ViewHolder(val binding: ActiveItemLayoutBinding):RecyclerView.ViewHolder(binding.root){

        fun bind(item: ActiveBannerData) {
            // change active card design for active type
            binding.apply {
                root.setOnClickListener {
                    // The tap does nothing when the room has no uid; the item is captured at bind
                    // time, and a recycled card gets a fresh listener on its next bind.
                    item.room.uid?.let { uid ->
                        SocketEventsHelper.joinRoom(root.context, uid)
                    }
                }

                shapeimage.loadImage(item.image_path)
                currentRoomImage.loadImage(item.room.promotionalImagePath?: "")
                activeName.text=item.subject_name ?: ""
                activeRoomId.text="Room ID : ${item.room.uid}"
                activeStartFrom.text="${root.context.getString(R.string.startFrom)} : ${item.starts_at}"
                // Label, colon, then the hours value followed directly by the hour string with no
                // space between them.
                activeDuration.text="${root.context.getString(R.string.durationActive)} : ${item.period_in_hours}${root.context.getString(R.string.hour)}"

                // Picks the badge background from subject_type; types other than the four listed
                // have their background cleared.
                setActiveType(item.subject_type,activeType)

            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The adapter is typed to the base ViewHolder, so the type check is needed before bind; a
        // holder of any other type is left unbound.
        if (holder is ActiveHomeAdapter.ViewHolder)holder.bind(members[position])
    }

    /**
     * Replaces the items held with the given ones.
     */
    fun setList(members: List<ActiveBannerData>){
        // Items are copied into members, so later changes to the caller's list do not reach the
        // adapter until setList is called again.
        this.members.clear()
        this.members.addAll(members)
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int = members.size

    fun setActiveType(type:String, activeType: TextView){
        when(type){
            "activity"->{
                activeType.setBackgroundResource(R.drawable.activity_image)
            }
            "ad"->{
                activeType.setBackgroundResource(R.drawable.ad_image)
            }
            "party"->{
                activeType.setBackgroundResource(R.drawable.party_active)
            }
            "paragraph"->{
                activeType.setBackgroundResource(R.drawable.paragraph)
            }
            else->{
                // Clearing matters because rows are recycled: without it an unlisted type would
                // keep the badge of the item that view showed before.
                activeType.setBackgroundResource(0)
            }
        }
    }
}
