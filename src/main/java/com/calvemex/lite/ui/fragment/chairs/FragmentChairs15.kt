/*
 * Renders a fifteen-seat room layout from the room service's shared chair list and pulses the
 * seats whose users a broadcast reports as speaking. A factory stores an optional seat ordering,
 * two icon ids and a theme in the fragment arguments. onViewCreated reads them back and picks one
 * of two paths. In the plain path seat N shows list entry N-1, and speakers are routed by each
 * chair's order number. In the ordered (PK) path each seat shows the entry its ordering points at,
 * the PK karizma badges are refreshed after every update, and speakers are matched through each
 * seat root's tag.
 */
package com.calvemex.lite.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.calvemex.lite.R
import com.calvemex.lite.databinding.FragmentChairs15Binding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.logE
import com.calvemex.lite.services.RoomService

class FragmentChairs15 : ChairBaseFragment<FragmentChairs15Binding>(FragmentChairs15Binding::inflate) {
    /**
     * Shows or hides the karizma badge on all fifteen seats from the current value of the shared
     * PK LiveData, read once rather than observed. With no PK value nothing changes. Started true
     * makes every badge visible, while false or null hides them all. Being private and called only
     * at the end of the ordered seat update, it follows chair list changes, not changes to the PK
     * value itself.
     */
    private fun checkForPKStarted() {
        val item = RoomService.pkMutableLiveData.value
        if (item != null) {
            binding?.chair1?.karizma?.visibility = if (item.started == true) View.VISIBLE else View.GONE
            binding?.chair2?.karizma?.visibility = if (item.started == true) View.VISIBLE else View.GONE
            binding?.chair3?.karizma?.visibility = if (item.started == true) View.VISIBLE else View.GONE
            binding?.chair4?.karizma?.visibility = if (item.started == true) View.VISIBLE else View.GONE
            binding?.chair5?.karizma?.visibility = if (item.started == true) View.VISIBLE else View.GONE
            binding?.chair6?.karizma?.visibility = if (item.started == true) View.VISIBLE else View.GONE
            binding?.chair7?.karizma?.visibility = if (item.started == true) View.VISIBLE else View.GONE
            binding?.chair8?.karizma?.visibility = if (item.started == true) View.VISIBLE else View.GONE
            binding?.chair9?.karizma?.visibility = if (item.started == true) View.VISIBLE else View.GONE
            binding?.chair10?.karizma?.visibility = if (item.started == true) View.VISIBLE else View.GONE
            binding?.chair11?.karizma?.visibility = if (item.started == true) View.VISIBLE else View.GONE
            binding?.chair12?.karizma?.visibility = if (item.started == true) View.VISIBLE else View.GONE
            binding?.chair13?.karizma?.visibility = if (item.started == true) View.VISIBLE else View.GONE
            binding?.chair14?.karizma?.visibility = if (item.started == true) View.VISIBLE else View.GONE
            binding?.chair15?.karizma?.visibility = if (item.started == true) View.VISIBLE else View.GONE

            // The PK background is applied to every badge whenever a PK value exists, even when
            // the badges were just hidden.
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
            binding?.chair15?.karizma?.setBackgroundResource(R.drawable.karizma_bk_pk)

        }

    }


    companion object {
        /**
         * Builds the fragment with its settings stored as arguments, so they are still available
         * when the framework recreates it.
         */
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null,
        ): FragmentChairs15 {
            val fragment = FragmentChairs15()
            val args = Bundle()
            // Icon ids are stored only alongside a non-empty ordering, so a call with a null or
            // empty list drops chairEmpty and chairClosed, and seats later read the -1 default.
            // For example, newInstance(emptyList, 5, 6, "x") stores only the theme, and
            // onViewCreated takes the plain path.
            if (chairs?.isNotEmpty() == true) {
                args.putIntegerArrayList("teams", chairs)
                if (chairEmpty != null)
                    args.putInt("icon", chairEmpty)
                if (chairClosed != null)
                    args.putInt("icon2", chairClosed)
            }
            // The theme is stored whether or not an ordering was given.
            if (chairTheme != null)
                args.putString("chairTheme", chairTheme)

            fragment.arguments = args
            return fragment
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-empty "teams" list selects the ordered observer with tag-based speaker matching.
        // Otherwise the index-based observer and order-based pulse are used.
        if (arguments != null && arguments?.getIntegerArrayList("teams")?.isNotEmpty() == true) {
            loadObserver(arguments?.getIntegerArrayList("teams"))
            setupPKAudioPulse()
        } else {
            loadObserver()
            setupAudioPulse()
        }

        // The theme string is passed on as read, including null when none was stored.
        arguments?.getString("chairTheme")
            .also { binding?.chairBk?.loadImage(it) }
    }


