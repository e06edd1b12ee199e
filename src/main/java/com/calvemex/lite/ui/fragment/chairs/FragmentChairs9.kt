/*
 * Shows a nine-seat room layout whose chair views follow the room's shared chair list and flash a
 * pulse on seats whose users are speaking. newInstance packs an optional team order, icons and a
 * background theme into arguments, and onViewCreated reads them to choose one of two paths.
 * Without a team list, chair view N shows list entry N-1, and pulses are routed by each chair's
 * order number. With a team list, each view shows the entry named by its 1-based team value, the
 * PK markers are refreshed, and pulses are routed by matching the order against each view's root
 * tag. Both paths read RoomService.chairsLiveData, so that one list drives both drawing and pulse
 * lookup.
 */
package com.calvemex.lite.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.calvemex.lite.R
import com.calvemex.lite.databinding.FragmentChairs9Binding
import com.calvemex.lite.helper.loadImageNoHolder
import com.calvemex.lite.helper.logE
import com.calvemex.lite.services.RoomService

/**
 * Every access to binding goes through ?., so an update that arrives while binding is null does
 * nothing instead of failing.
 */
class FragmentChairs9 :
    ChairBaseFragment<FragmentChairs9Binding>(FragmentChairs9Binding::inflate) {

    companion object {
        /**
         * Icons are stored only together with a non-empty chair list, so icons passed without
         * chairs are dropped. The theme is stored either way. An empty list is treated like null,
         * which sends onViewCreated down the plain path.
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null,
        ): FragmentChairs9 {

            val fragment = FragmentChairs9()
            val args = Bundle()
            if (!chairs.isNullOrEmpty()) {
                args.putIntegerArrayList("teams", chairs)
                chairEmpty?.let { args.putInt("icon", it) }
                chairClosed?.let { args.putInt("icon2", it) }
            }
            chairTheme?.let {
                args.putString("chairTheme", it)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A non-empty "teams" list decides the mode, and the observer and the receiver are always
     * chosen as a matching pair. A missing arguments bundle falls back to the plain pair.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val teams = it.getIntegerArrayList("teams")
            if (!teams.isNullOrEmpty()) {
                loadObserver(it.getIntegerArrayList("teams"))
                setupPKAudioPulse()
            } else {
                loadObserver()
                setupAudioPulse()
            }
        } ?: kotlin.run {
            loadObserver()
            setupAudioPulse()
        }

        // Because let is used without ?., loadImageNoHolder is still called, with a null string,
        // when no theme was given.
        arguments?.getString("chairTheme").let {
            binding?.chairBk?.loadImageNoHolder(it)
        }
    }

    /**
     * This only acts when a PK state value exists. With none, the markers keep whatever visibility
     * they already had.
     */
    private fun checkForPKStarted() {
        RoomService.pkMutableLiveData.value?.let {
            // started is compared with true, so a null flag hides the markers just as false does.
            val visibility = if (it.started == true) View.VISIBLE else View.GONE
            binding?.chair1?.karizma?.visibility = visibility
            binding?.chair2?.karizma?.visibility = visibility
            binding?.chair3?.karizma?.visibility = visibility
            binding?.chair4?.karizma?.visibility = visibility
            binding?.chair5?.karizma?.visibility = visibility
            binding?.chair6?.karizma?.visibility = visibility
            binding?.chair7?.karizma?.visibility = visibility
            binding?.chair8?.karizma?.visibility = visibility
            binding?.chair9?.karizma?.visibility = visibility

            binding?.chair1?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair2?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair3?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair4?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair5?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair6?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair7?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair8?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair9?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }
    /**
     * Team values are 1-based positions in the chair list. With teams [3, 1, ...], chair1 shows
     * entry 2 and chair2 shows entry 0, and a null team list makes every view show entry 0. Both
     * icon arguments default to -1 when absent.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        RoomService.chairsLiveData?.apply {
            // Removing all observers tied to viewLifecycleOwner first keeps repeated calls from
            // stacking callbacks that would redraw the chairs several times per update.
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner, {
                if (!it.isNullOrEmpty()) {
                    binding?.apply {
                        runCatching {
                            // return@apply leaves the binding block before any chair is drawn. A
                            // list of one to three entries therefore changes nothing, and
                            // checkForPKStarted is not reached.
                            if (it.size < 4) return@apply
                            // An index past the end of teams or of the chair list throws here or
                            // in a later call. runCatching logs it, chairs already set keep their
                            // update, and the remaining calls, including checkForPKStarted, are
                            // skipped.
                            setUpChair(
                                chair1,
                                it[(teams?.get(0)?.let { it1 -> it1 - 1 }) ?: 0],
                                arguments?.getInt("icon", -1) ?: -1,
                                arguments?.getInt("icon2", -1) ?: -1,
                            )
                            setUpChair(
                                chair2,
                                it[(teams?.get(1)?.let { it1 -> it1 - 1 }) ?: 0],
                                arguments?.getInt("icon", -1) ?: -1,
                                arguments?.getInt("icon2", -1) ?: -1,
                            )
                            setUpChair(
                                chair3,
                                it[(teams?.get(2)?.let { it1 -> it1 - 1 }) ?: 0],
                                arguments?.getInt("icon", -1) ?: -1,
                                arguments?.getInt("icon2", -1) ?: -1,
                            )
                            setUpChair(
                                chair4,
                                it[(teams?.get(3)?.let { it1 -> it1 - 1 }) ?: 0],
                                arguments?.getInt("icon", -1) ?: -1,
                                arguments?.getInt("icon2", -1) ?: -1,
                            )
                            setUpChair(
                                chair5,
                                it[(teams?.get(4)?.let { it1 -> it1 - 1 }) ?: 0],
                                arguments?.getInt("icon", -1) ?: -1,
                                arguments?.getInt("icon2", -1) ?: -1,
                            )
                            setUpChair(
                                chair6,
                                it[(teams?.get(5)?.let { it1 -> it1 - 1 }) ?: 0],
                                arguments?.getInt("icon", -1) ?: -1,
                                arguments?.getInt("icon2", -1) ?: -1,
                            )
                            setUpChair(
                                chair7,
                                it[(teams?.get(6)?.let { it1 -> it1 - 1 }) ?: 0],
                                arguments?.getInt("icon", -1) ?: -1,
                                arguments?.getInt("icon2", -1) ?: -1,
                            )
                            setUpChair(
                                chair8,
                                it[(teams?.get(7)?.let { it1 -> it1 - 1 }) ?: 0],
                                arguments?.getInt("icon", -1) ?: -1,
                                arguments?.getInt("icon2", -1) ?: -1,
                            )
                            setUpChair(
                                chair9,
                                it[(teams?.get(8)?.let { it1 -> it1 - 1 }) ?: 0],
                                arguments?.getInt("icon", -1) ?: -1,
                                arguments?.getInt("icon2", -1) ?: -1,
                            )
                            // This runs after every full redraw, so the PK markers are re-applied
                            // on each chair list update.
                            checkForPKStarted()
                        }.onFailure { th ->
                            th.logE("FragmentChairs5", "setup chairs")
                        }
                    }
                }
            })
        }
    }

    /**
     * View chairN always shows entry N-1. A list shorter than nine draws the seats it has, then
     * throws into the logged failure and leaves the remaining views unchanged.
     */
    private fun loadObserver() {
        RoomService.chairsLiveData?.apply {
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner, {
                if (!it.isNullOrEmpty())
                    binding?.apply {
                        runCatching {
                            setUpChair(chair1, it[0])
                            setUpChair(chair2, it[1])
                            setUpChair(chair3, it[2])
                            setUpChair(chair4, it[3])
                            setUpChair(chair5, it[4])
                            setUpChair(chair6, it[5])
                            setUpChair(chair7, it[6])
                            setUpChair(chair8, it[7])
                            setUpChair(chair9, it[8])
                        }.onFailure { th ->
                            th.logE("FragmentChairs5", "setup chairs")
                        }
                    }
            })
        }
    }

    /**
     * The receiver is kept in broadcastReceiver and handles "ACTION_USER_SPEAKING" broadcasts
     * whose "speakers" extra lists the user ids that are talking.
     */
    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context?, intent: Intent?) {
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                // The chair list's current value is read at broadcast time, so pulses follow the
                // latest seating. When there is no value, nothing pulses.
                RoomService.chairsLiveData
                    ?.value?.forEach { chair ->
                        if (chair.user_id.isNullOrEmpty() || chair.user_id == "null") return@forEach
                        if (speakers?.contains(chair.user_id?.toInt()) == true) {
                            // Orders outside 1 to 9 match no branch and get no pulse.
                            when (chair.order) {
                                1 -> playPulse(binding?.chair1)
                                2 -> playPulse(binding?.chair2)
                                3 -> playPulse(binding?.chair3)
                                4 -> playPulse(binding?.chair4)
                                5 -> playPulse(binding?.chair5)
                                6 -> playPulse(binding?.chair6)
                                7 -> playPulse(binding?.chair7)
                                8 -> playPulse(binding?.chair8)
                                9 -> playPulse(binding?.chair9)
                            }
                        }
                    }
            }
        }.also {
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app. With
            // no context attached, nothing is registered and no pulse plays.
            context?.registerReceiver(it, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
        }
    }

    /**
     * This follows the same flow as setupAudioPulse but locates the seat by text comparison,
     * because under a team order a chair's order number need not match its view's position.
     */
    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context?, intent: Intent?) {
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData
                    ?.value?.forEach { chair ->
                        if (chair.user_id.isNullOrEmpty() || chair.user_id == "null") return@forEach
                        if (speakers?.contains(chair.user_id?.toInt()) == true) {
                            // In PK mode a chair view is found by the order kept in its root tag
                            when (chair.order.toString()) {
                                // Both sides are strings, so order 5 matches a view whose tag
                                // prints as "5". The first matching view wins, and an order that
                                // matches no tag pulses nothing.
                                binding?.chair1?.root?.tag.toString() -> playPulse(binding?.chair1)
                                binding?.chair2?.root?.tag.toString() -> playPulse(binding?.chair2)
                                binding?.chair3?.root?.tag.toString() -> playPulse(binding?.chair3)
                                binding?.chair4?.root?.tag.toString() -> playPulse(binding?.chair4)
                                binding?.chair5?.root?.tag.toString() -> playPulse(binding?.chair5)
                                binding?.chair6?.root?.tag.toString() -> playPulse(binding?.chair6)
                                binding?.chair7?.root?.tag.toString() -> playPulse(binding?.chair7)
                                binding?.chair8?.root?.tag.toString() -> playPulse(binding?.chair8)
                                binding?.chair9?.root?.tag.toString() -> playPulse(binding?.chair9)
                            }
                        }
                    }
            }
        }.also {
            context?.registerReceiver(it, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
        }
    }
}
