/*
 * Displays a nine-seat chair layout that fills its seats from RoomService.chairsLiveData and
 * pulses the seats of users reported as speaking. onViewCreated attaches the LiveData observer,
 * registers a broadcast receiver for speaking updates, then loads the background from the
 * chairTheme argument that newInstance stores. The observer fills seats by list position, while
 * the receiver picks seats by each chair's order field, so both rely on the list holding the nine
 * seats in sequence.
 */
package com.calvemex.lite.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import com.calvemex.lite.databinding.FragmentChairs9Binding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.logE
import com.calvemex.lite.services.RoomService

private const val TAG = "FragmentChairs9"

class FragmentChairsLast9 : ChairBaseFragment<FragmentChairs9Binding>(FragmentChairs9Binding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadObserver()
        setupAudioPulse()

        val themePath = arguments?.getString("chairTheme")
        binding?.chairBk?.loadImage(themePath)
    }

    private fun loadObserver() {

        RoomService.chairsLiveData?.let {
            // Dropping earlier observers on this lifecycle owner keeps a recreated view from
            // binding the same update twice.
            it.removeObservers(viewLifecycleOwner)

            it.observe(viewLifecycleOwner) { chairsData ->
                if (chairsData.isNullOrEmpty()) return@observe

                binding?.let { safeBinding ->
                    try {
                        // Seats are filled by index 0 to 8. A list shorter than nine throws on the
                        // first missing index, which leaves earlier seats updated and later ones
                        // unchanged, and the error is only logged.
                        safeBinding.chair1.setUpChair(chairsData[0])
                        safeBinding.chair2.setUpChair(chairsData[1])
                        safeBinding.chair3.setUpChair(chairsData[2])
                        safeBinding.chair4.setUpChair(chairsData[3])
                        safeBinding.chair5.setUpChair(chairsData[4])
                        safeBinding.chair6.setUpChair(chairsData[5])
                        safeBinding.chair7.setUpChair(chairsData[6])
                        safeBinding.chair8.setUpChair(chairsData[7])
                        safeBinding.chair9.setUpChair(chairsData[8])
                    } catch (e: Throwable) {
                        logE(e, TAG, "setup chairs")
                    }
                }
            }
        }
    }

    private fun setupAudioPulse() {
        // Pulses the chair of every seated user reported as currently speaking
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakingIds = intent?.getIntegerArrayListExtra("speakers")

                RoomService.chairsLiveData?.value?.let { chairsList ->
                    for (chairItem in chairsList) {
                        val uid = chairItem.user_id
                        // Seats without a user are skipped, including those whose id is stored as
                        // the text "null".
                        if (uid.isNullOrEmpty() || uid == "null") continue

                        // The string user_id is matched as an integer against the broadcast ids,
                        // so "42" pulses when 42 is in speakers.
                        if (speakingIds != null && speakingIds.contains(uid.toInt())) {
                            val order = chairItem.order
                            // order is 1-based, so order 1 maps to chair1; any order outside 1 to
                            // 9 pulses nothing.
                            when (order) {
                                1 -> binding?.chair1.playPulse()
                                2 -> binding?.chair2.playPulse()
                                3 -> binding?.chair3.playPulse()
                                4 -> binding?.chair4.playPulse()
                                5 -> binding?.chair5.playPulse()
                                6 -> binding?.chair6.playPulse()
                                7 -> binding?.chair7.playPulse()
                                8 -> binding?.chair8.playPulse()
                                9 -> binding?.chair9.playPulse()
                            }
                        }
                    }
                }
            }
        }

        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"))
    }

    companion object {
        fun newInstance(chairTheme: String? = null): FragmentChairsLast9 {

            val fragment = FragmentChairsLast9()
            val args = Bundle().apply {
                // The key is only stored for a non-null theme, so for a null theme onViewCreated
                // reads null.
                if (chairTheme != null) {
                    putString("chairTheme", chairTheme)
                }
            }
            fragment.arguments = args
            return fragment
        }
    }
}