    // teams holds the 1-based chair order shown in each seat
    private fun loadObserver(teams: ArrayList<Int>?) {
        // Removing this owner's existing observers first keeps repeated calls from stacking
        // duplicate observers, though it also detaches any other observer registered on this
        // LiveData with the same owner. Observing with the view lifecycle owner stops delivery
        // once the view is destroyed.
        RoomService.chairsLiveData
            .also { it.removeObservers(viewLifecycleOwner) }
            .observe(viewLifecycleOwner) { chairs ->

                if (chairs.isNullOrEmpty()) return@observe

                // If binding is null the whole update is skipped.
                binding?.also { item ->
                    runCatching {
                        // Lists with fewer than four entries are skipped entirely. return@observe
                        // leaves the observer lambda itself, not just the runCatching block.
                        if (chairs.isNullOrEmpty() || chairs.size < 4) return@observe


                        // Each seat shows chairs[teams[i] - 1], turning the 1-based order into a
                        // list index. With teams = [3, 1, ...], seat 1 shows chairs[2] and seat 2
                        // shows chairs[0]. A null teams makes every seat show chairs[0]. An
                        // ordering shorter than fifteen, or an order of 0 or beyond the list size,
                        // throws inside runCatching. The failure is logged, and the remaining
                        // seats and the badge refresh are skipped. The -1 fallbacks apply when no
                        // icon was stored.
                        setUpChair(
                            item.chair1,
                            chairs[teams?.get(0)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            item.chair2,
                            chairs[teams?.get(1)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            item.chair3,
                            chairs[teams?.get(2)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            item.chair4,
                            chairs[teams?.get(3)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            item.chair5,
                            chairs[teams?.get(4)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            item.chair6,
                            chairs[teams?.get(5)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            item.chair7,
                            chairs[teams?.get(6)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            item.chair8,
                            chairs[teams?.get(7)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            item.chair9,
                            chairs[teams?.get(8)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            item.chair10,
                            chairs[teams?.get(9)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            item.chair11,
                            chairs[teams?.get(10)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            item.chair12,
                            chairs[teams?.get(11)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            item.chair13,
                            chairs[teams?.get(12)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )
                        setUpChair(
                            item.chair14,
                            chairs[teams?.get(13)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )

                        setUpChair(
                            item.chair15,
                            chairs[teams?.get(14)?.minus(1) ?: 0],
                            arguments?.getInt("icon", -1) ?: -1,
                            arguments?.getInt("icon2", -1) ?: -1
                        )

                        // Runs after all fifteen seats are set, so the badge state is reapplied to
                        // freshly drawn seats. It is not reached when any seat throws.
                        checkForPKStarted()

                    }.onFailure { throwable ->
                        logE(throwable, "FragmentChairs5", "setup chairs")
                    }
                }
            }
    }

    /**
     * Plain variant: seat N shows chairs[N - 1], and no icon arguments are passed to setUpChair.
     */
    private fun loadObserver() {
        RoomService.chairsLiveData
            .also { it.removeObservers(viewLifecycleOwner) }
            .observe(viewLifecycleOwner) { chairs ->

                if (chairs.isNullOrEmpty()) return@observe

                binding?.also { item ->
                    runCatching {
                        // Seats are filled in order, so a list of ten chairs fills seats 1 to 10
                        // and then chairs[10] throws. runCatching logs it, and seats 11 to 15 keep
                        // whatever they showed before.
                        setUpChair(item.chair1, chairs[0])

                        setUpChair(item.chair2, chairs[1])

                        setUpChair(item.chair3, chairs[2])

                        setUpChair(item.chair4, chairs[3])

                        setUpChair(item.chair5, chairs[4])

                        setUpChair(item.chair6, chairs[5])

                        setUpChair(item.chair7, chairs[6])

                        setUpChair(item.chair8, chairs[7])

                        setUpChair(item.chair9, chairs[8])

                        setUpChair(item.chair10, chairs[9])

                        setUpChair(item.chair11, chairs[10])

                        setUpChair(item.chair12, chairs[11])

                        setUpChair(item.chair13, chairs[12])

                        setUpChair(item.chair14, chairs[13])

                        setUpChair(item.chair15, chairs[14])



                    }.onFailure { throwable ->
                        logE(throwable, "FragmentChairs5", "setup chairs")
                    }
                }
            }
    }


    /**
     * Creates a receiver that pulses the seats of current speakers and registers it for the
     * ACTION_USER_SPEAKING broadcast. The receiver is kept in the inherited broadcastReceiver
     * field, replacing any earlier one held there.
     */
    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(p0: Context?, intent: Intent?) {
                // The broadcast carries speaker ids as an integer list. With no such extra,
                // speakers is null and no seat pulses.
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                // Reads the chair list's current value at the moment of each broadcast, not a copy
                // kept by this fragment.
                RoomService.chairsLiveData?.value?.forEach { chair ->
                    if (!chair.user_id.isNullOrEmpty() && chair.user_id != "null") {
                        // A chair counts as speaking when its user id, parsed as an integer, is in
                        // the speaker list. Blank ids and the literal text "null" are excluded by
                        // the check above. For example, speakers [42, 7] and user_id "7" match.
                        val isSpeaking =
                            speakers?.contains(chair.user_id?.toInt()) ?: false && chair.user_id?.isNotEmpty() == true
                        if (isSpeaking) {
                            // The chair's order picks the seat directly, order 1 to seat 1. An
                            // order outside 1 to 15 pulses nothing.
                            when (chair.order) {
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
                                15 -> playPulse(binding?.chair15)
                            }
                        }

                    }
                }
            }
        }

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Uses the same speaker check as the plain variant, but locates the seat through root view
     * tags. In the ordered layout a seat's position need not equal its chair order.
     */
    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(p0: Context?, intent: Intent?) {
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.forEach { chair ->
                    if (!chair.user_id.isNullOrEmpty() && chair.user_id != "null") {
                        val isSpeaking =
                            speakers?.contains(chair.user_id?.toInt()) ?: false && chair.user_id?.isNotEmpty() == true
                        if (isSpeaking) {
                            // seats are matched by the chair order stored in each root view's tag
                            when {
                                // Both sides are compared as strings, so an order of 4 matches a
                                // tag holding "4" or the number 4. The when stops at the first
                                // seat whose tag matches, and no seat pulses when none does.
                                chair.order.toString() ==
                                        binding?.chair1?.root?.tag.toString() -> playPulse(binding?.chair1)

                                chair.order.toString() ==
                                        binding?.chair2?.root?.tag.toString() -> playPulse(binding?.chair2)

                                chair.order.toString() ==
                                        binding?.chair3?.root?.tag.toString() -> playPulse(binding?.chair3)

                                chair.order.toString() ==
                                        binding?.chair4?.root?.tag.toString() -> playPulse(binding?.chair4)

                                chair.order.toString() ==
                                        binding?.chair5?.root?.tag.toString() -> playPulse(binding?.chair5)

                                chair.order.toString() ==
                                        binding?.chair6?.root?.tag.toString() -> playPulse(binding?.chair6)

                                chair.order.toString() ==
                                        binding?.chair7?.root?.tag.toString() -> playPulse(binding?.chair7)

                                chair.order.toString() ==
                                        binding?.chair8?.root?.tag.toString() -> playPulse(binding?.chair8)

                                chair.order.toString() ==
                                        binding?.chair9?.root?.tag.toString() -> playPulse(binding?.chair9)

                                chair.order.toString() ==
                                        binding?.chair10?.root?.tag.toString() -> playPulse(binding?.chair10)

                                chair.order.toString() ==
                                        binding?.chair11?.root?.tag.toString() -> playPulse(binding?.chair11)

                                chair.order.toString() ==
                                        binding?.chair12?.root?.tag.toString() -> playPulse(binding?.chair12)

                                chair.order.toString() ==
                                        binding?.chair13?.root?.tag.toString() -> playPulse(binding?.chair13)

                                chair.order.toString() ==
                                        binding?.chair14?.root?.tag.toString() -> playPulse(binding?.chair14)

                                chair.order.toString() ==
                                        binding?.chair15?.root?.tag.toString() -> playPulse(binding?.chair15)

                            }
                        }

                    }
                }
            }
        }

        // Registers for the same action as the plain path, and the receiver field now holds this
        // PK receiver.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }

}
