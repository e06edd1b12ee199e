/*
 * Shows an eight-seat room layout, fills each seat from the shared RoomService chairs LiveData and
 * pulses seats whose users are speaking. newInstance puts an optional theme into the arguments.
 * onViewCreated then attaches the chairs observer, registers the speaking-broadcast receiver and
 * loads the theme image as the background. The observer matches seats to list positions, while the
 * receiver matches them by each chair's order field.
 */
package com.calvemex.lite.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.calvemex.lite.databinding.FragmentChairs8Binding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.logE
import com.calvemex.lite.services.RoomService

/**
 * Log tag passed to logE when seat setup fails.
 */
private const val TAG = "FragmentChairs8"

class FragmentChairsLast8 :
    ChairBaseFragment<FragmentChairs8Binding>(FragmentChairs8Binding::inflate) {

    companion object {
        /**
         * With a null theme the key is left out, so onViewCreated reads null and passes that to
         * loadImage.
         */
        fun newInstance(chairTheme: String? = null): FragmentChairsLast8 {
            val fragment = FragmentChairsLast8()

            val args = Bundle()

            if (chairTheme != null) args.putString("chairTheme", chairTheme)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        loadObserver()
        setupAudioPulse()

        val chairTheme = arguments?.getString("chairTheme")
        binding?.chairBk?.loadImage(chairTheme)
    }

    private fun loadObserver() {
        val chairList = RoomService.chairsLiveData ?: return
        // Clearing this owner's earlier observers first keeps a repeated call from adding a second
        // callback for the same view.
        chairList.removeObservers(viewLifecycleOwner)

        chairList.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) return@observe

            val view = binding ?: return@observe
            // With fewer than eight entries, indexing fails at the first missing position. For
            // example, five entries fill chair1 to chair5, then it[5] throws, the rest are skipped
            // and the error is logged.
            runCatching {
                setUpChair(view.chair1, it[0])
                setUpChair(view.chair2, it[1])
                setUpChair(view.chair3, it[2])
                setUpChair(view.chair4, it[3])
                setUpChair(view.chair5, it[4])
                setUpChair(view.chair6, it[5])
                setUpChair(view.chair7, it[6])
                setUpChair(view.chair8, it[7])
            }.onFailure { e -> logE(e, TAG, "setup chairs") }
        }

    }

    private fun setupAudioPulse() {
        // Stored in the inherited broadcastReceiver field, replacing whatever it held before.
        broadcastReceiver = object : BroadcastReceiver() {
            // Pulses the chair of every user listed as currently speaking
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                val chairs = RoomService.chairsLiveData?.value ?: return
                if (chairs.isEmpty()) return
                for (chairItem in RoomService.chairsLiveData?.value ?: return) {
                    val userId = chairItem.user_id
                    // Empty ids and the literal text "null" are skipped; other ids are compared as
                    // Int against the speaker list.
                    if (!userId.isNullOrEmpty() && userId != "null") {
                        if (speakers?.contains(userId.toInt()) == true) {
                            // The seat is chosen by order, not list position; an order outside 1
                            // to 8 pulses nothing.
                            when (chairItem.order) {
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
        // Registers only while a context is attached, and as not exported, so only broadcasts from
        // this app with this action reach the receiver.
        context?.let {
            ContextCompat.registerReceiver(
                it,
                broadcastReceiver,
                IntentFilter("ACTION_USER_SPEAKING"),
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
        }
    }
}
