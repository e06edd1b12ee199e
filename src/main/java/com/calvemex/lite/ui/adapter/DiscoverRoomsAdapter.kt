/*
 * Adapter for a discover list that mixes one header row of type COUNTRIES with room rows in a
 * single RecyclerView. Setters feed shared lists: the countries list becomes the header, rooms
 * become rows, and fixed rooms, topics, tweets and gifts feed the header's inner views. The header
 * holder reads members and topices only once, when it is created, so those two setters must run
 * before that holder is built. The tweet ticker and the gift-wall bounce run as coroutines in the
 * given scope until it is cancelled. A top-level extension separately loops a RecyclerView through
 * its positions.
 */
package com.calvemex.lite.ui.adapter

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.calvemex.lite.R
import com.calvemex.lite.databinding.DiscoverRoomsItemBinding
import com.calvemex.lite.databinding.ItemRoomDiscoverBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.playFromAsset
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.setCurrentItemCustom
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.network.data.CountryItem
import com.calvemex.lite.network.data.DataTweet
import com.calvemex.lite.network.data.GiftingData
import com.calvemex.lite.network.data.Room
import com.calvemex.lite.network.data.SubjectsDataItem
import com.calvemex.lite.ui.fragment.home.FirstItemAnimator
import com.calvemex.lite.utils.DiffCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.calvemex.lite.helper.smoothScrollToPositionCustom

/**
 * View type for every row that is not a Room, including the country list header.
 */
const val COUNTRIES = 1

private const val ROOM: Int = 2
private const val TAG: String = "DiscoverRoomsAdapter"

/**
 * Each call creates its own runnable, so calling this twice runs two independent
 * scroll loops on the same list.
 */
fun RecyclerView.startRecyclerViewAutoScroll(duration: Long) {
    // Starts after 200 ms and reschedules itself. With a null adapter, count == null is false and
    // count < -1 is false, so it stops without rescheduling. With 3 items it targets 1, 2 and 3,
    // then resets to 0 and targets 1 again.
    postDelayed(object : Runnable {

        var count = 0
        val recyclerView = this@startRecyclerViewAutoScroll
        // Gap between reschedules. It does not depend on the scroll duration, so a new scroll can
        // start before the last one ends.
        val recyclerViewScrollDelay = 200L

        override fun run() {
            // reset count
            if (count == recyclerView.adapter?.itemCount) {
                count = 0
            }

            // scroll recycler view to next position
            if (count < recyclerView.adapter?.itemCount ?: -1) {
                recyclerView.smoothScrollToPositionCustom(++count, duration)

                // run again after defined scroll delay
                recyclerView.postDelayed(this, recyclerViewScrollDelay)
            }
        }
    }, 200L)
}

/**
 * Coroutines are launched in scope, so cancelling scope stops the tweet ticker and every header
 * bounce loop.
 */
