/*
 * Shows eight chair views fed by RoomService.chairsLiveData, in one of two modes picked in
 * onViewCreated by whether newInstance stored a "teams" list. In plain mode, list entries 0..7
 * fill chairs 1..8 in order, and a speaking user's pulse is routed by chair.order. In PK mode, the
 * teams list maps each view to a list position, karizma badges follow the current PK state, and
 * pulses are routed by comparing chair.order with each view's root tag. Both modes store a
 * receiver in the base field broadcastReceiver and register it for "ACTION_USER_SPEAKING". Both
 * also load the chairTheme image into chairBk.
 */
package com.calvemex.lite.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.calvemex.lite.R
import com.calvemex.lite.databinding.FragmentChairs8Binding
import com.calvemex.lite.helper.loadImageNoHolder
import com.calvemex.lite.helper.logE
import com.calvemex.lite.services.RoomService

/**
 * The binding is nullable, so every view access first checks it. This lets callbacks that arrive
 * after the view is gone do nothing instead of crashing.
 */
class FragmentChairs8  : ChairBaseFragment<FragmentChairs8Binding>(FragmentChairs8Binding::inflate){


    companion object {
        /**
         * [chairs] holds, for chair views 1..8 in order, the 1-based position in the chair list.
         * [chairEmpty] and [chairClosed] are stored only when [chairs] is not empty.
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null
        ): FragmentChairs8 {
            val fragment = FragmentChairs8()
            val bundle = Bundle()
            // If chairs is null or empty, the icon values are dropped even when given, and
            // onViewCreated then chooses plain mode. For example, newInstance(arrayListOf(2, 1, 3,
            // 4, 5, 6, 7, 8), chairClosed = 5) stores "teams" and "icon2" but no "icon".
            if (!chairs.isNullOrEmpty()) {
                bundle.putIntegerArrayList("teams", chairs)
                chairEmpty?.let  { bundle.putInt("icon",  it) }
                chairClosed?.let { bundle.putInt("icon2", it) }
            }
            // The theme is stored in either mode, so the background loads whether or not teams
            // were given.
            chairTheme?.let { bundle.putString("chairTheme", it) }
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * For PK mode, view N shows chairs[teams[N-1] - 1]. For example, if teams starts with 3,
     * chair1 gets chairs[2]. A missing "icon" or "icon2" argument is passed to setUpChair as -1.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        RoomService.chairsLiveData?.apply {
            // Clearing earlier observers on this owner first means calling this again does not
            // stack duplicate callbacks.
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) { chairs ->
                if (chairs.isNullOrEmpty()) return@observe
                val b = binding ?: return@observe
                runCatching {
                    // Lists with fewer than four entries skip the whole update, including the
                    // karizma refresh. A short teams list or an out-of-range position throws
                    // partway through. The exception is logged below, and chairs already set keep
                    // their new values.
                    if (chairs.size < 4) return@runCatching
                    setUpChair(b.chair1, chairs[(teams?.get(0) ?: 1) - 1], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                    setUpChair(b.chair2, chairs[(teams?.get(1) ?: 1) - 1], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                    setUpChair(b.chair3, chairs[(teams?.get(2) ?: 1) - 1], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                    setUpChair(b.chair4, chairs[(teams?.get(3) ?: 1) - 1], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                    setUpChair(b.chair5, chairs[(teams?.get(4) ?: 1) - 1], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                    setUpChair(b.chair6, chairs[(teams?.get(5) ?: 1) - 1], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                    setUpChair(b.chair7, chairs[(teams?.get(6) ?: 1) - 1], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                    setUpChair(b.chair8, chairs[(teams?.get(7) ?: 1) - 1], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                    // This runs only when all eight setUpChair calls succeed, so the badges are
                    // refreshed after each full chair update.
                    checkForPKStarted()
                }.onFailure {
                    logE(it, "FragmentChairs5", "setup chairs")
                }
            }
        }
    }

    /**
     * Reads the PK value once and does not observe it. A null value leaves the badges untouched. A
     * started value of false or null hides them, and the background drawable is applied either
     * way.
     */
    private fun checkForPKStarted() {
        RoomService.pkMutableLiveData.value?.apply {
            val visibility = if (started == true) View.VISIBLE else View.GONE
            binding?.chair1?.karizma?.visibility = visibility
            binding?.chair2?.karizma?.visibility = visibility
            binding?.chair3?.karizma?.visibility = visibility
            binding?.chair4?.karizma?.visibility = visibility
            binding?.chair5?.karizma?.visibility = visibility
            binding?.chair6?.karizma?.visibility = visibility
            binding?.chair7?.karizma?.visibility = visibility
            binding?.chair8?.karizma?.visibility = visibility

            binding?.chair1?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair2?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair3?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair4?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair5?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair6?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair7?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair8?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }


    /**
     * Maps by position: safeList[0] goes to chair1, and so on. Entries past index 7 are ignored. A
     * list with five entries fills chairs 1 to 5, then throws at index 5, and the exception is
     * logged.
     */
    private fun loadObserver(){
        RoomService.chairsLiveData?.apply {
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) { safeList ->
                if (safeList.isNullOrEmpty()) return@observe
                val b = binding ?: return@observe
                runCatching {
                    setUpChair(b.chair1, safeList[0])
                    setUpChair(b.chair2, safeList[1])
                    setUpChair(b.chair3, safeList[2])
                    setUpChair(b.chair4, safeList[3])
                    setUpChair(b.chair5, safeList[4])
                    setUpChair(b.chair6, safeList[5])
                    setUpChair(b.chair7, safeList[6])
                    setUpChair(b.chair8, safeList[7])
                }.onFailure {
                    logE(it, "FragmentChairs5", "setup chairs")
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty teams list is treated the same as a missing one.
        val teams = arguments?.getIntegerArrayList("teams")
        if (teams.isNullOrEmpty()){
            loadObserver()
            setupAudioPulse()
        }else{
            loadObserver(teams)
            setupPKAudioPulse()
        }
        val chairTheme = arguments?.getString("chairTheme")
        binding?.chairBk?.loadImageNoHolder(chairTheme)
    }

    private fun setupAudioPulse() {
        // Each broadcast is checked against the chair list's current value, not the snapshot last
        // seen by the observer. Users whose id is empty or the literal string "null" are skipped,
        // and the rest are matched as Int against the speaker ids.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakingIds = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.forEach { chair ->
                    if (!chair.user_id.isNullOrEmpty() && chair.user_id != "null") {
                        val isSpeaking = speakingIds?.contains(chair.user_id?.toInt()) == true
                        if (isSpeaking) {
                            // Orders outside 1..8 match no branch and produce no pulse.
                            when(chair.order){
                                1 -> playPulse(binding?.chair1)
                                2 -> playPulse(binding?.chair2)
                                3 -> playPulse(binding?.chair3)
                                4 -> playPulse(binding?.chair4)
                                5 -> playPulse(binding?.chair5)
                                6 -> playPulse(binding?.chair6)
                                7 -> playPulse(binding?.chair7)
                                8 -> playPulse(binding?.chair8)
                            }
                        }
                    }
                }
            }
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app, and registration
        // is skipped when the fragment has no context.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }

    private fun setupPKAudioPulse() {
        // This differs from setupAudioPulse only in how a speaking chair finds its view. That
        // matters because in PK mode the views are not laid out by order.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakingIds = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.forEach { chair ->
                    if (!chair.user_id.isNullOrEmpty() && chair.user_id != "null") {
                        val isSpeaking = speakingIds?.contains(chair.user_id?.toInt()) == true
                        if (isSpeaking) {
                            val order = chair.order
                            // chair views are matched by the order stored in their root tag
                            when(order.toString()){
                                binding?.chair1?.root?.tag.toString() -> playPulse(binding?.chair1)
                                binding?.chair2?.root?.tag.toString() -> playPulse(binding?.chair2)
                                binding?.chair3?.root?.tag.toString() -> playPulse(binding?.chair3)
                                binding?.chair4?.root?.tag.toString() -> playPulse(binding?.chair4)
                                binding?.chair5?.root?.tag.toString() -> playPulse(binding?.chair5)
                                binding?.chair6?.root?.tag.toString() -> playPulse(binding?.chair6)
                                binding?.chair7?.root?.tag.toString() -> playPulse(binding?.chair7)
                                binding?.chair8?.root?.tag.toString() -> playPulse(binding?.chair8)
                            }
                        }
                    }
                }
            }
        }
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }
}
