/*
 * Fills a fourteen-seat room layout from the shared chair list in RoomService and pulses the seats
 * of users who are speaking. If the arguments hold a non-empty "teams" list, the fragment uses a
 * PK layout: each slot shows the chair at the listed position, gets the "icon" and "icon2" values,
 * and has its karizma view switched by the PK state. Otherwise slot n shows list element n-1. In
 * both modes a receiver for "ACTION_USER_SPEAKING" checks speaker ids against the current chair
 * list. newInstance writes the argument keys that onViewCreated and the observers read back, so
 * the keys must match.
 */
package com.calvemex.lite.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.calvemex.lite.R
import com.calvemex.lite.databinding.FragmentChairs14Binding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.data.PkResponseModel
import com.calvemex.lite.services.RoomService

class FragmentChairs14 :
    ChairBaseFragment<FragmentChairs14Binding>(FragmentChairs14Binding::inflate) {

    companion object {
        /**
         * The icon values are stored only when chairs is non-empty, but the theme is stored in
         * every case. For example, newInstance(chairs = list of 14 positions, chairEmpty =
         * someDrawable) stores "teams" and "icon". "icon2" is left out, so the observer reads it
         * back as -1.
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,  // Default can be null
            chairClosed: Int? = null, // Default can be null
            chairTheme: String? = null // Default can be null
        ): FragmentChairs14 {
            val fragment = FragmentChairs14()
            val args = Bundle()
            // A null or empty chairs list stores no "teams" key, which makes onViewCreated pick
            // the plain layout.
            if (chairs != null && chairs.isNotEmpty()) {
                args.putIntegerArrayList("teams", chairs)
                if (chairEmpty != null) {
                    args.putInt("icon", chairEmpty)
                }
                if (chairClosed != null) {
                    args.putInt("icon2", chairClosed)
                }
            }
            if (chairTheme != null) {
                args.putString("chairTheme", chairTheme)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The observer and the speaking receiver are set up as a pair for the same mode: the PK
     * observer with the tag-matching receiver, or the plain observer with the order-matching
     * receiver.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments, a missing "teams" key and an empty "teams" list all lead to the plain
        // path.
        if (arguments != null) {
            if (arguments?.getIntegerArrayList("teams") != null && (arguments?.getIntegerArrayList(
                    "teams"
                )?.isNotEmpty()
                    ?: false)
            ) {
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
        // The theme image is loaded in both modes. If "chairTheme" was never stored, loadImage
        // receives null.
        binding?.chairBk?.let { imageView ->
            imageView.loadImage(
                arguments?.getString("chairTheme")
            )
        }
    }

    // teams holds the 1-based chair positions shown in each slot
    private fun loadObserver(teams: ArrayList<Int>?) {
        // If chairsLiveData is null, nothing is observed and the slots are never filled by this
        // fragment.
        RoomService.chairsLiveData?.apply {
            // Removing earlier observers for this owner first means a second call does not add a
            // second handler that would redraw every slot twice per update.
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) { it ->
                if (it == null || it.isEmpty()) return@observe
                binding?.apply {
                    runCatching {
                        // A list of fewer than 4 chairs skips the whole update, including the PK
                        // check. Any index that is still out of range below throws, and onFailure
                        // logs it. Slots set before the throw keep their new state.
                        if (it.size < 4) return@observe
                        // Worked example: if teams[0] is 3, chair1 shows it[2]. With null teams,
                        // the ?: 1 fallback makes it[0]. getInt returns -1 for a missing key, and
                        // ?: -1 covers null arguments.
                        setUpChair(chair1, it[(teams?.get(0) ?: 1) - 1], arguments?.getInt("icon",-1)?:-1,arguments?.getInt("icon2",-1)?:-1)
                        setUpChair(chair2, it[(teams?.get(1) ?: 1) - 1], arguments?.getInt("icon",-1)?:-1,arguments?.getInt("icon2",-1)?:-1)
                        setUpChair(chair3, it[(teams?.get(2) ?: 1) - 1], arguments?.getInt("icon",-1)?:-1,arguments?.getInt("icon2",-1)?:-1)
                        setUpChair(chair4, it[(teams?.get(3) ?: 1) - 1], arguments?.getInt("icon",-1)?:-1,arguments?.getInt("icon2",-1)?:-1)
                        setUpChair(chair5, it[(teams?.get(4) ?: 1) - 1], arguments?.getInt("icon",-1)?:-1,arguments?.getInt("icon2",-1)?:-1)
                        setUpChair(chair6, it[(teams?.get(5) ?: 1) - 1], arguments?.getInt("icon",-1)?:-1,arguments?.getInt("icon2",-1)?:-1)
                        setUpChair(chair7, it[(teams?.get(6) ?: 1) - 1], arguments?.getInt("icon",-1)?:-1,arguments?.getInt("icon2",-1)?:-1)
                        setUpChair(chair8, it[(teams?.get(7) ?: 1) - 1], arguments?.getInt("icon",-1)?:-1,arguments?.getInt("icon2",-1)?:-1)
                        setUpChair(chair9, it[(teams?.get(8) ?: 1) - 1], arguments?.getInt("icon",-1)?:-1,arguments?.getInt("icon2",-1)?:-1)
                        setUpChair(chair10, it[(teams?.get(9) ?: 1) - 1], arguments?.getInt("icon",-1)?:-1,arguments?.getInt("icon2",-1)?:-1)
                        setUpChair(chair11, it[(teams?.get(10) ?: 1) - 1], arguments?.getInt("icon",-1)?:-1,arguments?.getInt("icon2",-1)?:-1)
                        setUpChair(chair12, it[(teams?.get(11) ?: 1) - 1], arguments?.getInt("icon",-1)?:-1,arguments?.getInt("icon2",-1)?:-1)
                        setUpChair(chair13, it[(teams?.get(12) ?: 1) - 1], arguments?.getInt("icon",-1)?:-1,arguments?.getInt("icon2",-1)?:-1)
                        setUpChair(chair14, it[(teams?.get(13) ?: 1) - 1], arguments?.getInt("icon",-1)?:-1,arguments?.getInt("icon2",-1)?:-1)
                        // Runs after every successful seat update, so the karizma state is applied
                        // again on each chair list emission.
                        checkForPKStarted()
                    }.onFailure {
                        logE(it, "FragmentChairs5", "setup chairs")
                    }
                }
            }
        }
    }

    /**
     * Slots map by position: chair n shows it[n-1]. A list shorter than 14 throws at the first
     * missing index. That exception is logged, and the earlier slots remain updated.
     */
    private fun loadObserver() {
        RoomService.chairsLiveData?.apply {
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) { it ->
                if (it == null || it.isEmpty()) return@observe
                binding?.apply {
                    runCatching {
                        setUpChair(chair1, it[0])
                        setUpChair(chair2, it[1])
                        setUpChair(chair3, it[2])
                        setUpChair(chair4, it[3])
                        setUpChair(chair5, it[4])
                        setUpChair(chair6, it[5])
                        setUpChair(chair7, it[6])
                        setUpChair(chair8, it[7])
                        setUpChair(chair9, it[8])
                        setUpChair(chair10, it[9])
                        setUpChair(chair11, it[10])
                        setUpChair(chair12, it[11])
                        setUpChair(chair13, it[12])
                        setUpChair(chair14, it[13])
                    }.onFailure {
                        logE(it, "FragmentChairs5", "setup chairs")
                    }
                }
            }
        }
    }

    private fun checkForPKStarted() {
        // With no PK value, the method returns early and leaves every karizma view as it was.
        val pkDetails = (RoomService.pkMutableLiveData.value as PkResponseModel?) ?: return
        // A started value of null is treated the same as false, so the view is hidden.
        binding?.chair1?.karizma?.visibility = if (pkDetails.started == true) View.VISIBLE else View.GONE
        binding?.chair2?.karizma?.visibility = if (pkDetails.started == true) View.VISIBLE else View.GONE
        binding?.chair3?.karizma?.visibility = if (pkDetails.started == true) View.VISIBLE else View.GONE
        binding?.chair4?.karizma?.visibility = if (pkDetails.started == true) View.VISIBLE else View.GONE
        binding?.chair5?.karizma?.visibility = if (pkDetails.started == true) View.VISIBLE else View.GONE
        binding?.chair6?.karizma?.visibility = if (pkDetails.started == true) View.VISIBLE else View.GONE
        binding?.chair7?.karizma?.visibility = if (pkDetails.started == true) View.VISIBLE else View.GONE
        binding?.chair8?.karizma?.visibility = if (pkDetails.started == true) View.VISIBLE else View.GONE
        binding?.chair9?.karizma?.visibility = if (pkDetails.started == true) View.VISIBLE else View.GONE
        binding?.chair10?.karizma?.visibility = if (pkDetails.started == true) View.VISIBLE else View.GONE
        binding?.chair11?.karizma?.visibility = if (pkDetails.started == true) View.VISIBLE else View.GONE
        binding?.chair12?.karizma?.visibility = if (pkDetails.started == true) View.VISIBLE else View.GONE
        binding?.chair13?.karizma?.visibility = if (pkDetails.started == true) View.VISIBLE else View.GONE
        binding?.chair14?.karizma?.visibility = if (pkDetails.started == true) View.VISIBLE else View.GONE

        // The PK background is set on all fourteen karizma views on each call, whether or not the
        // PK has started.
        binding?.chair1?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair2?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair3?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair4?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair5?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair6?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair7?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair8?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair9?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair10?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair11?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair12?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair13?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair14?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
    }

    /**
     * The new receiver replaces whatever object broadcastReceiver held before, and that object is
     * the one registered below.
     */
    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Speakers arrive as integers, while chair user_id is a string. Each chair's id is
                // converted with toInt before the comparison.
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.forEach {

                    // Chairs whose user_id is null, empty or the literal text "null" are skipped,
                    // as is every chair when the intent carries no speakers list.
                    if (!it.user_id.isNullOrEmpty() && it.user_id != "null" && speakers?.contains(
                            it.user_id.toInt()
                        ) == true
                    ) {
                        // Seat order 1 to 14 selects the matching slot, and any other order is
                        // ignored. Example: speakers holds 42 and a chair with user_id "42" has
                        // order 3, so chair3 pulses.
                        when (it.order) {
                            1 -> playPulse(binding?.chair1)
                            2 -> playPulse(binding?.chair2)
                            3 -> playPulse(binding?.chair3)
                            4 -> playPulse(binding?.chair4)
                            5 -> playPulse(binding?.chair5)
                            6 -> playPulse(binding?.chair6)
                            7 -> playPulse(binding?.chair7)
                            8 -> playPulse(binding?.chair8)
                            9 -> playPulse(binding?.chair9)
                            10 -> playPulse(binding?.chair10)
                            11 -> playPulse(binding?.chair11)
                            12 -> playPulse(binding?.chair12)
                            13 -> playPulse(binding?.chair13)
                            14 -> playPulse(binding?.chair14)
                            else -> {}
                        }
                    }
                }

            }
        }
        // The receiver is registered only while the fragment has a context. If context is null, no
        // pulses are received.
        context?.registerReceiver(
            broadcastReceiver,
            IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Mirrors setupAudioPulse but finds the slot by comparing the chair order with each slot's
     * root tag, since in PK mode slot n does not always show order n.
     */
    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.forEach {
                    if (!it.user_id.isNullOrEmpty() && it.user_id != "null" && speakers?.contains(
                            it.user_id.toInt()
                        ) == true
                    ) {
                        // In PK mode a chair's root tag holds the seat order it shows
                        when (it.order.toString()) {
                            // Branches are checked from top to bottom and the first equal tag
                            // wins. A null tag becomes the text "null", which never equals a
                            // number's string. Example: order 5 with chair2 tagged "5" pulses
                            // chair2.
                            binding?.chair1?.root?.tag.toString() -> playPulse(binding?.chair1)

                            binding?.chair2?.root?.tag.toString() -> playPulse(binding?.chair2)

                            binding?.chair3?.root?.tag.toString() -> playPulse(binding?.chair3)

                            binding?.chair4?.root?.tag.toString() -> playPulse(binding?.chair4)

                            binding?.chair5?.root?.tag.toString() -> playPulse(binding?.chair5)

                            binding?.chair6?.root?.tag.toString() -> playPulse(binding?.chair6)

                            binding?.chair7?.root?.tag.toString() -> playPulse(binding?.chair7)

                            binding?.chair8?.root?.tag.toString() -> playPulse(binding?.chair8)

                            binding?.chair9?.root?.tag.toString() -> playPulse(binding?.chair9)

                            binding?.chair10?.root?.tag.toString() -> playPulse(binding?.chair10)

                            binding?.chair11?.root?.tag.toString() -> playPulse(binding?.chair11)

                            binding?.chair12?.root?.tag.toString() -> playPulse(binding?.chair12)

                            binding?.chair13?.root?.tag.toString() -> playPulse(binding?.chair13)

                            binding?.chair14?.root?.tag.toString() -> playPulse(binding?.chair14)

                            else -> {}
                        }
                    }
                }

            }
        }
        // Uses the same action and export flag as the plain receiver, so only the matching step
        // differs between the two modes.
        context?.registerReceiver(
            broadcastReceiver,
            IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED
        )
    }
}
