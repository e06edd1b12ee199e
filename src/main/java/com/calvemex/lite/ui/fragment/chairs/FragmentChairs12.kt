/*
 * Shows a twelve-seat room, binding each chair view to an entry of RoomService.chairsLiveData.
 * onViewCreated fills chairsBinding, registers the emoji receiver, then picks PK mode when a
 * non-empty "teams" list was passed, otherwise normal mode. Normal mode maps view i to list item
 * i. PK mode maps view i to the chair numbered teams[i] and shows karizma badges once the PK has
 * started. Both modes register a speaking receiver that pulses the chairs of users named in its
 * "speakers" extra, and onDestroyView clears those pulses and unregisters the emoji receiver.
 */
package com.calvemex.lite.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.calvemex.lite.R
import com.calvemex.lite.base.ACTION_PLAY_EMOJI
import com.calvemex.lite.databinding.FragmentChairs12Binding
import com.calvemex.lite.databinding.LayoutChairBinding
import com.calvemex.lite.helper.logE
import com.calvemex.lite.services.RoomService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Tag passed to logE when normal-mode chair setup throws.
 */
private const val TAG = "FragmentChairs5"

class FragmentChairs12 :
    ChairBaseFragment<FragmentChairs12Binding>(FragmentChairs12Binding::inflate) {

    /**
     * Chair bindings in seat order: index 0 is chair 1. The list is refilled in each onViewCreated,
     * and all observers and receivers index into it.
     */
    val chairsBinding: ArrayList<LayoutChairBinding> = ArrayList()

    /**
     * Reads "chair" as a 1-based seat number, so "3" plays on chairsBinding[2]; a non-numeric or
     * out-of-range value is ignored, a missing emoji becomes "" and a missing dice number becomes
     * 0.
     */
    val emojiesBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val chairKey = intent?.getStringExtra("chair")
            val emojiesKey = intent?.getStringExtra("emoji") ?: ""
            val diceNumber = intent?.getIntExtra("dice_number",0)
            val imgPath = intent?.getStringExtra("imgPath")
            val userId = intent?.getStringExtra("userId")
            chairKey?.toIntOrNull()?.let {
                // Keeps the index inside the views filled in onViewCreated, so a seat number of 0
                // or 13 does nothing.
                if (it > 0 && it <= chairsBinding.size) {
                    // The dice animation runs on the main dispatcher because it touches views.
                    CoroutineScope(Dispatchers.Main).launch {
                        val chairBinding = chairsBinding[it - 1]
                        chairBinding?.let { binding ->
                            playDice(binding, emojiesKey, diceNumber)
                        }
                    }
                }
            }
        }
    }

    /**
     * Badges are hidden when there is no PK value or its started flag is false, and shown on all
     * twelve chairs once it is true.
     */
    private fun checkForPKStarted() {
        val pk = RoomService.pkMutableLiveData.value
        val started = pk?.started ?: false
        chairsBinding.forEach {
            it.karizma.visibility = if (started) View.VISIBLE else View.GONE
            it.karizma.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Clearing first keeps the list at twelve entries when the view is recreated.
            chairsBinding.clear()
            chairsBinding.addAll(
                listOf(
                    chair1, chair2, chair3, chair4,
                    chair5, chair6, chair7, chair8,
                    chair9, chair10, chair11, chair12
                )
            )

            chair1.imageProfile.setImageResource(R.drawable.kroom_mic_king)
            chair2.imageProfile.setImageResource(R.drawable.kroom_mic_king)
        }

        /** register emojies broadcast receiver */
        requireContext().registerReceiver(
            emojiesBroadcastReceiver,
            IntentFilter(ACTION_PLAY_EMOJI), Context.RECEIVER_NOT_EXPORTED
        )

        // Gives null when there are no arguments, and an empty list when arguments exist without
        // "teams"; either case selects normal mode below.
        val teams = if (arguments != null) {
            arguments?.getIntegerArrayList("teams") ?: listOf<Int>()
        } else {
            null
        }

        /** PK mode when teams are passed */
        if (arguments != null && !teams.isNullOrEmpty()) {
            loadObserver(arguments?.getIntegerArrayList("teams"))
            setupPKAudioPulse()
        } else {
            loadObserver()
            setupAudioPulse()
        }
    }

    /**
     * Each team value is a 1-based index into the chairs list: teams [3, 7] puts item 2 on view 0
     * and item 6 on view 1. At most twelve values are used, and an out-of-range value hands
     * setUpChair a null item.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        RoomService.chairsLiveData.observe(viewLifecycleOwner) {
            // Updates with fewer than four chairs, or with no binding, are skipped entirely,
            // including the badge check.
            if (!it.isNullOrEmpty() && it.size >= 4 && binding != null) {
                teams?.take(chairsBinding.size)?.forEachIndexed { idx, value ->
                    val layoutBinding = chairsBinding.getOrNull(idx)
                    layoutBinding?.let { v ->
                        val itemPk = it.getOrNull(value - 1)
                        // Icons default to -1 when newInstance stored none.
                        setUpChair(
                            v,
                            itemPk,
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1,
                            idx,
                            numberOfChairs = 12
                        )
                    }
                }
                // Runs after every chair update so that the badges follow the current PK state.
                checkForPKStarted()
            }
        }
    }

    /**
     * View i shows item i. If the list has more than twelve items, get throws at index 12 after
     * the first twelve chairs are set, and the catch logs it.
     */
    private fun loadObserver() {
        RoomService.chairsLiveData.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                return@observe
            }
            /** re setting data [members] on chair */
            if (binding != null) {
                try {
                    it?.forEachIndexed { idx, chairResponse ->
                        val layoutBinding = chairsBinding.get(idx)
                        setUpChair(layoutBinding, chairResponse, chairNum = idx, numberOfChairs = 12)
                    }
                } catch (ee: Throwable) {
                    logE(ee, TAG, "setup chairs")
                }
            }
        }
    }


    /**
     * Matches chairs by position: item i pulses view i when its user_id, parsed as an Int, is in
     * the "speakers" list; blank ids and the text "null" are skipped.
     */
    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakingUsers = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData.value?.forEachIndexed { index, it ->
                    val userId = it.user_id
                    if (!userId.isNullOrEmpty() && userId != "null" && (speakingUsers?.contains(
                            userId.toInt()
                        ) == true)
                    ) {
                        chairsBinding.getOrNull(index)?.let { chair -> playPulse(chair) }
                    }
                }
            }
        }
        // The receiver is stored in broadcastReceiver.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)

    }

    /** Pk Mode View Pulse audio */
    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakingUsers = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData.value?.forEachIndexed { index, it ->
                    val userId = it.user_id
                    if (!userId.isNullOrEmpty() && userId != "null" && (speakingUsers?.contains(
                            userId.toInt()
                        ) == true)
                    ) {
                        // In PK mode the view at an index may hold another chair, so a pulse is
                        // played only when the view's root tag equals the item's order.
                        val chair = chairsBinding.getOrNull(index)
                        val tag = chair?.root?.tag
                        if (tag?.toString() == it.order.toString()) {
                            chair?.let { view -> playPulse(view) }
                        }
                    }
                }
            }
        }
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Uses the same tag-to-order check as PK pulses, so a chair is cleared only where the tag
     * matches.
     */
    fun clearPulseInUi() {
        RoomService.chairsLiveData.value?.forEachIndexed { index, it ->
            val userId = it.user_id
            if (!userId.isNullOrEmpty() && userId != "null") {
                val chair = chairsBinding.getOrNull(index)
                val tag = chair?.root?.tag
                if (tag?.toString() == it.order.toString()) {
                    chair?.let { view -> clearPulse(view) }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pulses are cleared before the emoji receiver is unregistered.
        clearPulseInUi()
        context?.unregisterReceiver(emojiesBroadcastReceiver)
    }

    companion object {
        /**
         * The icons are stored only together with a non-empty chair list, which is what turns on
         * PK mode; the theme is stored whenever it is given.
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null
        ) =
            FragmentChairs12().apply {
                arguments = Bundle().apply {
                    if (!chairs.isNullOrEmpty()) {
                        putIntegerArrayList("teams", chairs)
                        if (chairEmpty != null) {
                            putInt("icon", chairEmpty)
                        }
                        if (chairClosed != null) {
                            putInt("icon2", chairClosed)
                        }
                    }
                    if (chairTheme != null) {
                        putString("chairTheme", chairTheme)
                    }
                }
            }
    }
}
