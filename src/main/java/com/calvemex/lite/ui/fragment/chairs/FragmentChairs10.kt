/*
 * Shows ten chair views of a room, fills them from RoomService.chairsLiveData and animates them
 * when broadcasts arrive. onViewCreated first registers the emoji receiver and collects the ten
 * chair bindings into chairsBinding. It then picks a mode from the "teams" argument. With a
 * non-empty list, chairs are placed by team number and the speaking pulse maps speakers through
 * that same list. Otherwise chairs fill in list order. The observers and every receiver index into
 * chairsBinding, so it must be filled before any of them runs.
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
import com.calvemex.lite.base.ACTION_PLAY_EMOJI
import com.calvemex.lite.databinding.FragmentChairs10Binding
import com.calvemex.lite.databinding.LayoutChairBinding
import com.calvemex.lite.helper.logE
import com.calvemex.lite.services.RoomService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "FragmentChairs5"

class FragmentChairs10 : ChairBaseFragment<FragmentChairs10Binding>(
    FragmentChairs10Binding::inflate
) {


    /**
     * Chair bindings in on-screen order, where index i is chair number i + 1; the emoji receiver
     * and both pulse receivers look up chairs by this index.
     */
    val chairsBinding = ArrayList<LayoutChairBinding>()

    private fun checkForPKStarted() {
        // When no PK value is set, isStarted is false and karizma is hidden on every chair; the PK
        // background is applied either way.
        val isStarted = RoomService.pkMutableLiveData.value?.started ?: false

        chairsBinding.forEach { chair ->
            chair.karizma.isVisible = isStarted
            chair.karizma.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().registerReceiver(
            emojiesBroadcastReceiver,
            IntentFilter(ACTION_PLAY_EMOJI), Context.RECEIVER_NOT_EXPORTED
        )

        binding?.apply {
            // Cleared first so a re-created view keeps only its own ten bindings and not those of
            // an earlier view.
            chairsBinding.clear()
            chairsBinding.addAll(
                listOf(
                    chair1, chair2, chair3, chair4, chair5,
                    chair6, chair7, chair8, chair9, chair10
                )
            )
        }

        // Only a non-empty "teams" list selects PK mode; a missing bundle or an empty list falls
        // back to list order.
        if (arguments != null) {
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
        arguments?.getString("chairTheme")

    }

    /**
     * Each slot index reads a 1-based team value and uses it as a position in chairsList; teams
     * [3, 1] puts chairsList[2] in slot 0 and chairsList[0] in slot 1. take() drops team entries
     * beyond the ten slots, and a team number out of range passes a null chair to setUpChair.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        RoomService.chairsLiveData.observe(viewLifecycleOwner) { chairsList ->
            if (chairsList.isNullOrEmpty() || chairsList.size < 2) return@observe
            binding?.let { _ ->
                teams?.take(chairsBinding.size)?.forEachIndexed { index, team ->
                    val binding = chairsBinding.getOrNull(index) ?: return@forEachIndexed
                    val chair = chairsList.getOrNull(team - 1)
                    val emptyIcon =
                        arguments?.getInt("icon", -1) ?: -1
                    val closedIcon =
                        arguments?.getInt("icon2", -1) ?: -1
                    setUpChair(
                        binding,
                        chair,
                        emptyIcon,
                        closedIcon
                    )
                }
                // Runs after every update, so chairs set up in this pass also get the current PK
                // state.
                checkForPKStarted()
            }
        }
    }

    private fun loadObserver() {
        RoomService.chairsLiveData.observe(viewLifecycleOwner) { chairs ->
            if (chairs.isNullOrEmpty()) return@observe
            binding?.let { _ ->
                kotlin.runCatching {
                    // Chairs map one to one by index. A list longer than ten throws on
                    // chairsBinding[index]; runCatching logs it and keeps the chairs already set.
                    chairs.forEachIndexed { index, item ->
                        setUpChair(
                            chairsBinding[index],
                            item
                        )
                    }
                }.onFailure {
                    logE(it, TAG, "setup chairs")
                }

            }
        }
    }

    private fun setupAudioPulse() {
        // Pulses each chair whose user id appears in the broadcast's "speakers" list, matching
        // chairs by their position in chairsLiveData.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakers =
                    intent?.getIntegerArrayListExtra("speakers")

                val chairs = RoomService.chairsLiveData.value
                chairs?.forEachIndexed { chairIndex, it ->

                    // check if user_id is valid
                    val userId = it.user_id

                    // Ids that are empty or the text "null" are skipped and never pulse.
                    if (userId != null && userId.isNotEmpty() && it.user_id != "null") {
                        val speaking = speakers?.contains(userId.toInt())
                        if (speaking == true) {
                            val chair = chairsBinding.getOrNull(chairIndex)
                            chair?.let { chair1 -> playPulse(chair1) }
                        }
                    }
                }

            }
        }
        context?.registerReceiver(
            broadcastReceiver,
            IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED
        )
    }

    private fun setupPKAudioPulse() {
        // Works like the list-order pulse receiver, but maps each chair's list position back to
        // its slot through the teams list.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakers =
                    intent?.getIntegerArrayListExtra("speakers")

                val chairs = RoomService.chairsLiveData.value
                val teams = arguments?.getIntegerArrayList("teams")?.take(chairsBinding.size)
                chairs?.forEachIndexed { listIndex, it ->
                    // check if user_id is valid
                    val userId = it.user_id

                    if (userId != null && userId.isNotEmpty() && it.user_id != "null") {
                        val speaking = speakers?.contains(userId.toInt())
                        if (speaking == true) {
                            // in PK mode chairs are placed by the teams list, as in loadObserver
                            val index = teams?.indexOf(listIndex + 1) ?: -1
                            val chair = chairsBinding.getOrNull(index)
                            chair?.let { chair1 -> playPulse(chair1) }
                        }
                    }
                }

            }
        }
        context?.registerReceiver(
            broadcastReceiver,
            IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Plays the dice animation on the chair named by the 1-based "chair" extra.
     */
    val emojiesBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val chair = intent?.getStringExtra("chair")
            val emoji = intent?.getStringExtra("emoji") ?: ""
            val diceNumber = intent?.getIntExtra("dice_number", 0)
            val img = intent?.getStringExtra("imgPath")
            val userId = intent?.getStringExtra("userId")
            val chairNumber = chair?.toIntOrNull() ?: return
            // A non-numeric chair, or one outside 1..10, returns before any view is touched.
            if (chairNumber !in 1..chairsBinding.size) return
            // playDice is posted to the main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                chairsBinding[chairNumber - 1].let {
                    playDice(it, emoji, diceNumber)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so each view gets one registration and
        // one unregistration of the emoji receiver.
        context?.unregisterReceiver(emojiesBroadcastReceiver)
    }

    companion object {
        /**
         * Icons are stored only when a non-empty chair list is given, because only PK mode reads
         * them; the theme is stored in either case.
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null
        ): FragmentChairs10 {
            val fragment = FragmentChairs10()
            val args = Bundle()
            if (chairs != null && chairs.isNotEmpty()) {
                args.putIntegerArrayList("teams", chairs)
                chairEmpty?.let {
                    args.putInt("icon", it)
                }
                chairClosed?.let {
                    args.putInt("icon2", it)
                }
            }
            chairTheme?.let {
                args.putString("chairTheme", it)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
