/*
 * Shows a room layout of thirteen seat views, filling each one from RoomService.chairsLiveData and
 * pulsing the seats of users reported as speaking. newInstance packs an optional list of seat
 * numbers, two icon ids and a theme into the arguments, and onViewCreated reads them back to
 * choose one of two paths. With a non-empty seat list, each view shows a chosen seat and pulses
 * are matched by view tag. Otherwise view n shows list entry n−1 and pulses are matched by seat
 * order. Both paths store a receiver in broadcastReceiver and register it for
 * "ACTION_USER_SPEAKING".
 */
package com.calvemex.lite.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.calvemex.lite.R
import com.calvemex.lite.databinding.FragmentChairs13Binding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.data.ChairItem
import com.calvemex.lite.services.RoomService

/**
 * The base class inflates FragmentChairs13Binding through the passed reference, and binding is
 * nullable, so every view access here goes through binding or a null check.
 */
class FragmentChairs13 :
    ChairBaseFragment<FragmentChairs13Binding>(FragmentChairs13Binding::inflate) {
    companion object {
        /**
         * An empty seat list counts as no list, so the icons are dropped too;
         * newInstance(arrayListOf(), 5, 6) stores neither "teams" nor "icon" nor "icon2", and the
         * fragment takes the positional path.
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null
        ): FragmentChairs13 {
            val fragment = FragmentChairs13()
            val bundle = Bundle()
            // The icon ids are stored only alongside a seat list, because only the seat-list
            // observer reads them.
            if (chairs != null && chairs.isNotEmpty()) {
                bundle.putIntegerArrayList("teams", chairs)
                if (chairEmpty != null)
                    bundle.putInt("icon", chairEmpty)
                if (chairClosed != null)
                    bundle.putInt("icon2", chairClosed)
            }

            // The theme is independent of the seat list and is stored whenever it is given.
            if (chairTheme != null)
                bundle.putString("chairTheme", chairTheme)

            // A bundle is always attached, even an empty one, so fragments built here always reach
            // the argument lookups in onViewCreated.
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Uses only the current pk value; when it is null, the badges keep their state. A null started
     * counts as false and hides every badge, while the PK background is applied whether or not the
     * match has started.
     */
    private fun checkForPKStarted() {
        RoomService.pkMutableLiveData.value?.let { pk ->
            binding?.chair1?.karizma?.isVisible = pk.started == true
            binding?.chair2?.karizma?.isVisible = pk.started == true
            binding?.chair3?.karizma?.isVisible = pk.started == true
            binding?.chair4?.karizma?.isVisible = pk.started == true
            binding?.chair5?.karizma?.isVisible = pk.started == true
            binding?.chair6?.karizma?.isVisible = pk.started == true
            binding?.chair7?.karizma?.isVisible = pk.started == true
            binding?.chair8?.karizma?.isVisible = pk.started == true
            binding?.chair9?.karizma?.isVisible = pk.started == true
            binding?.chair10?.karizma?.isVisible = pk.started == true
            binding?.chair11?.karizma?.isVisible = pk.started == true
            binding?.chair12?.karizma?.isVisible = pk.started == true
            binding?.chair13?.karizma?.isVisible = pk.started == true
            binding?.chair1?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair2?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair3?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair4?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair5?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair6?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair7?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair8?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair9?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair10?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair11?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair12?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair13?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }

    /**
     * The seat list, when present, decides both how seats are filled and how speaking pulses find
     * their view, so both choices are made together here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment created without newInstance has no arguments and falls back to the positional
        // layout.
        if (this.arguments != null) {
            val teams = arguments?.getIntegerArrayList("teams")
            if (teams != null && teams.isNotEmpty()) {
                loadObserver(arguments?.getIntegerArrayList("teams"))
                setupPKAudioPulse()
            } else {
                loadObserver()
                setupAudioPulse()
            }
        } else {
            loadObserver()
            setupAudioPulse()
        }
        // The theme is read after the observers are set up and may be null when none was passed.
        val chairTheme = arguments?.getString("chairTheme")

        binding?.chairBk?.loadImage(chairTheme)
    }


    /**
     * View k shows list[teams[k−1] − 1]. For example, with teams = [3, 1, …], chair1 shows list[2]
     * and chair2 shows list[0]. When teams is null, every view falls back to index 0.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        RoomService.chairsLiveData?.let {

            // Clearing earlier observers on this view lifecycle first keeps repeated calls from
            // stacking several handlers on the same data.
            it.removeObservers(viewLifecycleOwner)
            it.observe(viewLifecycleOwner) { list ->
                if (list != null && list.isNotEmpty() && this.binding != null)
                    // An index error inside this block, from a short seat list or a seat number
                    // beyond the list, is caught and logged. Seats already set keep their new
                    // state, and checkForPKStarted is skipped for that update.
                    try {
                        // Lists with fewer than four entries are ignored, leaving the seats as
                        // they were.
                        if (list.size < 4) return@observe
                        // Team entries are 1-based chair numbers
                        val emptyIcon = arguments?.getInt("icon", -1) ?: -1
                        val closedIcon = arguments?.getInt("icon2", -1) ?: -1

                        setUpChair(binding!!.chair1, list[teams?.get(0)?.minus(1) ?: 0],emptyIcon, closedIcon)
                        setUpChair(binding!!.chair2, list[teams?.get(1)?.minus(1) ?: 0],emptyIcon, closedIcon)
                        setUpChair(binding!!.chair3, list[teams?.get(2)?.minus(1) ?: 0],emptyIcon, closedIcon)
                        setUpChair(binding!!.chair4, list[teams?.get(3)?.minus(1) ?: 0],emptyIcon, closedIcon)
                        setUpChair(binding!!.chair5, list[teams?.get(4)?.minus(1) ?: 0],emptyIcon, closedIcon)
                        setUpChair(binding!!.chair6, list[teams?.get(5)?.minus(1) ?: 0],emptyIcon, closedIcon)
                        setUpChair(binding!!.chair7, list[teams?.get(6)?.minus(1) ?: 0],emptyIcon, closedIcon)
                        setUpChair(binding!!.chair8, list[teams?.get(7)?.minus(1) ?: 0],emptyIcon, closedIcon)
                        setUpChair(binding!!.chair9, list[teams?.get(8)?.minus(1) ?: 0],emptyIcon, closedIcon)
                        setUpChair(binding!!.chair10, list[teams?.get(9)?.minus(1) ?: 0],emptyIcon, closedIcon)
                        setUpChair(binding!!.chair11, list[teams?.get(10)?.minus(1) ?: 0],emptyIcon, closedIcon)
                        setUpChair(binding!!.chair12, list[teams?.get(11)?.minus(1) ?: 0],emptyIcon, closedIcon)
                        setUpChair(binding!!.chair13, list[teams?.get(12)?.minus(1) ?: 0],emptyIcon, closedIcon)
                        // The PK badges are refreshed only here, after each chair list update, so
                        // they follow the pk state as of the latest seat change.
                        checkForPKStarted()
                    } catch (e: Throwable) {
                        logE(e, tag = "FragmentChairs5", method = "setup chairs")
                    }
            }
        }
    }

    /**
     * Positional mapping: entry i goes to view i+1, using the setUpChair form without icon ids.
     */
    private fun loadObserver() {
        RoomService.chairsLiveData?.let {
            it.removeObservers(viewLifecycleOwner)
            it.observe(viewLifecycleOwner) { list ->
                if (list != null && list.isNotEmpty() && this.binding != null)
                    // A list shorter than thirteen entries throws at the first missing index. The
                    // error is caught and logged, and the earlier views stay updated.
                    try {
                        setUpChair(binding!!.chair1, list[0])
                        setUpChair(binding!!.chair2, list[1])
                        setUpChair(binding!!.chair3, list[2])
                        setUpChair(binding!!.chair4, list[3])
                        setUpChair(binding!!.chair5, list[4])
                        setUpChair(binding!!.chair6, list[5])
                        setUpChair(binding!!.chair7, list[6])
                        setUpChair(binding!!.chair8, list[7])
                        setUpChair(binding!!.chair9, list[8])
                        setUpChair(binding!!.chair10, list[9])
                        setUpChair(binding!!.chair11, list[10])
                        setUpChair(binding!!.chair12, list[11])
                        setUpChair(binding!!.chair13, list[12])
                    } catch (e: Throwable) {
                        logE(e, tag = "FragmentChairs5", method = "setup chairs")
                    }
            }
        }
    }

    /**
     * Each broadcast carries integer user ids under "speakers". Every occupied seat in the current
     * chair list whose numeric user id is in that list pulses the view whose number equals its
     * order.
     */
    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {

                val speakersList = intent?.getIntegerArrayListExtra("speakers")

                RoomService.chairsLiveData?.let {
                    it.value?.forEach { room_chair ->
                        if (room_chair.user_id.isNullOrEmpty() || room_chair.user_id == "null")
                            return@forEach
                        if (speakersList?.contains(room_chair.user_id?.toInt()) == true)
                            // An order outside 1..13 matches no branch, and nothing pulses for
                            // that seat.
                            when (room_chair.order) {
                                1 -> playPulse(binding?.chair1)
                                2 -> playPulse(binding?.chair2)
                                3 -> playPulse(binding?.chair3)
                                4 -> playPulse(binding?.chair4)
                                5 -> playPulse(binding?.chair5)
                                6 -> playPulse(binding?.chair6)
                                7 -> playPulse(binding?.chair7)
                                8 -> playPulse(binding?.chair8)
                                9 -> playPulse(binding?.chair9)
                                10 -> playPulse(binding?.chair10)
                                11 -> playPulse(binding?.chair11)
                                12 -> playPulse(binding?.chair12)
                                13 -> playPulse(binding?.chair13)
                            }

                    }
                }

            }
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. With no context
        // attached, the receiver is stored but not registered.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Same speaker check as setupAudioPulse, but a seat is matched to a view by comparing its
     * order as text with each view's tag. This lets a reordered seat list still pulse the right
     * view.
     */
    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {

                val speakersList = intent?.getIntegerArrayListExtra("speakers")

                RoomService.chairsLiveData?.let {
                    it.value?.forEach { room_chair ->
                        if (room_chair.user_id.isNullOrEmpty() || room_chair.user_id == "null")
                            return@forEach
                        if (
                            speakersList?.contains(
                                room_chair.user_id?.toInt()
                            ) == true
                        )
                            // Chair views are tagged with the order of the seat they show
                            when (room_chair.order.toString()) {
                                binding?.chair1?.root?.tag.toString() -> playPulse(binding?.chair1)
                                binding?.chair2?.root?.tag.toString() -> playPulse(binding?.chair2)
                                binding?.chair3?.root?.tag.toString() -> playPulse(binding?.chair3)
                                binding?.chair4?.root?.tag.toString() -> playPulse(binding?.chair4)
                                binding?.chair5?.root?.tag.toString() -> playPulse(binding?.chair5)
                                binding?.chair6?.root?.tag.toString() -> playPulse(binding?.chair6)
                                binding?.chair7?.root?.tag.toString() -> playPulse(binding?.chair7)
                                binding?.chair8?.root?.tag.toString() -> playPulse(binding?.chair8)
                                binding?.chair9?.root?.tag.toString() -> playPulse(binding?.chair9)
                                binding?.chair10?.root?.tag.toString() -> playPulse(binding?.chair10)
                                binding?.chair11?.root?.tag.toString() -> playPulse(binding?.chair11)
                                binding?.chair12?.root?.tag.toString() -> playPulse(binding?.chair12)
                                binding?.chair13?.root?.tag.toString() -> playPulse(binding?.chair13)
                            }

                    }
                }

            }
        }
        // Registration matches setupAudioPulse, so exactly one of the two receivers is stored in
        // broadcastReceiver for this view.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }
}
