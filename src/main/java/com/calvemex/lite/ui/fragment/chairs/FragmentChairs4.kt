/*
 * Shows a two-seat chair layout for a room and keeps it in sync with the chair list from
 * RoomService. Depending on whether a "teams" list was passed in the arguments, it either maps
 * chosen room positions onto the two seats or fills the seats by list index. Broadcasts then drive
 * the animations: emoji or dice events reach a seat by its chair number, and speaking events pulse
 * the seats of users who are currently talking. The emoji receiver is registered when the view is
 * created and removed when it is destroyed.
 */
package com.calvemex.lite.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import com.calvemex.lite.R
import com.calvemex.lite.base.ACTION_PLAY_EMOJI
import com.calvemex.lite.databinding.FragmentChairs4Binding
import com.calvemex.lite.databinding.LayoutChairBinding
import com.calvemex.lite.helper.loadImageNoHolder
import com.calvemex.lite.helper.logE
import com.calvemex.lite.services.RoomService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "FragmentChairs4"

class FragmentChairs4 :
        ChairBaseFragment<FragmentChairs4Binding>(FragmentChairs4Binding::inflate) {

    /**
     * Seat bindings in display order (chair1, chair2), rebuilt each time the view is created;
     * zero-based list indices and one-based chair numbers both resolve against this list.
     */
    val chairsBinding = arrayListOf<LayoutChairBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireContext().registerReceiver(emojiesBroadcastReceiver, IntentFilter(ACTION_PLAY_EMOJI), Context.RECEIVER_NOT_EXPORTED)
        // Clearing it first stops bindings from an earlier view being kept after the fragment's
        // view is recreated.
        chairsBinding.clear()
        binding?.let {
            chairsBinding.addAll(
                    listOf(
                            it.chair1,
                            it.chair2,
                    )
            )
        }

        // A non-empty "teams" list selects the PK mode, which maps seats by team position and
        // matches speakers by tag; otherwise seats follow the room list directly.
        if (!arguments?.getIntegerArrayList("teams").isNullOrEmpty()) {
            loadObserver(arguments?.getIntegerArrayList("teams"))
            setupPKAudioPulse()
        } else {

            loadObserver()
            setupAudioPulse()
        }
        val chairTheme = arguments?.getString("chairTheme")

        binding?.chairBk?.loadImageNoHolder(chairTheme)
    }

    private fun checkForPKStarted() {
        // Counts as not started when no PK data has been posted yet.
        val pkStarted = RoomService.pkMutableLiveData.value?.started ?: false

        chairsBinding.forEachIndexed { index, it ->
            it.karizma.isVisible = pkStarted
            it.karizma.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }

    /**
     * Expects "chair" as a one-based seat number in a string extra, for example "2" for chair2;
     * numbers outside 1..2, or text that does not parse, are ignored.
     */
    val emojiesBroadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    val chair = intent?.getStringExtra("chair")
                    val emoji = intent?.getStringExtra("emoji") ?: ""
                    // Falls back to 0 when the extra is absent, and is null only when the intent
                    // itself is null.
                    val diceNumber = intent?.getIntExtra("dice_number", 0)
                    val imgPath = intent?.getStringExtra("imgPath")
                    val userId = intent?.getStringExtra("userId")
                    Log.d("islam", "onReceive  sdsddsfdsfds : $diceNumber ")
                    val chairNumber = chair?.toIntOrNull()
                    // A null chairNumber is never in the range, so the !! below cannot fail.
                    if (chairNumber in 1..chairsBinding.size) {
                        CoroutineScope(Dispatchers.Main).launch {
                            Log.d("islam", "onReceive :   ${(chairsBinding[chairNumber!! - 1])} ")
                            Log.d("islam", "onReceive :   ${(diceNumber)} ")
                            chairsBinding[chairNumber - 1]?.let {
                                playDice(
                                        it,
                                        emoji,
                                        diceNumber,
                                )
                            }
                        }
                    }
                }
            }
    /**
     * Each entry in teams is a one-based index into the room's chair list. For example, with teams
     * [3, 1], chair1 shows chairs[2] and chair2 shows chairs[0]; take() caps the entries at the
     * two seats.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        RoomService.chairsLiveData.observe(viewLifecycleOwner) { chairs ->
            if (chairs.isNullOrEmpty() || chairs.size < 4) return@observe
            if (binding == null) return@observe
            teams?.take(chairsBinding.size)?.forEachIndexed { index, it ->
                chairsBinding.getOrNull(index)?.let { binding ->
                    val userId = chairs.getOrNull(it - 1)

                    // -1 is used when no icon was stored, because newInstance stores icons only
                    // when a teams list is supplied.
                    val icon = arguments?.getInt("icon", -1) ?: -1
                    val icon2 = arguments?.getInt("icon2", -1) ?: -1
                    setUpChair(binding, userId, icon, icon2)
                }
            }

            // Runs after every update so the charisma badge follows the current PK state.
            checkForPKStarted()
        }
    }

    /**
     * Seat i shows chairs[i]; a longer list makes the index lookup throw, and that exception is
     * logged instead of crashing the observer.
     */
    private fun loadObserver() {
        RoomService.chairsLiveData.observe(viewLifecycleOwner) { chairs ->
            if (chairs.isNullOrEmpty()) return@observe
            if (binding == null) return@observe
            try {
                chairs.forEachIndexed { index, userId -> setUpChair(chairsBinding[index], userId) }
            } catch (e: Throwable) {
                logE(e, TAG, "setup chairs")
            }
        }
    }

    /**
     * Pulses a seat by its index in the room chair list, so only speakers in the first two list
     * positions can be shown.
     */
    private fun setupAudioPulse() {
        broadcastReceiver =
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context?, intent: Intent?) {
                        val speakerList = intent?.getIntegerArrayListExtra("speakers")
                        val chairs = RoomService.chairsLiveData.value

                        chairs?.forEachIndexed { index, it ->
                            if (!it.user_id.isNullOrEmpty() && it.user_id != "null") {
                                // Speakers are compared by number, so user_id is converted to an
                                // Int first; blank ids and the literal "null" are filtered out
                                // just above.
                                val isSpeaking = speakerList?.contains(it.user_id?.toInt()) == true
                                if (isSpeaking) {
                                    chairsBinding.getOrNull(index)?.let { playPulse(it) }
                                }
                            }
                        }
                    }
                }
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }

    private fun setupPKAudioPulse() {
        broadcastReceiver =
                object : BroadcastReceiver() {
                    override fun onReceive(p0: Context?, p1: Intent?) {
                        val speakerList = p1?.getIntegerArrayListExtra("speakers")
                        val chairs = RoomService.chairsLiveData.value

                        // Every chair in the room list is checked, because list position has no
                        // link to a seat in PK mode.
                        chairs?.forEach { it ->
                            if (!it.user_id.isNullOrEmpty() && it.user_id != "null") {
                                val isSpeaking = speakerList?.contains(it.user_id?.toInt()) == true
                                if (isSpeaking) {
                                    // Chairs are matched to the speaker by the order stored in their tag
                                    if (it.order.toString() == binding?.chair1?.root?.tag.toString())
                                            playPulse(binding?.chair1)
                                    else if (it.order.toString() == binding?.chair2?.root?.tag.toString())
                                            playPulse(binding?.chair2)
                                }
                            }
                        }
                    }
                }
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the registration in onViewCreated.
        context?.unregisterReceiver(emojiesBroadcastReceiver)
    }

    companion object {
        fun newInstance(
                chairs: ArrayList<Int>? = null,
                chairEmpty: Int? = null,
                chairClosed: Int? = null,
                chairTheme: String? = null
        ) =
                FragmentChairs4().apply {
                    val bundle = Bundle()
                    // The icons are stored only alongside a non-empty chairs list, while
                    // chairTheme is stored on its own.
                    if (chairs != null && chairs.isNotEmpty()) {
                        bundle.putIntegerArrayList("teams", chairs)
                        if (chairEmpty != null) {
                            bundle.putInt("icon", chairEmpty)
                        }

                        if (chairClosed != null) {
                            bundle.putInt("icon2", chairClosed)
                        }
                    }
                    if (chairTheme != null) {
                        bundle.putString("chairTheme", chairTheme)
                    }
                    arguments = bundle
                }
    }
}
