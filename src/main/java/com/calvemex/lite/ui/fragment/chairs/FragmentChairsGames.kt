/*
 * Shows a ten-seat chair grid for a room, filling each seat view from RoomService.chairsLiveData
 * and drawing a background image from a theme argument. newInstance packs an optional team list,
 * two icon ids and the theme into the fragment arguments, and onViewCreated picks one of two
 * observers depending on whether a non-empty team list is present. With teams, each seat shows the
 * chair at that team entry's position and gets both icons. Without teams, seats map to list
 * indices 0 to 9, and a broadcast receiver pulses seats whose users are reported as speaking. Both
 * observers first drop any earlier observers held by the view lifecycle owner.
 */
package com.calvemex.lite.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.calvemex.lite.databinding.FragmentChairsGamesBinding
import com.calvemex.lite.helper.loadImageNoHolder
import com.calvemex.lite.helper.logE
import com.calvemex.lite.services.RoomService

private const val TAG = "FragmentChairs5"

class FragmentChairsGames : ChairBaseFragment<FragmentChairsGamesBinding>(FragmentChairsGamesBinding::inflate) {

    companion object {
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null
        ): FragmentChairsGames {
            val fragment = FragmentChairsGames()
            val bundle = Bundle()
            // The icon ids are stored only alongside a non-empty team list, so they are dropped
            // when no teams are given.
            if (!chairs.isNullOrEmpty()){
                bundle.putIntegerArrayList("teams", chairs)
                if (chairEmpty != null) bundle.putInt("icon", chairEmpty)
                if (chairClosed != null) bundle.putInt("icon2", chairClosed)
            }
            if (chairTheme != null) bundle.putString("chairTheme", chairTheme)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // Arguments that exist but hold no team list, or an empty one, take the same default
            // path as missing arguments.
            if (arguments?.getIntegerArrayList("teams").isNullOrEmpty().not()) {
                loadObserver(arguments?.getIntegerArrayList("teams"))
            } else {
                loadObserver()
                setupAudioPulse()
            }
        } else {
            loadObserver()
            setupAudioPulse()
        }
        // The theme is read on both paths and may be null when newInstance got none.
        val chairTheme = arguments?.getString("chairTheme")
        binding?.apply {
            chairBk.loadImageNoHolder(chairTheme)
        }
    }

    /**
     * A team entry of 3 selects listChair[2] for that seat. If teams is null, every seat falls
     * back to index 0.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        RoomService.chairsLiveData?.let { liveData ->
            liveData.removeObservers(viewLifecycleOwner)
            liveData.observe(viewLifecycleOwner) { listChair ->
                if (listChair.isNullOrEmpty() || listChair.size < 4) return@observe
                binding?.apply {
                    kotlin.runCatching {
                        // When the key is absent, -1 is passed to setUpGameChair for that icon.
                        val icon = arguments?.getInt("icon", -1) ?: -1
                        val icon2 = arguments?.getInt("icon2", -1) ?: -1
                        // Team entries hold 1-based chair positions
                        setUpGameChair(chair1, listChair[teams?.get(0)?.minus(1) ?: 0], icon, icon2)
                        setUpGameChair(chair2, listChair[teams?.get(1)?.minus(1) ?: 0], icon, icon2)
                        setUpGameChair(chair3, listChair[teams?.get(2)?.minus(1) ?: 0], icon, icon2)
                        setUpGameChair(chair4, listChair[teams?.get(3)?.minus(1) ?: 0], icon, icon2)
                        setUpGameChair(chair5, listChair[teams?.get(4)?.minus(1) ?: 0], icon, icon2)
                        setUpGameChair(chair6, listChair[teams?.get(5)?.minus(1) ?: 0], icon, icon2)
                        setUpGameChair(chair7, listChair[teams?.get(6)?.minus(1) ?: 0], icon, icon2)
                        setUpGameChair(chair8, listChair[teams?.get(7)?.minus(1) ?: 0], icon, icon2)
                        setUpGameChair(chair9, listChair[teams?.get(8)?.minus(1) ?: 0], icon, icon2)
                        setUpGameChair(chair10, listChair[teams?.get(9)?.minus(1) ?: 0], icon, icon2)
                    }.onFailure {
                        it.logE(TAG, "setup chairs")
                    }
                }
            }
        }
    }

    /**
     * A chair list with fewer than ten entries throws at the first missing index. Earlier seats
     * are already updated and the rest keep their previous state.
     */
    private fun loadObserver() {
        RoomService.chairsLiveData?.let { liveData ->
            liveData.removeObservers(viewLifecycleOwner)
            liveData.observe(viewLifecycleOwner) { listChair ->
                if (listChair.isNullOrEmpty()) return@observe
                binding?.apply {
                    kotlin.runCatching {
                        setUpGameChair(chair1, listChair[0])
                        setUpGameChair(chair2, listChair[1])
                        setUpGameChair(chair3, listChair[2])
                        setUpGameChair(chair4, listChair[3])
                        setUpGameChair(chair5, listChair[4])
                        setUpGameChair(chair6, listChair[5])
                        setUpGameChair(chair7, listChair[6])
                        setUpGameChair(chair8, listChair[7])
                        setUpGameChair(chair9, listChair[8])
                        setUpGameChair(chair10, listChair[9])
                    }.onFailure {
                        it.logE(TAG, "setup chairs")
                    }
                }
            }
        }
    }

    private fun setupAudioPulse(){
        // The receiver is stored in the shared broadcastReceiver field, and it is only created on
        // the no-team path.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // The speakers extra is an integer list of user ids, so chair ids are converted
                // with toInt before the lookup.
                val activeSpeakerValue = intent?.getIntegerArrayListExtra("speakers")

                RoomService.chairsLiveData?.value?.forEach { chair ->
                    if (chair.user_id?.isNotEmpty() == true && chair.user_id != "null") {
                        val playPulse = activeSpeakerValue?.contains(chair.user_id?.toInt()) == true
                        if (playPulse){
                            // Order is a 1-based seat number, so order 3 pulses chair3. Orders
                            // outside 1 to 10 match no branch and are ignored.
                            when(chair.order){
                                1 -> playPulse(chairGame = binding?.chair1)
                                2 -> playPulse(chairGame = binding?.chair2)
                                3 -> playPulse(chairGame = binding?.chair3)
                                4 -> playPulse(chairGame = binding?.chair4)
                                5 -> playPulse(chairGame = binding?.chair5)
                                6 -> playPulse(chairGame = binding?.chair6)
                                7 -> playPulse(chairGame = binding?.chair7)
                                8 -> playPulse(chairGame = binding?.chair8)
                                9 -> playPulse(chairGame = binding?.chair9)
                                10 -> playPulse(chairGame = binding?.chair10)
                            }
                        }
                    }
                }
            }
        }

        val filter = IntentFilter("ACTION_USER_SPEAKING")
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action. Nothing is
        // registered when the fragment has no context.
        context?.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
    }

}
