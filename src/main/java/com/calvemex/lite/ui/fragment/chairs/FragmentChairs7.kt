/*
 * Shows a seven-seat room layout: each chair view is bound to an entry of
 * RoomService.chairsLiveData, and a chair pulses while its user is speaking. newInstance packs
 * optional team positions, icons and a background theme into the arguments. onViewCreated reads
 * them and picks one of two paths. The plain path maps chair views to list indexes 0..6 and finds
 * speakers by order number. The PK path maps each view through the teams list and finds speakers
 * by the view's tag. Observers are tied to viewLifecycleOwner, and every callback reads binding
 * through a null check.
 */
package com.calvemex.lite.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import com.calvemex.lite.R
import com.calvemex.lite.databinding.FragmentChairs7Binding
import com.calvemex.lite.helper.loadImageNoHolder
import com.calvemex.lite.helper.logE
import com.calvemex.lite.services.RoomService

class FragmentChairs7 :
    ChairBaseFragment<FragmentChairs7Binding>(FragmentChairs7Binding::inflate) {
    companion object {
        /**
         * The icons are stored only when a non-empty chairs list is given, so newInstance(null,
         * someIcon) leaves no "icon" key and the observer falls back to -1. The theme is stored on
         * its own.
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            @DrawableRes chairEmpty: Int? = null,
            @DrawableRes chairClosed: Int? = null,
            chairTheme: String? = null
        ): FragmentChairs7 {
            val myFragment = FragmentChairs7()
            val args = Bundle()
            if (!chairs.isNullOrEmpty()) {
                args.putIntegerArrayList("teams", chairs)
                if (chairEmpty != null) args.putInt("icon", chairEmpty)
                if (chairClosed != null) args.putInt("icon2", chairClosed)
            }
            if (chairTheme != null) args.putString("chairTheme", chairTheme)
            myFragment.arguments = args
            return myFragment
        }
    }

    /**
     * Reads the PK state once rather than observing it, so a null value leaves every badge as it
     * was. When started is false or null, the badges are hidden, but the PK background is still
     * applied.
     */
    private fun checkForPKStarted() {
        val data = RoomService.pkMutableLiveData.value
        data?.let { model ->
            binding?.chair1?.karizma?.visibility = if (model.started == true) View.VISIBLE else View.GONE
            binding?.chair2?.karizma?.visibility = if (model.started == true) View.VISIBLE else View.GONE
            binding?.chair3?.karizma?.visibility = if (model.started == true) View.VISIBLE else View.GONE
            binding?.chair4?.karizma?.visibility = if (model.started == true) View.VISIBLE else View.GONE
            binding?.chair5?.karizma?.visibility = if (model.started == true) View.VISIBLE else View.GONE
            binding?.chair6?.karizma?.visibility = if (model.started == true) View.VISIBLE else View.GONE
            binding?.chair7?.karizma?.visibility = if (model.started == true) View.VISIBLE else View.GONE
            binding?.chair1?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair2?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair3?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair4?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair5?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair6?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
            binding?.chair7?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Plain let, not ?.let, so a missing arguments bundle yields null here and takes the plain
        // branch, the same as an empty list.
        arguments?.getIntegerArrayList("teams").let {
            if (it.isNullOrEmpty()) {
                loadObserver()
                setupAudioPulse()
            } else {
                loadObserver(it)
                setupPKAudioPulse()
            }
        }
        // The theme string is handed to loadImageNoHolder even when it is null.
        arguments?.getString("chairTheme").let {
            binding?.chairBk?.loadImageNoHolder(it)
        }
    }

    // teams holds the 1-based chair positions shown in each slot
    private fun loadObserver(teams: ArrayList<Int>?) {

        // Removing this owner's earlier observers first keeps a repeated call from stacking a
        // second callback on the same LiveData. A null chairsLiveData means nothing is observed.
        RoomService.chairsLiveData?.apply {
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) { chairs ->
                if (chairs.isNullOrEmpty()) return@observe
                val chairBinding = binding ?: return@observe

                // getInt already supplies -1 for a missing key; the elvis only covers a null
                // arguments bundle.
                val emptyIcon = arguments?.getInt("icon", -1) ?: -1
                val closedIcon = arguments?.getInt("icon2", -1) ?: -1

                runCatching {
                    // This return leaves the whole observer lambda, so lists with fewer than four
                    // entries update no chair. A list of four to six entries passes this check but
                    // throws on a higher index. runCatching logs that, and the chairs filled
                    // before it keep their new state.
                    if (chairs.size < 4) return@observe

                    setUpChair(
                        chairBinding = chairBinding.chair1,
                        speakerUser = chairs[teams?.get(0)?.minus(1) ?: 0],
                        chairEmpty = emptyIcon,
                        closedChair = closedIcon
                    )

                    setUpChair(
                        chairBinding = chairBinding.chair2,
                        speakerUser = chairs[teams?.get(1)?.minus(1) ?: 0],
                        chairEmpty = emptyIcon,
                        closedChair = closedIcon
                    )

                    setUpChair(
                        chairBinding = chairBinding.chair3,
                        speakerUser = chairs[teams?.get(2)?.minus(1) ?: 0],
                        chairEmpty = emptyIcon,
                        closedChair = closedIcon
                    )

                    setUpChair(
                        chairBinding = chairBinding.chair4,
                        speakerUser = chairs[teams?.get(3)?.minus(1) ?: 0],
                        chairEmpty = emptyIcon,
                        closedChair = closedIcon
                    )

                    setUpChair(
                        chairBinding = chairBinding.chair5,
                        speakerUser = chairs[teams?.get(4)?.minus(1) ?: 0],
                        chairEmpty = emptyIcon,
                        closedChair = closedIcon
                    )

                    setUpChair(
                        chairBinding = chairBinding.chair6,
                        speakerUser = chairs[teams?.get(5)?.minus(1) ?: 0],
                        chairEmpty = emptyIcon,
                        closedChair = closedIcon
                    )

                    setUpChair(
                        chairBinding = chairBinding.chair7,
                        speakerUser = chairs[teams?.get(6)?.minus(1) ?: 0],
                        chairEmpty = emptyIcon,
                        closedChair = closedIcon
                    )
                    // Runs only if all seven chairs were set without an exception, so the PK
                    // badges are refreshed after the seats.
                    checkForPKStarted()
                }.onFailure { logE(it, "FragmentChairs5", "setup chairs") }
            }
        }
    }

    /**
     * Fixed mapping where chair N shows chairs[N-1], leaving the icons to setUpChair's defaults. A
     * list shorter than seven throws at the first missing index; earlier chairs stay updated and
     * the error is logged.
     */
    private fun loadObserver() {

        RoomService.chairsLiveData?.apply {
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) { chairs ->
                if (chairs.isNullOrEmpty()) return@observe
                val chairBinding = binding ?: return@observe
                runCatching {

                    setUpChair(chairBinding.chair1, chairs[0])
                    setUpChair(chairBinding.chair2, chairs[1])
                    setUpChair(chairBinding.chair3, chairs[2])
                    setUpChair(chairBinding.chair4, chairs[3])
                    setUpChair(chairBinding.chair5, chairs[4])
                    setUpChair(chairBinding.chair6, chairs[5])
                    setUpChair(chairBinding.chair7, chairs[6])
                }.onFailure { logE(it, "FragmentChairs5", "setup chairs") }
            }
        }
    }

    private fun setupAudioPulse() {
        // Stored in the base-class field. Each broadcast reads the current chairsLiveData value
        // rather than the list last delivered to the observer.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakingUids = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.forEach { item ->
                    if (!item.user_id.isNullOrEmpty() && item.user_id != "null") {
                        if (speakingUids != null) {
                            if (item.user_id?.toInt() in speakingUids) {
                                // Orders outside 1..7 match no branch, so those users never pulse
                                // a chair.
                                when (item.order) {
                                    1 -> playPulse(binding?.chair1)
                                    2 -> playPulse(binding?.chair2)
                                    3 -> playPulse(binding?.chair3)
                                    4 -> playPulse(binding?.chair4)
                                    5 -> playPulse(binding?.chair5)
                                    6 -> playPulse(binding?.chair6)
                                    7 -> playPulse(binding?.chair7)
                                }
                            }
                        }
                    }
                }
            }
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app; if the fragment has
        // no context, no receiver is registered.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }

    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakingUids = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.forEach { item ->
                    if (!item.user_id.isNullOrEmpty() && item.user_id != "null") {
                        if (speakingUids != null) {
                            if (item.user_id?.toInt() in speakingUids) {
                                // in PK mode each chair view is tagged with the order it shows
                                when (item.order.toString()) {
                                    binding?.chair1?.root?.tag.toString() ->
                                        playPulse(binding?.chair1)
                                    binding?.chair2?.root?.tag.toString() ->
                                        playPulse(binding?.chair2)
                                    binding?.chair3?.root?.tag.toString() ->
                                        playPulse(binding?.chair3)
                                    binding?.chair4?.root?.tag.toString() ->
                                        playPulse(binding?.chair4)
                                    binding?.chair5?.root?.tag.toString() ->
                                        playPulse(binding?.chair5)
                                    binding?.chair6?.root?.tag.toString() ->
                                        playPulse(binding?.chair6)
                                    binding?.chair7?.root?.tag.toString() ->
                                        playPulse(binding?.chair7)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Registered with the same action and flag as the plain path, so the difference between
        // the two paths is only how a speaker's order is matched to a view.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }
}
