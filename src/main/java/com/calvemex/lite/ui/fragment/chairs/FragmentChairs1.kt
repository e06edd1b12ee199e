/*
 * Shows a single room chair, bound from the shared chair list in RoomService, and drives its
 * speaking pulse and dice animation from broadcasts. newInstance packs optional team positions,
 * icons and a theme into arguments, and onViewCreated reads them to pick either a first-chair
 * setup or a team setup that picks its chair by position. Each setup pairs a LiveData observer
 * with a speaking receiver that reads the same chair list.
 */
package com.calvemex.lite.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.calvemex.lite.R
import com.calvemex.lite.databinding.FragmentChairs1Binding
import com.calvemex.lite.helper.loadImageNoHolder
import com.calvemex.lite.helper.logE
import com.calvemex.lite.services.RoomService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentChairs1 : ChairBaseFragment<FragmentChairs1Binding>(FragmentChairs1Binding::inflate) {

    companion object {
        /**
         * Icons are stored only when a non-empty chairs list is given, and "icon2" only when
         * chairEmpty is also given, so a closed icon alone is dropped.
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme : String? = null
        ): FragmentChairs1 {
            val fragment = FragmentChairs1()
            val args = Bundle()
            if (chairs != null && chairs.isNotEmpty()) {
                args.putIntegerArrayList("teams", chairs)
                chairEmpty?.let {
                    args.putInt("icon", it)
                    if (chairClosed != null) {
                        args.putInt("icon2", chairClosed)
                    }
                }
            }
            chairTheme?.let {
                args.putString("chairTheme", it)
            }
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Passes the emoji (empty when missing) and dice number (0 when missing) to playDice for
     * chair1, switching to the main thread first because the binding is touched.
     */
    val emojiesBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val chair = intent?.getStringExtra("chair")
            val emoji_avatar = intent?.getStringExtra("emoji") ?: ""
            val dice_number = intent?.getIntExtra("dice_number",0)
            val imgPath = intent?.getStringExtra("imgPath")
            val userId = intent?.getStringExtra("userId")
            CoroutineScope(Dispatchers.Main).launch {
                binding?.chair1?.let {
                    playDice(it,emoji_avatar, dice_number)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-empty "teams" list selects the team path, so the observer and the pulse receiver
        // always belong to the same mode.
        if (arguments != null){
            if (arguments?.getIntegerArrayList("teams").isNullOrEmpty()){
                loadObserver()
                setupAudioPulse()
            } else {
                loadObserver(arguments?.getIntegerArrayList("teams"))
                setupPKAudioPulse()
            }
        } else {
            loadObserver()
            setupAudioPulse()
        }
        val chairTheme = arguments?.getString("chairTheme")
        binding?.chairBk?.loadImageNoHolder(chairTheme.toString())
    }

    /**
     * The badge shows only when started is exactly true, while the team background is set whenever
     * any value is present.
     */
    private fun checkForPKStarted() {
        RoomService.pkMutableLiveData.value?.let {
            binding?.chair1?.karizma?.visibility = if (it.started == true) View.VISIBLE else View.GONE
            binding?.chair1?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }

    /**
     * Calling removeObservers first keeps repeated calls from stacking several observers on the
     * same view lifecycle.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        RoomService.chairsLiveData?.let {
            it.removeObservers(this@FragmentChairs1.viewLifecycleOwner)
            it.observe(this@FragmentChairs1.viewLifecycleOwner) { chairs ->
                if (!chairs.isNullOrEmpty()) {
                    binding?.let {
                        try {
                            if (chairs.isEmpty()) return@observe
                            // team numbers are 1-based chair positions
                            val info = chairs[teams?.get(0)?.minus(1) ?: 0]
                            // A missing key yields -1, so setUpChair gets -1 for icons that
                            // newInstance never stored.
                            val chairEmptyIcon = arguments?.getInt("icon", -1) ?: -1
                            val chairClosedIcon = arguments?.getInt("icon2", -1) ?: -1
                            setUpChair(it.chair1, info, chairEmptyIcon,chairClosedIcon)
                            checkForPKStarted()
                        } catch (th: Throwable) {
                            logE(th, "FragmentChairs1", "setup chairs")
                        }
                    }
                }
            }
        }
    }

    private fun loadObserver() {
        RoomService.chairsLiveData?.let {
            it.removeObservers(this@FragmentChairs1.viewLifecycleOwner)
            it.observe(this@FragmentChairs1.viewLifecycleOwner) { chairs ->
                if (!chairs.isNullOrEmpty()) {
                    binding?.let {
                        try {
                            // Without team arguments the fragment always shows the first entry of
                            // the chair list.
                            setUpChair(it.chair1, chairs[0])
                        } catch (th: Throwable) {
                            logE(th, "FragmentChairs1", "setup chairs")
                        }

                    }
                }
            }
        }
    }


    private fun setupAudioPulse() {

        // Each speaking broadcast scans the current chair list. A chair counts only when its
        // user_id is set, is not the text "null", and its numeric value is in the speakers list.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.forEach { chairItem ->
                    if (chairItem.user_id?.isNullOrEmpty() == false && chairItem.user_id != "null"){
                        val isSpeaking = speakers?.contains(chairItem.user_id?.toInt()) ?: false
                        if (isSpeaking){
                            // Only the chair whose order is 1 pulses here, matching the
                            // first-entry binding in loadObserver.
                            if (chairItem.order == 1) playPulse(binding?.chair1)
                        }
                    }

                }
            }
        }
        // The receiver is registered as not exported, so only broadcasts from this app's own
        // package reach it.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }

    private fun setupPKAudioPulse() {

        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.forEach { chairItem ->
                    if (chairItem.user_id?.isNullOrEmpty() == false && chairItem.user_id != "null"){
                        val isSpeaking = speakers?.contains(chairItem.user_id?.toInt()) ?: false
                        if (isSpeaking){
                            // Matches by comparing text. For example, order 4 pulses chair1 only
                            // when the root tag prints as "4", and a null tag prints "null" and
                            // never matches.
                            if (chairItem.order.toString() == binding?.chair1?.root?.tag.toString()) playPulse(binding?.chair1)
                        }
                    }

                }
            }
        }
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }

}
