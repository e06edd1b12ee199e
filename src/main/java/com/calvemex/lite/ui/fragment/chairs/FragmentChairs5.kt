/*
 * Shows five chair seats for a room, fills them from RoomService.chairsLiveData, pulses the seat
 * of whoever is speaking and plays emoji or dice animations sent by broadcast. newInstance packs
 * the arguments, and onViewCreated reads them to choose team mode, where a "teams" list maps seats
 * to chairs and seats are found by tag, or plain mode, where seat index equals chair index. All
 * paths share chairsBinding, which must be filled before any observer or receiver looks up a seat.
 */
package com.calvemex.lite.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import com.calvemex.lite.R
import com.calvemex.lite.base.ACTION_PLAY_EMOJI
import com.calvemex.lite.databinding.FragmentChairs5Binding
import com.calvemex.lite.databinding.LayoutChairBinding
import com.calvemex.lite.helper.logE
import com.calvemex.lite.services.RoomService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentChairs5 :
    ChairBaseFragment<FragmentChairs5Binding>(FragmentChairs5Binding::inflate) {
    /**
     * Seat bindings in display order: index 0 is chair1. The emoji receiver maps chair number n to
     * index n - 1.
     */
    val chairsBinding = arrayListOf<LayoutChairBinding>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // RECEIVER_NOT_EXPORTED accepts only broadcasts from this app. This registration is undone
        // in onDestroyView.
        requireContext().registerReceiver(
            emojiesBroadcastReceiver,
            IntentFilter(
                ACTION_PLAY_EMOJI
            ), Context.RECEIVER_NOT_EXPORTED
        )

        binding?.apply {
            // The fragment instance can outlive its view, so clearing stops a recreated view from
            // appending to stale bindings.
            chairsBinding.clear()
            chairsBinding.addAll(
                listOf(
                    chair1, chair2, chair3, chair4, chair5
                )
            )

        }

        // Only a non-empty "teams" list selects team mode. An empty list, a missing list or
        // missing arguments all fall back to plain mode.
        arguments?.apply {
            getIntegerArrayList("teams")?.apply {
                if (isNotEmpty()) {
                    loadObserver(this)
                    setupPKAudioPulse()
                } else {
                    loadObserver()
                    setupAudioPulse()
                }

            } ?: run {
                loadObserver()
                setupAudioPulse()
            }
        } ?: run {
            loadObserver()
            setupAudioPulse()
        }

        arguments?.getString("chairTheme")
    }

    /**
     * Each teams value is a 1-based chair position for the seat at the same index. For example,
     * [3, 1] puts chairs[2] in seat 0 and chairs[0] in seat 1. take caps the list at five seats,
     * and an out-of-range value passes a null chair. An icon that is absent defaults to -1.
     */
    private fun loadObserver(teams: ArrayList<Int>?) {
        RoomService.chairsLiveData.observe(viewLifecycleOwner) { chairs ->
            if (chairs.isNullOrEmpty()) return@observe
            // Updates with fewer than two chairs are ignored, which leaves the seats unchanged.
            if (chairs.size < 2) return@observe

            binding?.apply {
                teams?.apply {
                    take(chairsBinding.size)
                        .forEachIndexed { index, value ->
                            chairsBinding.getOrNull(index)?.apply {
                                val chair = chairs.getOrNull(value - 1)
                                setUpChair(
                                    this,
                                    chair,
                                    arguments?.getInt("icon", -1) ?: -1,
                                    arguments?.getInt("icon2", -1) ?: -1
                                )
                            }
                        }
                }

                // Runs on every chair update, because the PK state is not observed on its own.
                checkForPKStarted()
            }


        }
    }

    /**
     * Reads the PK state once per call. When the state is null or not started, every karizma view
     * is hidden.
     */
    private fun checkForPKStarted() {
        val pk = RoomService.pkMutableLiveData.value?.started ?: false
        chairsBinding.forEach {
            it.karizma.visibility = if (pk) View.VISIBLE else View.GONE
            it.karizma.setBackgroundResource(R.drawable.karizma_bk_pk)
        }
    }

    /**
     * Chair i goes to seat i. A sixth chair makes chairsBinding[5] throw, and the error is logged,
     * but the seats already set keep their values.
     */
    private fun loadObserver() {
        RoomService.chairsLiveData.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) return@observe
            binding?.apply {
                runCatching {
                    it.forEachIndexed { index, chair ->
                        setUpChair(chairsBinding[index], chair)
                    }
                }.onFailure {
                    logE(it, "FragmentChairs5", "setup chairs")
                }
            }
        }
    }

    private fun setupAudioPulse() {
        // Replaces the inherited broadcastReceiver field.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData.value?.forEachIndexed { index, chair ->
                    val isSpeaking = chair.user_id?.let {
                        // A blank or "null" user_id skips this chair. If speakers is [42] and
                        // chair 2 has user_id "42", seat index 2 pulses.
                        if (it.isEmpty() || it == "null") return@forEachIndexed
                        speakers?.contains(it.toInt()) ?: false
                    } ?: false
                    if (isSpeaking) {
                        val chairBinding = chairsBinding.getOrNull(index)
                        chairBinding?.apply {
                            playPulse(this)
                        }
                    }
                }
            }
        }
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }

    private fun setupPKAudioPulse() {
        // In PK mode chairs are matched by their order instead of their list position
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakers = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData.value?.forEach { chair ->
                    val isSpeaking = chair.user_id?.let {
                        if (it.isEmpty() || it == "null") return@forEach
                        speakers?.contains(it.toInt()) ?: false
                    } ?: false
                    if (isSpeaking) {
                        // The seat showing a chair carries the chair's order as its tag.
                        val chairBinding = chairsBinding.firstOrNull { it.root.tag == chair.order }
                        chairBinding?.apply {
                            playPulse(this)
                        }
                    }
                }
            }
        }
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        context?.unregisterReceiver(emojiesBroadcastReceiver)
    }

    /**
     * A chair extra of "3" selects index 2. A missing, non-numeric or out-of-range value is
     * dropped before any coroutine starts. The dice number defaults to 0, and playDice runs on the
     * main thread.
     */
    val emojiesBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val chair = intent?.getStringExtra("chair")
            val emoji = intent?.getStringExtra("emoji").orEmpty()
            val diceNumber = intent?.getIntExtra("dice_number", 0)
            val imgPath = intent?.getStringExtra("imgPath")
            val userId = intent?.getStringExtra("userId")

            if (chair.isNullOrEmpty()) return
            val chairNumber = chair.toIntOrNull() ?: return
            if (chairNumber !in 1..chairsBinding.size) return
            CoroutineScope(Dispatchers.Main).launch {
                chairsBinding[chairNumber - 1].apply {
                    playDice(
                        this, emoji, diceNumber
                    )
                }
            }
        }
    }

    companion object {
        fun newInstance(
            chairs: ArrayList<Int>? = null,
            chairEmpty: Int? = null,
            chairClosed: Int? = null,
            chairTheme: String? = null
        ): FragmentChairs5 {
            val fragment = FragmentChairs5()
            val bundle = Bundle()

            // The icons are stored only alongside a non-empty chairs list, so plain mode never
            // receives them.
            if (chairs.isNullOrEmpty().not()) {
                bundle.putIntegerArrayList("teams", chairs)

                chairEmpty?.let {
                    bundle.putInt("icon", it)
                }

                chairClosed?.let {
                    bundle.putInt("icon2", it)
                }
            }

            chairTheme?.let {
                bundle.putString("chairTheme", it)
            }

            fragment.arguments = bundle
            return fragment
        }
    }
}
