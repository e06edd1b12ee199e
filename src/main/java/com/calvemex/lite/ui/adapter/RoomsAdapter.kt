/*
 * Builds the home room feed from one mixed list that holds an optional banner entry, an optional
 * fixed-rooms entry and ordinary rooms, and chooses a row layout from each entry's runtime type.
 * setSlider and setFixedRooms insert or replace those header entries near the top, while setAll
 * rebuilds the list from rooms plus the stored banner. The slider row hosts three child adapters
 * owned by this adapter: the gift wall, the banner pager and top members. setGifting feeds the
 * gift wall either directly or through a repeating coroutine. The chips in the fixed-rooms row
 * change the shared collection value and ask the owner to reload.
 */
package com.calvemex.lite.ui.adapter

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.calvemex.lite.R
import com.calvemex.lite.ROOM_TYPE
import com.calvemex.lite.databinding.ItemFixedRoomBinding
import com.calvemex.lite.databinding.ItemRoomsBinding
import com.calvemex.lite.databinding.ItemViewPager2Binding
import com.calvemex.lite.helper.AutoViewPagerScroller
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.playFromAsset
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.BannerResponse
import com.calvemex.lite.network.data.GiftingData
import com.calvemex.lite.network.data.Room
import com.calvemex.lite.network.data.TopInAdapter
import com.calvemex.lite.ui.activity.web_view.ActivityWebView
import com.calvemex.lite.utils.DiffCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

 /**
  * View type for any entry that is neither a Room nor a BannerResponse, which is how the
  * fixed-rooms list gets its row.
  */
 const val FIXED = 3
 const val SLIDER = 1
private const val ROOM = 2
private const val TAG = "RoomsAdapter"