class DiscoverRoomsAdapter( val onTabSelectedListener: OnTabSelectedListener,val scope: CoroutineScope) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds Room objects and the countries list object itself. Row types come from these runtime
     * types.
     */
    private val roomsList = arrayListOf<Any>()
    val broadCastAdapter = AdapterBraodCast()
    val giftingAdapter = GiftsWallAdapter()

    /**
     * Read only in CountriesViewHolder's init, so changes after the header is created do not reach
     * an existing header.
     */
    var members = ArrayList<Room>()
    private var commonCoutries = ArrayList<CountryItem>()
    private var tweetsData = ArrayList<DataTweet>()
    private var wallData = ArrayList<GiftingData>()
    /**
     * -1 means the tweet ticker has not started. It is never set back, so the ticker starts at
     * most once per adapter.
     */
    private var indexOfWallData = -1
    private var topices = ArrayList<SubjectsDataItem>()

    /**
     * Tab views are children of the TabLayout's first child. Each one gets a right margin of 10
     * pixels.
     */
    private fun setTabMargin(index: Int, tabLayout: TabLayout) {
        val layout = tabLayout.getChildAt(0) as ViewGroup
        val tab = layout.getChildAt(index)
        val layoutParams = tab.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, 0, 10, 0)
        tab.requestLayout()
    }

    override fun getItemViewType(position: Int): Int =
        if (roomsList[position] is Room) ROOM else COUNTRIES

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ROOM) {
            val binding = ItemRoomDiscoverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RoomsViewHolder(binding)
        } else {
            val binding =
                DiscoverRoomsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CountriesViewHolder(binding)
        }
    }



    /**
     * If the row type and the holder class disagree, nothing is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            roomsList[position] is Room && holder is RoomsViewHolder ->
                holder.bind(roomsList[position] as Room)

            roomsList[position] is ArrayList<*> && holder is CountriesViewHolder ->
                holder.adapter.setAll(roomsList[position] as ArrayList<CountryItem>)
        }
    }

    override fun getItemCount(): Int = roomsList.size

    fun setFixedRooms(data: ArrayList<Room>?) {
        members.clear()
        data?.let { members.addAll(data) }
    }

    /**
     * Rebuilds the rows as the rooms with the countries list put first when it is non-empty. The
     * diff detects moves and runs while roomsList still holds the old rows. Null data leaves only
     * the header, or no rows at all.
     */
    fun setAll(data: ArrayList<Room>?) {
        val tempList = arrayListOf<Any>()
        data?.let { tempList.addAll(data) }
        if (commonCoutries.isNotEmpty()) tempList.add(0, commonCoutries)
        val res = DiffUtil.calculateDiff(DiffCallback(tempList, roomsList), true)
        roomsList.clear()
        roomsList.addAll(tempList)
        res.dispatchUpdatesTo(this)
    }

    /**
     * Appends rooms without touching the header. With 5 rows and 3 added, it notifies an insert of
     * 3 at index 5. Null data notifies a range of 0. Any exception from the notify call is
     * swallowed.
     */
    fun addAll(data: ArrayList<Room>?){
        val lastIndex = roomsList.size
        data?.let { roomsList.addAll(data) }

        runCatching {
            notifyItemRangeInserted(lastIndex, roomsList.size - lastIndex)
        }
    }

    /**
     * Null data keeps the previous countries but still places them. An empty list, or a Room
     * first, gets the header inserted at 0. A list at 0 is replaced and changed. Any other first
     * item sends the header to index 1: inserted when index 1 is a Room or missing, replaced when
     * it is a list, otherwise only logged.
     */
    fun setCommonCountries(data: ArrayList<CountryItem>?) {
        data?.let {
            commonCoutries.clear()
            commonCoutries.addAll(data)
        }

        if (roomsList.isNotEmpty() && roomsList[0] !is Room) {
            if (roomsList[0] is ArrayList<*>) {
                roomsList[0] = commonCoutries
                notifyItemChanged(0)
            } else {
                if (roomsList.size == 1 || roomsList.size > 1 && roomsList[1] is Room) {
                    roomsList.add(1, commonCoutries)
                    notifyItemInserted(1)
                } else {
                    if (roomsList.size > 1 && roomsList[1] is ArrayList<*>) {
                        roomsList[1] = commonCoutries
                        notifyItemChanged(1)
                    } else Log.d("DiscoverRoomsAdapter", "setFixedRooms: else ")
                }
            }
        } else {
            roomsList.add(0, commonCoutries)
            notifyItemInserted(0)
        }
    }

    /**
     * More than 3 tweets start the rotating ticker. Otherwise they are set directly. The list is
     * cast to ArrayList in both cases.
     */
    fun setTweets(data: List<DataTweet>?) {
        data?.let {
            if (it.size > 3)
                playAnimation(it as ArrayList<DataTweet>)
            else
                broadCastAdapter.setAll(it as ArrayList<DataTweet>)
        }

    }

    fun setWallGifs(data: List<GiftingData>?) {
        data?.let {
            // The wall shows the latest list; the pager bounce uses its size.
            wallData.clear()
            wallData.addAll(it)
            giftingAdapter.setData(wallData)
        }
    }

    /**
     * The parameter is the tweet list, which hides the gift field of the same name. It shows items
     * 0–2, then adds one every 3 s, 1000 times. With 5 tweets the indices run 3, 4, 0, 1, 2, 3 and
     * so on.
     */
    private fun playAnimation(wallData: ArrayList<DataTweet>) {
        if (indexOfWallData != -1) return
        indexOfWallData = 3
        broadCastAdapter.addNewItem(wallData[0])
        broadCastAdapter.addNewItem(wallData[1])
        broadCastAdapter.addNewItem(wallData[2])
        scope.launch(Dispatchers.Main) {
            repeat(1000) {
                delay(3000)
                broadCastAdapter.addNewItem(wallData[indexOfWallData])
                indexOfWallData = if (indexOfWallData < wallData.size - 1)   indexOfWallData + 1 else 0
            }
        }
    }

    /**
     * Keeps the given list reference. Null keeps the old topics.
     */
    fun addTopics(data: ArrayList<SubjectsDataItem>?) {
        data?.let { topices = it }
    }

    /**
     * All wiring happens in init, so it runs once per created holder. Binding only refreshes the
     * country list.
     */
    inner class CountriesViewHolder(val binding: DiscoverRoomsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val adapter = CommonCountriesAdapter()

        init {
            // Opens updateCountryFragment with country_status set to "show".
            binding.txtMore.setOnClickListener { view ->
                Bundle().apply {
                    putString("country_status", "show")
                }.let {
                    Navigation.createNavigateOnClickListener(
                        R.id.updateCountryFragment,
                        it).onClick(view)
                }
            }
            val specialAdapter = SpecialAdapter {
                it.uid?.let { uid -> SocketEventsHelper.joinRoom(binding.root.context, uid) }
            }

            binding.fixedRoom.adapter = specialAdapter
            specialAdapter.setAll(members)

            // Hides both fixed-room views when members was empty at creation time.
            if (members.isEmpty()) {
                binding.fixedRoom.visibility = View.GONE
                binding.FixwedRooms.visibility = View.GONE
            } else {
                binding.fixedRoom.visibility = View.VISIBLE
                binding.FixwedRooms.visibility = View.VISIBLE
            }

            //gifting gifts
            binding.wallViewPager.adapter = giftingAdapter

            binding.recCommonCountries.setHasFixedSize(true)
            binding.recCommonCountries.adapter = adapter
            binding.recCommonCountries.itemAnimator = FirstItemAnimator()

            //tweets Viewpage
            binding.tweetRv.apply {
                setHasFixedSize(true)
                adapter = broadCastAdapter
            }
            // steps the gifts wall back and forth, reversing direction at either end
            scope.launch (Dispatchers.Main){
                // wallData.size is read on each tick, so later setWallGifs calls change the bounce
                // range. Say there are 4 pages, the current item is 2, and each move lands within
                // the 2500 ms gap: the targets run 1, 0 (flip), 1, 2, 3 (flip), 2, and so on.
                var currentPage = 1
                repeat(Int.MAX_VALUE) {
                    delay(2500)
                    val nextPage = binding.wallViewPager.currentItem - currentPage
                    binding.wallViewPager.setCurrentItemCustom(nextPage, 2000)
                    if (nextPage <= 0 || nextPage >= wallData.size - 1) currentPage = -currentPage
                }

            }

            // Tabs are added in topic order, so the tab index equals the topic index that
            // setTabMargin and the listener rely on.
            topices.forEachIndexed { index, subjectsDataItem ->
                binding.tabLayout.newTab().setText(subjectsDataItem?.name).let {
                    binding.tabLayout.addTab(it)
                    setTabMargin(index, binding.tabLayout)
                }
            }

            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val newTopic = topices[tab.position]
                    // A null topic id is passed as the string "null".
                    onTabSelectedListener.select(newTopic?.id.toString())

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })


        }
    }

    inner class RoomsViewHolder(val item: ItemRoomDiscoverBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {
            // The position is looked up at click time, so clicks stay correct after inserts. Rows
            // that are leaving report NO_POSITION and are ignored.
            item.root.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (roomsList[bindingAdapterPosition] is Room)
                    (roomsList[bindingAdapterPosition] as Room).uid?.let { id ->
                        SocketEventsHelper.joinRoom(it.context, id)
                    }
            }
        }

        /**
         * Stops and restarts the wave animation so a recycled holder does not carry over its old
         * playback.
         */
        fun bind(it: Room) {
            item.svgaPlayer?.stopAnimation(false)
            item.svgaPlayer?.playFromAsset("playing_wave.svga")
            item.ivRoomImage.loadImage(it.promotionalImagePath, 600)
            item.title?.set(it.name)
            item.isLocked.visibility = if (it.isLocked == true) View.VISIBLE else View.GONE
            item.country.loadImage(it.country?.flag)
            item.numberParticipant.set(it.participantsCount)
            // Known subject names map to their own icons. Any other name, or null, falls back to
            // R.drawable.other.
            item.type.setImageResource(
                when (it.subject?.name) {
                    "الصداقة" -> R.drawable.friends
                    "الدردشة" -> R.drawable.chatcat
                    "الحب" -> R.drawable.love
                    "فن" -> R.drawable.guitar
                    else -> R.drawable.other
                }
            )
        }

    }

    /**
     * Receives the selected topic's id as a string whenever a header tab is selected.
     */
    interface OnTabSelectedListener {

        fun select(subjectId: String)
    }
}
