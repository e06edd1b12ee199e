/*
 * Shows two room chairs and keeps them in step with RoomService.chairsLiveData, in either a normal
 * layout or a PK (team) layout. onViewCreated registers the emoji receiver, fills chairsBinding
 * with chair1 and chair2, then picks the mode from the "teams" argument. The mode decides which
 * chairs observer runs and which speaking-pulse receiver is registered. Emoji and dice broadcasts
 * reach the same two chair bindings by a 1-based chair number, and newInstance builds the argument
 * bundle that all of this reads.
 */
package com.calvemex.lite.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import com.calvemex.lite.R
import com.calvemex.lite.base.ACTION_PLAY_EMOJI
import com.calvemex.lite.databinding.FragmentChairs3Binding
import com.calvemex.lite.databinding.LayoutChairBinding
import com.calvemex.lite.helper.loadImageNoHolder
import com.calvemex.lite.helper.logE
import com.calvemex.lite.services.RoomService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "FragmentChairs3"

class FragmentChairs3 : ChairBaseFragment<FragmentChairs3Binding>(
    FragmentChairs3Binding::inflate
) {

    /**
     * Order matters: index 0 is chair1 and index 1 is chair2, and other code reaches these entries
     * by position or by chair number minus one.
     */
    val chairsBinding = arrayListOf<LayoutChairBinding>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().registerReceiver(
            emojiesBroadcastReceiver,
            IntentFilter(ACTION_PLAY_EMOJI), Context.RECEIVER_NOT_EXPORTED
        )

        // Cleared before refilling so a recreated view never keeps stale bindings from the
        // previous view.
        binding?.let {
            chairsBinding.clear()
            chairsBinding.addAll(
                listOf(
                    it.chair1,
                    it.chair2
                )
            )
        }
        // A non-empty list selects PK mode; newInstance only stores "teams" when its list is
        // non-empty, so a missing key means normal mode.
        val teams = arguments?.getIntegerArrayList("teams")
        if (teams.isNullOrEmpty()) {
            loadObserver()
            setupAudioPulse()
        } else {
            loadObserver(teams)
            setupPKAudioPulse()
        }
        // Stays null when newInstance got no theme, and is handed to loadImageNoHolder as is.
        val chairTheme = arguments?.getString("chairTheme")
        binding?.chairBk?.loadImageNoHolder(chairTheme)
    }

    /**
     * Reads the current PK state once and applies it to every chair view, so the karizma badge
     * shows only while a PK is running.
     */
    private fun checkForPKStarted() {
        val isPKStarted = RoomService.pkMutableLiveData.value?.started == true
        chairsBinding.forEach {
            it.karizma.visibility = if (isPKStarted) View.VISIBLE else View.GONE
            it.karizma.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }

    /**
     * Each teams entry is a 1-based position in the emitted chair list. For example, teams [3, 5]
     * puts chairs[2] on chair1 and chairs[4] on chair2. Only the first two entries are used, and a
     * position past the list end passes null to setUpChair.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {

        RoomService.chairsLiveData.observe(viewLifecycleOwner) { chairs ->

            if (chairs.isNullOrEmpty()) {
                return@observe
            }

            // Emissions with fewer than three chairs are ignored, so the views keep their last
            // state.
            if (chairs.size >= 3) {
                if (binding != null) {
                    if (teams != null) {
                        teams.take(chairsBinding.size).forEachIndexed { index, i ->
                            val chairBinding = chairsBinding.getOrNull(index)
                            if (chairBinding != null) {
                                // When the fragment has no arguments, or the key is absent, the
                                // icons fall back to -1.
                                setUpChair(
                                    chairBinding,
                                    chairs.getOrNull(i - 1),
                                    arguments?.getInt("icon", -1) ?: -1,
                                    arguments?.getInt("icon2", -1) ?: -1
                                )
                            }
                        }
                    }
                    // Runs on every accepted emission, so the badge visibility follows each chairs
                    // update.
                    checkForPKStarted()
                }
            }
        }
    }

    private fun loadObserver() {

        RoomService.chairsLiveData.observe(viewLifecycleOwner) { chairs ->

            if (chairs.isNullOrEmpty()) {
                return@observe
            }
            if (binding != null) {
                try {
                    // Chairs are bound by list index. With three chairs, chair1 and chair2 are set
                    // up, then chairsBinding[2] throws; the catch logs it and leaves the first two
                    // in place.
                    chairs.forEachIndexed { index, chair ->
                        val chairBinding = chairsBinding[index]
                        setUpChair(chairBinding, chair)
                    }
                } catch (e: Throwable) {
                    logE(e, TAG, "setup chairs")
                }
            }
        }
    }

    private fun setupAudioPulse() {
        // Speaking user ids are matched against the current chair list. A chair pulses only when
        // its user_id is present, is not the literal "null" and is among the "speakers" extra.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakingUserIds = intent?.getIntegerArrayListExtra("speakers")

                RoomService.chairsLiveData.value?.forEachIndexed { index, chair ->
                    val userId = chair.user_id
                    val shouldPlay =
                        !userId.isNullOrEmpty() && userId != "null" &&
                                speakingUserIds?.contains(userId.toInt()) == true
                    if (shouldPlay) {
                        chairsBinding.getOrNull(index)?.let {
                            playPulse(it)
                        }
                    }
                }
            }

        }

        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }

    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakingUserIds = intent?.getIntegerArrayListExtra("speakers")
                // In PK mode list index does not match the views, so each speaking chair is routed
                // by comparing its order with the tag on each chair root. A chair that matches
                // neither tag does not pulse.
                RoomService.chairsLiveData.value?.forEach { chair ->
                    val userId = chair.user_id
                    val shouldPlay =
                        !userId.isNullOrEmpty() && userId != "null" &&
                                speakingUserIds?.contains(userId.toInt()) == true
                    if (shouldPlay) {
                        // chair views are matched to the speaking chair by the order stored in their tag
                        when {
                            chair.order.toString() == binding?.chair1?.root?.tag.toString() -> {
                                playPulse(binding?.chair1)
                            }

                            chair.order.toString() == binding?.chair2?.root?.tag.toString() -> {
                                playPulse(binding?.chair2)
                            }
                        }
                    }
                }
            }

        }

        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }

    /**
     * The "chair" extra is a 1-based chair number, so "2" plays on chairsBinding[1], which is
     * chair2. Non-numeric values and numbers outside 1..2 are dropped.
     */
    val emojiesBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val chair = intent?.getStringExtra("chair")
            val emoji = intent?.getStringExtra("emoji") ?: ""
            // Becomes 0 when the extra is missing, and null only when the intent itself is null.
            val dice_number = intent?.getIntExtra("dice_number", 0)
            val imgPath = intent?.getStringExtra("imgPath")
            val userId = intent?.getStringExtra("userId")

            Log.d("dev", "onReceive  sdsddsfdsfds : $dice_number ")
            chair?.toIntOrNull()?.let {
                if (it in 1..chairsBinding.size) {
                    // The dice animation is posted to the main thread before it touches views.
                    CoroutineScope(Dispatchers.Main).launch {
                        Log.d("dev", "onReceive :   ${chairsBinding[it - 1]} ")
                        Log.d("dev", "onReceive :   ${dice_number} ")
                        chairsBinding[it - 1]?.let { chairBinding ->
                            playDice(chairBinding, emoji, dice_number)

                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration at the start of onViewCreated, so each view lifetime
        // registers this receiver once and unregisters it once.
        context?.unregisterReceiver(emojiesBroadcastReceiver)
    }

    companion object {
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme:String?=null
        ): FragmentChairs3 {
            return FragmentChairs3().apply {
                arguments = Bundle().apply {
                    // Both icons are stored only together with teams, so normal mode never
                    // receives them, while chairTheme is stored in either mode.
                    if (!chairs.isNullOrEmpty()) {
                        putIntegerArrayList("teams", chairs)
                        chairEmpty?.let { putInt("icon", it) }
                        chairClosed?.let { putInt("icon2", it) }
                    }
                    chairTheme?.let { putString("chairTheme", it) }
                }
            }
        }
    }
}