class RoomsAdapter(
    private val onCollectionRefreshed: OnCollectionRefreshed? = null,
    val scope: CoroutineScope
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Entries are Room, BannerResponse or the ArrayList<Room> held in fixedRooms; getItemViewType
     * and onBindViewHolder choose the row only from these runtime types.
     */
    private val roomsList = arrayListOf<Any?>()

    /**
     * Last banner passed to setSlider; setAll puts it back at index 0, so refreshing the rooms
     * keeps the slider row.
     */
    private var bannrer: BannerResponse? = null
    /**
     * Selected feed, either "trending" or "following"; every fixed-rooms holder shares it, and
     * selectedCollection exposes it.
     */
    private var collection: String = "trending"

    var OnLudoClick: ((String) -> Unit)? = null
    var OnSelectOverContribuation: ((String) -> Unit)? = null
    val giftingAdapter = GiftsWallAdapter()
    /**
     * Index in the current wall data of the last item handed to giftingAdapter; it stays -1 until
     * playAnimation first runs.
     */
    private var indexOfWallData = -1
    private var animationJob: Job? = null

    val ArrangAdapter = HomeArrangersAdapter()

    val topTrindingAdapter = TopTrindingAdapter()

    /**
     * Lists longer than two items rotate through the wall one at a time; two or fewer are shown at
     * once and any running rotation is stopped. A null input changes nothing.
     */
    fun setGifting(data: List<GiftingData>?) {
        if (data != null) {
            if (data.size > 2) {
                playAnimation(data as ArrayList<GiftingData>)
            } else {
                animationJob?.cancel()
                giftingAdapter.setData(data as ArrayList<GiftingData>)
            }
            // Rebinds every row so that the slider row picks up the new wall state.
            notifyDataSetChanged()

        }
    }

    /**
     * Cancelling the previous job first keeps only one loop feeding giftingAdapter. The loop runs
     * on the Main dispatcher in the scope given to the constructor, so it stops when the next call
     * cancels it or when that scope ends.
     */
    private fun playAnimation(wallData: ArrayList<GiftingData>) {

        animationJob?.cancel()

        indexOfWallData = 0
        // The first item is shown right away, so the wall is not empty during the first three
        // seconds.
        wallData.getOrNull(0)?.let {
            giftingAdapter.addNewItem(it)
        }


        // Start a coroutine
        animationJob = scope.launch(Dispatchers.Main) {


            while (true) {
                delay(3000)

                // The index wraps after the last item: with four items it runs 0, 1, 2, 3, 0 and
                // so on, one step every 3000 ms.
                indexOfWallData = if (indexOfWallData < wallData.size - 1) {
                    indexOfWallData + 1 // Move to the next item
                } else {
                    0 // Loop back to the first item
                }

                // Process the next item
                val modulo = wallData.getOrNull(indexOfWallData)
                // getOrNull gives null instead of throwing for an out-of-range index, so such a
                // step adds nothing.
                if (modulo != null) {
                    giftingAdapter.addNewItem(modulo)
                }


            }
        }
    }


    /**
     * Example: a banner at 0, the fixed-rooms list at 1 and rooms after that give SLIDER, FIXED,
     * ROOM, ROOM and so on.
     */
    override fun getItemViewType(position: Int): Int {
        return if (roomsList[position] is Room) {
            ROOM
        } else if (roomsList[position] is BannerResponse) {
            SLIDER
        } else
            FIXED
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ROOM) {

            RoomsViewHolder(
                ItemRoomsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

        } else if (viewType == SLIDER) {
            SliderViewHolder(
                ItemViewPager2Binding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else
            FixedRoomsViewHolder(
                ItemFixedRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
    }

    /**
     * Each branch checks both the entry type and the holder type, so a mismatched pair is left
     * unbound instead of failing a cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            roomsList[position] is Room && holder is RoomsViewHolder -> {
                holder.bind(roomsList[position] as Room)

            }

            roomsList[position] is BannerResponse && holder is SliderViewHolder -> {
                holder.adapter.setAll((roomsList[position] as BannerResponse).data)

            }

            roomsList[position] is ArrayList<*> && holder is FixedRoomsViewHolder -> {
                holder.bind(roomsList[position] as ArrayList<Room>)
            }
        }

    }

    override fun getItemCount(): Int {
        return roomsList.size
    }

    /**
     * The new list holds the stored banner at index 0 followed by the rooms. The fixed-rooms entry
     * is not included, so setFixedRooms has to run again afterwards to bring that row back.
     */
    fun setAll(data: ArrayList<Room>?) {
        val list = arrayListOf<Any?>()
        if (data != null)
            list.addAll(data)
        if (bannrer != null)
            list.add(0, bannrer!!)
        // The diff compares the new list with the current entries before they are replaced.
        val calculateDiff = DiffUtil.calculateDiff(DiffCallback(list, this.roomsList), true)
        this.roomsList.clear()
        this.roomsList.addAll(list)
        calculateDiff.dispatchUpdatesTo(this)
    }

    fun setSlider(data: BannerResponse?) {
        Log.d("RoomsAdapter", "setSlider: ")
        bannrer = data
        // If the top entry is not already a banner, the banner is inserted above it; otherwise it
        // replaces the old one in place, so at most one banner sits at the top.
        if (roomsList.isEmpty() || roomsList[0] !is BannerResponse) {
            roomsList.add(0, bannrer)
            notifyItemInserted(0)
        } else if (roomsList[0] is BannerResponse) {
            roomsList[0] = bannrer
            notifyItemChanged(0)
        }
    }

    private var fixedRooms: ArrayList<Room> = arrayListOf()


    /**
     * A null argument keeps the previous fixed rooms and only places the row again. The same
     * fixedRooms object is always stored, so its contents change in place while the entry itself
     * stays the same object.
     */
    fun setFixedRooms(data: ArrayList<Room>?) {
        if (data != null) {
            fixedRooms.clear()
            fixedRooms.addAll(data)
        }

        // With no header yet (an empty list or a room at the top), the fixed row becomes the first
        // entry.
        if (roomsList.isEmpty() || roomsList[0] is Room) {
            roomsList.add(0, fixedRooms)
            notifyItemInserted(0)
        } else if (roomsList[0] is ArrayList<*>) {
            roomsList[0] = fixedRooms
            notifyItemChanged(0)
        } else {
            // The top entry here is a banner or another non-room value. For [banner] or [banner,
            // room, ...] the fixed row is inserted at 1, giving [banner, fixed, room, ...]; for
            // [banner, fixed, ...] it is replaced at 1.
            if (roomsList.size != 1 && (roomsList.size > 1 && roomsList[1] !is Room))
                if (roomsList.size > 1 && roomsList[1] is ArrayList<*>) {
                    roomsList[1] = fixedRooms
                    notifyItemChanged(1)
                } else {
                    Log.d("RoomsAdapter", "setFixedRooms: else ")
                }
            else {
                roomsList.add(1, fixedRooms)
                notifyItemInserted(1)
            }
        }
    }

    inner class FixedRoomsViewHolder(val binding: ItemFixedRoomBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each fixed-rooms holder owns its own small rooms adapter, which bind fills.
         */
        val adapter = RoomsSmallAdapter()

        init {
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.adapter = adapter

            binding.chipTrend.setOnClickListener {
                // Tapping the chip that is already selected does nothing, so the owner is only
                // asked to reload when the feed actually changes.
                if (collection == "trending") {
                    return@setOnClickListener
                }
                selectChip(binding.chipTrend)
                unSelectChip(binding.chipFollowing)
                collection = "trending"
                // The callback takes no argument; the new value can be read through
                // selectedCollection.
                onCollectionRefreshed?.onCollectionRefreshed()
            }
            binding.chipFollowing.setOnClickListener {
                if (collection == "following")
                    return@setOnClickListener
                unSelectChip(binding.chipTrend)
                selectChip(binding.chipFollowing)
                collection = "following"
                onCollectionRefreshed?.onCollectionRefreshed()
            }
            // The game tile beside the chips quick-joins a room of the ludo game type.
            binding.root.findViewById<View>(R.id.ludo)?.setOnClickListener {
                OnLudoClick?.invoke(ROOM_TYPE.ludo.name)
            }
        }

        fun selectChip(chip: Chip) {
            chip.setTextColor(Color.WHITE)
            chip.setChipBackgroundColorResource(R.color.purple_500)
        }

        fun unSelectChip(chip: Chip) {
            chip.setTextColor(ContextCompat.getColor(chip.context, R.color.black))
            chip.setChipBackgroundColorResource(R.color.white)
        }

        fun bind(arrayList: ArrayList<Room>) {
            // Chip colours are applied again from collection, because a recycled holder may still
            // show the state from an earlier bind.
            adapter.setAll(arrayList)
            if (collection == "trending") {
                selectChip(binding.chipTrend)
                unSelectChip(binding.chipFollowing)
            } else if (collection == "following") {
                unSelectChip(binding.chipTrend)
                selectChip(binding.chipFollowing)
            }
        }
    }

    inner class RoomsViewHolder(val item: ItemRoomsBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {
            item.root.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The entry is checked again because the list mixes types and may have shifted
                // since the holder was bound.
                if (roomsList[bindingAdapterPosition] is Room) {
                    val uid = (roomsList[bindingAdapterPosition] as Room).uid
                    if (uid != null) {
                        SocketEventsHelper.joinRoom(it.context, uid)
                    }
                }
            }
        }

        fun bind(room: Room) {
            // Stopping before playing restarts the wave animation when a holder is recycled.
            item.svgaPlayer?.stopAnimation(false)
            item.svgaPlayer?.playFromAsset("playing_wave.svga")
            item.ivRoomImage.loadImage(room.promotionalImagePath, 600)
            item.title?.set(room.name)
            // A null isLocked counts as unlocked and hides the lock.
            item.isLocked.visibility = if (room.isLocked == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            item.country.loadImage(room.country?.flag)
            item.numberParticipant.set(room.participantsCount)
            item.typeOf?.apply {
                // Four known subject names each get their own icon; any other name, or a missing
                // subject, gets the generic icon.
                val id = when (room.subject?.name) {
                    "الدردشة" -> {
                        R.drawable.chatcat
                    }

                    "الحب" -> {
                        R.drawable.love
                    }

                    "الصداقة" -> {
                        R.drawable.friends
                    }

                    "فن" -> {
                        R.drawable.guitar
                    }

                    else -> {
                        R.drawable.other
                    }
                }
                setImageResource(id)
            }

        }
    }

    inner class SliderViewHolder(val binding: ItemViewPager2Binding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * A tapped banner opens its link in the in-app web view with a header and a back button.
         */
        val adapter = SliderAdapter { title, link ->
            ActivityWebView.newInstance(
                binding.root.context,
                title,
                link,
                ActivityWebView.WEB_VIEW_TYPE.WITH_HEADER_WITH_BACK
            )
        }

        init {

            binding.wallViewPager.setHasFixedSize(true)
            // The gift wall adapter belongs to RoomsAdapter, so every slider holder shows the same
            // wall that setGifting feeds.
            binding.wallViewPager.adapter = giftingAdapter

            binding.viewPager2.adapter = adapter
            // A new scroller starts for each holder that is created; the top-members pager below
            // uses a 7000 ms interval.
            AutoViewPagerScroller(binding.viewPager2).start()
            binding.dotIndicator.setViewPager2(binding.viewPager2)

            binding.topMemberViewPager.adapter = topTrindingAdapter

            // Top members always open the fixed trending page, whatever link is passed
            topTrindingAdapter.onOpenLink = { title, link ->
                ActivityWebView.newInstance(
                    binding.root.context,
                    title,
                    "https://portal.example/app/app-trending/",
                    ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_WITH_HEADER_WITH_BACK
                )
            }

            AutoViewPagerScroller(binding.topMemberViewPager, 7000).start()


        }
    }

    /**
     * Read-only access to collection for code that reacts to OnCollectionRefreshed.
     */
    val selectedCollection: String
        get() = collection

    companion object {
        var type: String = ""
    }

    interface OnCollectionRefreshed {
        fun onCollectionRefreshed()
    }

    /**
     * All rows are rebound after the top members change, so the slider row shows the new data.
     */
    fun setAllSender(users: ArrayList<TopInAdapter>) {
        topTrindingAdapter.setAllSender(users)

        notifyDataSetChanged()
    }
}
