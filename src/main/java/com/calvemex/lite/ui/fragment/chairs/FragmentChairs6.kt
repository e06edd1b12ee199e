/*
 * Shows a six-chair room panel that fills each chair from RoomService.chairsLiveData and pulses
 * the chairs whose users are reported speaking by ACTION_USER_SPEAKING broadcasts. newInstance
 * packs an optional team list, two icon ids and a theme into the arguments, and onViewCreated
 * reads them back to pick one of two paths. If a team list is present, chairs are remapped through
 * it and speaking pulses are matched against each chair root's tag. Otherwise chairs are filled by
 * position and pulses are matched by chair order. Both paths store their receiver in the inherited
 * broadcastReceiver field before registering it.
 */
package com.calvemex.lite.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.calvemex.lite.R
import com.calvemex.lite.databinding.FragmentChairs6Binding
import com.calvemex.lite.helper.loadImageNoHolder
import com.calvemex.lite.helper.logE
import com.calvemex.lite.services.RoomService

class FragmentChairs6 :
    ChairBaseFragment<FragmentChairs6Binding>(FragmentChairs6Binding::inflate) {

    companion object {
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null
        ): FragmentChairs6 {
            val fragment = FragmentChairs6()
            val args = Bundle()
            // The icon ids are written only when a non-empty team list is given, so in the plain
            // layout the "icon" and "icon2" arguments are never present.
            if (!chairs.isNullOrEmpty()) {
                args.putIntegerArrayList("teams", chairs)
                if (chairEmpty != null) {
                    args.putInt("icon", chairEmpty)
                }
                if (chairClosed != null) {
                    args.putInt("icon2", chairClosed)
                }
            }
            // The theme is stored independently of the team list, so the plain layout can still
            // have a background.
            if (chairTheme!=null) {
                args.putString("chairTheme", chairTheme)

            }
            // An empty Bundle is still attached when nothing was passed, so onViewCreated sees
            // non-null arguments and branches on the "teams" entry alone.
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-empty "teams" list selects the PK layout and its tag-based pulse matching; a
        // missing or empty list falls back to the positional layout.
        if (arguments != null) {
            val teams = arguments?.getIntegerArrayList("teams")
            if (!teams.isNullOrEmpty()) {
                loadObserver(teams)
                setupPKAudioPulse()
            } else {
                loadObserver()
                setupAudioPulse()
            }
        } else {
            loadObserver()
            setupAudioPulse()
        }
     // When no theme was passed this is null, and it is handed to loadImageNoHolder as is.
     val theme =   arguments?.getString("chairTheme")

 binding?.chairBk?.loadImageNoHolder(theme)

    }

    /**
     * Reads the current PK state once rather than observing it, so it reflects the value at the
     * moment the chairs were last redrawn.
     */
    private fun checkForPKStarted() {
        val pkModel = RoomService.pkMutableLiveData.value
        if (pkModel == null) {
            return
        }
        // A started value of null counts the same as false, so the badge is hidden unless the PK
        // has explicitly started.
        binding?.chair1?.karizma?.visibility = if (pkModel.started == true) View.VISIBLE else View.GONE
        binding?.chair2?.karizma?.visibility = if (pkModel.started == true) View.VISIBLE else View.GONE
        binding?.chair3?.karizma?.visibility = if (pkModel.started == true) View.VISIBLE else View.GONE
        binding?.chair4?.karizma?.visibility = if (pkModel.started == true) View.VISIBLE else View.GONE
        binding?.chair5?.karizma?.visibility = if (pkModel.started == true) View.VISIBLE else View.GONE
        binding?.chair6?.karizma?.visibility = if (pkModel.started == true) View.VISIBLE else View.GONE
        // The PK background is applied whether or not the badge is visible.
        binding?.chair1?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair2?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair3?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair4?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair5?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
        binding?.chair6?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)
    }

    /**
     * Any earlier observer for this view lifecycle is removed first, so a second call does not
     * draw the chairs twice per update.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        val chairsLiveData = RoomService.chairsLiveData
        chairsLiveData?.removeObservers(viewLifecycleOwner)
        chairsLiveData?.observe(viewLifecycleOwner) { chairs ->
            if (chairs.isNullOrEmpty()) return@observe
            binding?.let { it ->
                try {
                    // The chair list only has to hold four entries here, but six team entries are
                    // read below; an out-of-range index on either list throws, is caught below,
                    // and leaves the chairs already drawn in place.
                    if (chairs.size < 4) return@observe
                    // Team entries are 1-based chair positions
                    val index1 = teams?.get(0)?.minus(1) ?: 0
                    // For teams [4, 5, 6, 1, 2, 3], chair1 shows chairs[3], chair2 shows
                    // chairs[4], and chair4 shows chairs[0]; -1 is passed for an icon that was
                    // never stored.
                    setUpChair(
                        it.chair1,
                        chairs[index1],
                        arguments?.getInt("icon", -1) ?: -1,
                        arguments?.getInt("icon2", -1) ?: -1
                    )
                    val index2 = teams?.get(1)?.minus(1) ?: 0
                    setUpChair(
                        it.chair2,
                        chairs[index2],
                        arguments?.getInt("icon", -1) ?: -1,
                        arguments?.getInt("icon2", -1) ?: -1
                    )
                    val index3 = teams?.get(2)?.minus(1) ?: 0
                    setUpChair(
                        it.chair3,
                        chairs[index3],
                        arguments?.getInt("icon", -1) ?: -1,
                        arguments?.getInt("icon2", -1) ?: -1
                    )
                    val index4 = teams?.get(3)?.minus(1) ?: 0
                    setUpChair(
                        it.chair4,
                        chairs[index4],
                        arguments?.getInt("icon", -1) ?: -1,
                        arguments?.getInt("icon2", -1) ?: -1
                    )
                    val index5 = teams?.get(4)?.minus(1) ?: 0
                    setUpChair(
                        it.chair5,
                        chairs[index5],
                        arguments?.getInt("icon", -1) ?: -1,
                        arguments?.getInt("icon2", -1) ?: -1
                    )
                    val index6 = teams?.get(5)?.minus(1) ?: 0
                    setUpChair(
                        it.chair6,
                        chairs[index6],
                        arguments?.getInt("icon", -1) ?: -1,
                        arguments?.getInt("icon2", -1) ?: -1
                    )

                    // Check PK started
                    checkForPKStarted()
                } catch (e: Throwable) {
                    e.logE("FragmentChairs5", "setup chairs")
                }
            }
        }
    }

    /**
     * In this layout, view chair N shows list entry N-1, with no remapping and no icon overrides.
     */
    private fun loadObserver() {
        val chairsLiveData = RoomService.chairsLiveData
        chairsLiveData?.removeObservers(viewLifecycleOwner)
        chairsLiveData?.observe(viewLifecycleOwner) { chairs ->
            if (chairs.isNullOrEmpty()) return@observe
            binding?.let { it ->
                try {
                    // If the list holds fewer than six entries, the first missing index throws and
                    // the remaining chairs keep their previous contents.
                    setUpChair(it.chair1, chairs[0])
                    setUpChair(it.chair2, chairs[1])
                    setUpChair(it.chair3, chairs[2])
                    setUpChair(it.chair4, chairs[3])
                    setUpChair(it.chair5, chairs[4])
                    setUpChair(it.chair6, chairs[5])
                } catch (e: Throwable) {
                    e.logE("FragmentChairs5", "setup chairs")
                }
            }
        }
    }
    /**
     * Each broadcast carries the integer ids of the current speakers, and every occupied chair
     * whose user is among them gets a pulse.
     */
    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                // The chair snapshot is read when the broadcast arrives, so a pulse follows the
                // latest seating even between observer updates.
                val chairs = RoomService.chairsLiveData?.value ?: return
                chairs.forEach { it ->
                    val eventUserId = it.user_id
                    // Chairs with no user, including a user_id stored as the literal text "null",
                    // are skipped before the id is parsed as a number.
                    if (eventUserId.isNullOrEmpty() || eventUserId == "null") return@forEach
                    // A user_id of "42" counts as speaking only if the speakers extra contains the
                    // integer 42.
                    val isSpeaking = speakers?.contains(eventUserId.toInt()) == true
                    if (isSpeaking) {
                        // The order values 1 to 6 map straight onto chair1 to chair6, and any
                        // other order is ignored.
                        when (it.order) {
                            1 -> playPulse(binding?.chair1)
                            2 -> playPulse(binding?.chair2)
                            3 -> playPulse(binding?.chair3)
                            4 -> playPulse(binding?.chair4)
                            5 -> playPulse(binding?.chair5)
                            6 -> playPulse(binding?.chair6)
                        }
                    }
                }
            }
        }
        // With RECEIVER_NOT_EXPORTED, only broadcasts sent from within this app are delivered; if
        // the fragment has no context, nothing is registered.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Mirrors setupAudioPulse, but in the PK layout view chairs no longer match list positions, so
     * the target view is found by its tag.
     */
    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                val chairs = RoomService.chairsLiveData?.value ?: return
                chairs.forEach { it ->
                    val eventUserId = it.user_id
                    if (eventUserId.isNullOrEmpty() || eventUserId == "null") return@forEach
                    val isSpeaking = speakers?.contains(eventUserId.toInt()) == true
                    if (isSpeaking) {
                        // Chairs are matched by the order stored in each chair root's tag
                        val dataString = it.order.toString()
                        // Both sides are compared as strings, and the first chair whose tag text
                        // equals the order wins; a chair with a null tag compares as "null".
                        when {
                            dataString == binding?.chair1?.root?.tag.toString() -> {
                                playPulse(binding?.chair1)
                            }

                            dataString == binding?.chair2?.root?.tag.toString() -> {
                                playPulse(binding?.chair2)
                            }

                            dataString == binding?.chair3?.root?.tag.toString() -> {
                                playPulse(binding?.chair3)
                            }

                            dataString == binding?.chair4?.root?.tag.toString() -> {
                                playPulse(binding?.chair4)
                            }

                            dataString == binding?.chair5?.root?.tag.toString() -> {
                                playPulse(binding?.chair5)
                            }

                            dataString == binding?.chair6?.root?.tag.toString() -> {
                                playPulse(binding?.chair6)
                            }
                        }
                    }
                }
            }
        }
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }
}
