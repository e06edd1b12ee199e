/*
 * Shows a two-seat chair panel that copies seat data from RoomService.chairsLiveData into two
 * chair layouts and plays dice and speaking-pulse effects sent by broadcast. Arguments built by
 * newInstance choose the mode. A non-empty "teams" list maps chosen seat numbers onto the two
 * layouts and finds pulse targets by seat tag. Without it, seats go to layouts by list position.
 * chairsBinding is filled in onViewCreated before the observers start, and the receivers and
 * observers look up layouts in it.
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
import com.calvemex.lite.databinding.FragmentChairs2Binding
import com.calvemex.lite.databinding.LayoutChairBinding
import com.calvemex.lite.helper.loadImageNoHolder
import com.calvemex.lite.helper.logE
import com.calvemex.lite.services.RoomService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "FragmentChairs2"

class FragmentChairs2 :
    ChairBaseFragment<FragmentChairs2Binding>(FragmentChairs2Binding::inflate) {
    /**
     * Holds the chair layouts in seat order, so index 0 is chair 1. It is cleared and refilled on
     * each view creation.
     */
    val chairsBinding = ArrayList<LayoutChairBinding>()

    /**
     * Handles ACTION_PLAY_EMOJI broadcasts. "chair" is a 1-based seat number sent as text, so "2"
     * selects chairsBinding[1]. A missing, non-numeric or out-of-range value is ignored, and a
     * missing emoji becomes an empty string.
     */
    val emojiesBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val chairAddress = intent?.getStringExtra("chair")
            val emojiPath = intent?.getStringExtra("emoji") ?: ""
            val dace_number = intent?.getIntExtra("dice_number", 0)
            val imgPath = intent?.getStringExtra("imgPath")
            val userid = intent?.getStringExtra("userId")
            Log.d("devuser", "onReceive  sdsddsfdsfds : $dace_number ")
            chairAddress?.toIntOrNull()?.let { chairNum ->
                if (chairNum in 1..chairsBinding.size) {
                    CoroutineScope(Dispatchers.Main).launch {
                        chairsBinding[chairNum - 1].let { chairBinding ->

                            playDice(chairBinding, emojiPath, dace_number)

                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the PK state once per call and treats missing data as not started. The karizma view is
     * shown only while PK has started, but its background is set in both cases.
     */
    private fun checkForPKStarted() {
        val pkData = RoomService.pkMutableLiveData.value
        val isPK = pkData?.started ?: false
        chairsBinding.forEach {
            it.karizma.visibility = if (isPK) View.VISIBLE else View.GONE
            it.karizma.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext()
            .registerReceiver(emojiesBroadcastReceiver, IntentFilter(ACTION_PLAY_EMOJI), Context.RECEIVER_NOT_EXPORTED)


        binding?.apply {

            // Clearing first keeps the list at two entries when the view is created again, instead
            // of keeping layouts from an earlier view.
            chairsBinding.clear()
            chairsBinding.addAll(listOf(chair1, chair2))
        }



        // A non-empty "teams" list selects team mode with the PK pulse. A null or empty list, or
        // no arguments at all, selects index mode.
        arguments?.let {
            val teams = it.getIntegerArrayList("teams")
            if (teams.isNullOrEmpty().not()) {
                loadObserver(it.getIntegerArrayList("teams"))

                setupPKAudioPulse()
            } else {
                loadObserver()
                setupAudioPulse()
            }
        } ?: run {
            loadObserver()
            setupAudioPulse()
        }

        arguments?.getString("chairTheme")?.let { changeSmallBG(it) }


    }

    /**
     * Teams holds 1-based seat numbers and only the first two are used. For example, teams [5,6]
     * puts chairs[4] in layout 0 and chairs[5] in layout 1. A seat past the end of the list passes
     * a null chair to setUpChair. The icons default to -1 when not supplied. An update with fewer
     * than two chairs is skipped, and every other update re-checks the PK state.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        RoomService.chairsLiveData.observe(viewLifecycleOwner) { chairs ->
            if (chairs.isNullOrEmpty() || chairs.size < 2) return@observe
            binding?.apply {
                teams?.take(chairsBinding.size)?.forEachIndexed { index, chairNum ->
                    chairsBinding.getOrNull(index)?.let {
                        val chair = chairs.getOrNull(chairNum - 1)
                        val icon = arguments?.getInt("icon", -1) ?: -1
                        val icon2 = arguments?.getInt("icon2", -1) ?: -1
                        setUpChair(it, chair, icon, icon2)
                    }
                }
                checkForPKStarted()
            }
        }
    }

    /**
     * Chair i goes into layout i, and chairs past the second find no layout through getOrNull. An
     * exception while binding is logged and ends binding for that update.
     */
    private fun loadObserver() {
        RoomService.chairsLiveData.observe(viewLifecycleOwner) { chairs ->
            if (chairs.isNullOrEmpty()) return@observe
            binding?.apply {
                try {
                    chairs.forEachIndexed { index, user ->
                        chairsBinding.getOrNull(index)?.let {
                            setUpChair(it, user)
                        }
                    }
                } catch (t: Throwable) {
                    logE(t, TAG, "setup chairs")
                }
            }

        }
    }

    /**
     * The receiver is kept in the base class's broadcastReceiver field. "speakers" holds numeric
     * user ids. A seat whose user_id is empty or the literal "null" is skipped, and a matching
     * seat pulses the layout at the same list index.
     */
    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.getIntegerArrayListExtra("speakers")?.let { speakers ->
                    RoomService.chairsLiveData?.value?.let { chairs ->
                        chairs.forEachIndexed { index, chair ->
                            if (!chair.user_id.isNullOrEmpty() && chair.user_id != "null") {
                                if (speakers.contains(chair.user_id?.toInt())) {
                                    chairsBinding.getOrNull(index)?.let {
                                        playPulse(it)
                                    }
                                }
                            }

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
     * Every chair in the list is checked, not only the first two. A speaker whose seat has no
     * layout with a matching tag gets no pulse.
     */
    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.getIntegerArrayListExtra("speakers")?.let { speakers ->
                    RoomService.chairsLiveData?.value?.let { chairs ->
                        chairs.forEach {
                            if (!it.user_id.isNullOrEmpty() && it.user_id != "null") {
                                if (speakers.contains(it.user_id?.toInt())) {
                                    // In PK mode a chair is located by its order (the seat's tag), not by its list index
                                    chairsBinding.firstOrNull { seat -> seat.root.tag == it.order }?.let {
                                        playPulse(it)
                                    }
                                }
                            }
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
     * Removes the emoji receiver that onViewCreated registered, so each view creation is paired
     * with one removal.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        context?.unregisterReceiver(emojiesBroadcastReceiver)
    }

    companion object {
        /**
         * The icons are stored only when chairs is non-empty, so newInstance(null, 1, 2) stores
         * neither icon. The theme is stored whenever it is given.
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null
        ): FragmentChairs2 {
            val fr = FragmentChairs2()
            val bundle = Bundle()
            if (chairs.isNullOrEmpty().not()) {
                bundle.putIntegerArrayList("teams", chairs)

                chairEmpty?.let {
                    bundle.putInt("icon", it)
                }
                chairClosed?.let {
                    bundle.putInt("icon2", it)
                }
            }
            chairTheme?.let { bundle.putString("chairTheme", it) }

            fr.arguments = bundle
            return fr
        }
    }


    /**
     * The safe call does nothing when the binding is null, such as after the view is destroyed.
     */
    fun changeSmallBG(path: String) {
        binding?.chairThemes2.apply {
            this?.loadImageNoHolder(path)
        }
    }
}
