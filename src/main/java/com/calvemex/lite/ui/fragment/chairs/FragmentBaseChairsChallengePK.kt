/*
 * Drives a red-versus-blue PK panel, re-rendering everything in notifyUpdate from the
 * PkResponseModel last stored by updateModel. Each render fills both fan adapters from the
 * trending maps, shows the top contributor and the admin chair, starts a countdown only when none
 * is running, moves the score bar, reports the result to the shared listener once ended, and swaps
 * in chair-layout child fragments for the PK type. notifyUpdate does nothing until the binding
 * exists, and onViewCreated calls it again, so a model stored earlier is drawn then. A broadcast
 * receiver pulses the admin chair while its occupant is speaking.
 */
package com.calvemex.lite.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.calvemex.lite.R
import com.calvemex.lite.databinding.FragmentBaseChallengeBinding
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.logE
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.helper.translateX
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.PkResponseModel
import com.calvemex.lite.network.data.User
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.activity.room.pk_settings.PkViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

private const val TAG = "FragmentBaseChairsChall"

class FragmentBaseChairsChallengePK : ChairBaseFragment<FragmentBaseChallengeBinding>(FragmentBaseChallengeBinding::inflate) {


    private val viewModel by inject<PkViewModel>()

    /**
     * Captured in onAttach and passed to the view model when the PK is started.
     */
    private lateinit var _context: Context

    private val adapterTeamRed by lazy { ChallengeFansAdapter() }
    private val adapterTeamBlue by lazy { ChallengeFansAdapter() }
    /**
     * Non-null means a countdown is running; notifyUpdate starts one only when this is null, so it
     * is set back to null wherever the timer is cancelled.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Every render reads from this snapshot, so while it is null most of the panel is left as it
     * was.
     */
    private var pkResponseModel: PkResponseModel? = null


    private fun setResult(tmRed: Int?, tmBlue: Int?) {
        if (binding == null) return
        // Numbers are shown only when both scores exceed 5; otherwise both labels are blanked.
        binding?.apply {
            if ((tmRed ?: 0) > 5 && (tmBlue ?: 0) > 5) {
                tvScoreRed.text = tmRed.toString()
                tvScoreBlue.text = tmBlue.toString()
            } else {
                tvScoreRed.text = ""
                tvScoreBlue.text = ""
            }
        }
        // The bar is moved inside post, so ivProgressBlue's width is read later on the UI thread
        // rather than during this call.
        binding?.root?.post {
            var red = tmRed
            var blue = tmBlue
            // equal scores are drawn as an even split
            if (red == blue) {
                red = 1
                blue = 1
            }
            var sum = (blue ?: 0) + (red ?: 0)
            // Red's share of the total, clamped to 0.05–0.95 so neither side vanishes. Red 30 and
            // blue 10 give 30/40 = 0.75, which is 300 px on a 400 px bar. A null red gives 1.0,
            // clamped to 0.95. Red 0 with blue null gives 0/0, a NaN that passes both clamps.
            var percent = if (red != null) (red.toDouble() / sum) else 1.0
            if (percent < 0.05)
                percent = 0.05
            if (percent > 0.95)
                percent = 0.95
            setProgressToRed(percent * (binding?.layoutProgress?.ivProgressBlue?.width ?: 0))
        }
    }


    private fun setProgressToRed(d: Double?) {
        if (binding == null) return
        // Stops the NaN from a zero total in setResult, which roundToInt would reject with an
        // exception.
        if (d?.isNaN() == true) {
            Log.d(TAG, "setProgressToRed: $d")
            return
        }
        binding!!.layoutProgress.apply {
            // Both views shift by the same rounded pixel offset.
            translateX(ivProgressBlue, d?.roundToInt() ?: 0)
            translateX(ivX, d?.roundToInt() ?: 0)
        }
    }

    /**
     * Minutes are total minutes, not wrapped at 60, while seconds are taken modulo 60: 125000 ms
     * gives 2 and 125, shown as "02 : 05".
     */
    private fun convertLongToTime(ms: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(ms)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(ms)
        return "${if (minutes < 10) "0$minutes" else minutes} : ${if ((seconds % 60) < 10) "0${seconds % 60}" else seconds % 60}"
    }

    private fun setInitTimer(sec: Long) {
        // The tap handler is cleared because the label stops acting as a start button. Any running
        // timer is cancelled so that two timers never write to tvTimer.
        binding?.tvTimer?.setOnClickListener(null)
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(sec * 1000, 1000) {
            // 1000 = 1 second interval
            override fun onTick(millisUntilFinished: Long) {
                binding?.tvTimer?.text = convertLongToTime(millisUntilFinished)
            }

            override fun onFinish() {
                binding?.tvTimer?.text = "finish"
            }
        }.start()
    }

    private fun setupRedList() {
        binding?.recyclerViewRedFan?.apply {
            adapter = adapterTeamRed
            setHasFixedSize(true)
        }
    }

    private fun addFanToRed(fan: User) {
        adapterTeamRed.add(fan)
    }

    private fun setupBlueList() {
        binding?.recyclerViewBlueFan?.apply {
            adapter = adapterTeamBlue
            setHasFixedSize(true)
        }
    }

    private fun addFanToBlue(fan: User) {
        adapterTeamBlue.add(fan)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        _context = context
        // Cleared on attach so the first notifyUpdate after attaching may start a countdown.
        countDownTimer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters are attached before notifyUpdate fills them.
        setupBlueList()
        setupRedList()
        notifyUpdate()
        setupPKAudioPulse()

    }

    override fun onDestroyView() {
        // Cancelling stops ticks from writing to a binding that is being torn down, and nulling
        // lets a recreated view start a new countdown.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    fun updateModel(pkResponseModel: PkResponseModel) {
        this.pkResponseModel = pkResponseModel
        notifyUpdate()
    }


    /**
     * Finds the key with the highest count across both maps. Red is scanned first and only a
     * strictly larger count replaces the current best, so ties go to red and, within a map, to the
     * first entry met. The key is resolved through RoomService.usersHashmap, so an unknown user
     * gives null.
     */
    private fun getTopPerson(
        teamHashmapRed: HashMap<String, Int>?,
        teamHashmapBlue: HashMap<String, Int>?
    ): User? {
        if (teamHashmapRed.isNullOrEmpty() && teamHashmapBlue.isNullOrEmpty())
            return null
        var max = -1
        var maxKey = ""
        if (!teamHashmapRed.isNullOrEmpty()) {
            for (entry in teamHashmapRed.entries) {
                if (entry.value > max) {
                    max = entry.value
                    maxKey = entry.key
                }
            }
        }
        if (!teamHashmapBlue.isNullOrEmpty()) {
            for (entry in teamHashmapBlue.entries) {
                if (entry.value > max) {
                    max = entry.value
                    maxKey = entry.key
                }
            }
        }
        return RoomService.usersHashmap?.get(maxKey)

    }

    private fun setTopPerson() {
        // Before the PK starts, the avatar and frame are cleared. With a null model this check is
        // false, the trending lookup is skipped, and the old avatar stays.
        if (pkResponseModel?.started == false) {
            binding?.imageProfile?.setImageBitmap(null)
            binding?.svgaUserFrame?.visibility = View.GONE
            return
        }
        pkResponseModel?.trending?.let {
            val topPerson = getTopPerson(it.red, it.blue)
            // A null lookup leaves the avatar that was shown before.
            if (topPerson != null) {
                binding?.svgaUserFrame?.visibility = View.VISIBLE
                binding?.imageProfile?.loadProfile(topPerson)
            }
        }
    }

    private fun notifyUpdate() {
        if (binding == null) return
        // A PK that has not started cancels any countdown and draws an even bar; nulling the timer
        // lets the next started update create one.
        if (pkResponseModel?.started == false) {
            countDownTimer?.cancel()
            countDownTimer = null
            setResult(1, 1)

        }

        cancelLoading()
        pkResponseModel?.let {
            adapterTeamRed.setAll(it.trending?.red)
            adapterTeamBlue.setAll(it.trending?.blue)
        }
        setTopPerson()
        pkResponseModel?.adminChairNumber?.let {

            setupAdminChair(it)
        }

        // Started with no running timer: the elapsed seconds since startsAt are subtracted from
        // timeInSeconds, so 300 − 20 gives a 280-second countdown. An elapsed value below 2 also
        // fires listener.start. When startsAt cannot be parsed or is out of range, no timer is
        // made and the next update tries again.
        if (countDownTimer == null && pkResponseModel?.started == true) {
            val time = convertTimeToSeconds(pkResponseModel?.startsAt ?: "")
            if (time != -1L) {
                val sec = pkResponseModel?.timeInSeconds?.let { it - time } ?: 0L
                setInitTimer(sec)
                if (time < 2)
                    listener?.start()
            } else {
                countDownTimer = null
            }


        } else if (countDownTimer == null) {
            setResult(1, 1)
            adapterTeamRed.reset()
            adapterTeamBlue.reset()
            binding?.tvTimer?.apply {
                setText(if (isAdmin() || isSubAdmin()) R.string.start_game else R.string.waiting)
                setOnClickListener {
                    if (isAdmin() || isSubAdmin()) {
                        startPk()
                    }
                }
                isClickable = isAdmin() || isSubAdmin()
            }
        }

        // winningTeam is matched against "red" and "blue". Any other value, including null, is
        // reported as no winner, with each side's top chair player and top trending user id.
        if (pkResponseModel?.ended == true) {

            if (pkResponseModel?.winningTeam == "red")
                listener?.setWin(
                    getTopRedPlayer(),
                    getListOfTrend(pkResponseModel?.trending?.red)
                )

            else if (pkResponseModel?.winningTeam == "blue")
                listener?.setWin(
                    getTopBluePlayer(),
                    getListOfTrend(pkResponseModel?.trending?.blue)
                )
            else {
                listener?.apply {
                    setNoWin(
                        getTopRedPlayer(),
                        getTopBluePlayer(),
                        getTopTrend(pkResponseModel?.trending?.red).toInt(),
                        getTopTrend(pkResponseModel?.trending?.blue).toInt()
                    )
                }
            }
        } else if (pkResponseModel?.started == true) {
            Log.d(TAG, "notifyUpdate: ${pkResponseModel?.teams.toString()}")
            // A missing team score defaults to 1, so that side still gets a share of the bar.
            pkResponseModel?.let { pk ->
                pk.teams?.let { teams ->
                    setResult(teams.red?.score ?: 1, teams.blue?.score ?: 1)
                }
            }
        } else setResult(1, 1)


        //Team Chairs
        when (pkResponseModel?.type) {
            "pk_1" -> {
                // Each PK type picks a matching chair layout for both teams, while an unknown or
                // null type leaves the frames untouched. The fragments are replaced on every
                // update, which rebuilds the chair views each time.
                replace(
                    binding?.frameTeamBlue,
                    FragmentChairs1.newInstance(
                        pkResponseModel?.teams?.blue?.chairs,
                        R.drawable.chair_blue,
                        R.drawable.chair_closed_blue
                    )
                )
                replace(
                    binding?.frameTeamRed,
                    FragmentChairs1.newInstance(
                        pkResponseModel?.teams?.red?.chairs,
                        R.drawable.chair_red,
                        R.drawable.chair_closed_red
                    )
                )
            }
            "pk_2" -> {
                replace(
                    binding?.frameTeamBlue,
                    FragmentChairs2.newInstance(
                        pkResponseModel?.teams?.blue?.chairs,
                        R.drawable.chair_blue,
                        R.drawable.chair_closed_blue
                    )
                )
                replace(
                    binding?.frameTeamRed,
                    FragmentChairs2.newInstance(
                        pkResponseModel?.teams?.red?.chairs,
                        R.drawable.chair_red,
                        R.drawable.chair_closed_red
                    )
                )
            }
            "pk_3" -> {
                replace(
                    binding?.frameTeamBlue,
                    FragmentChairs3.newInstance(
                        pkResponseModel?.teams?.blue?.chairs,
                        R.drawable.chair_blue,
                        R.drawable.chair_closed_blue
                    )
                )
                replace(
                    binding?.frameTeamRed,
                    FragmentChairs3.newInstance(
                        pkResponseModel?.teams?.red?.chairs,
                        R.drawable.chair_red,
                        R.drawable.chair_closed_red
                    )
                )
            }
            "pk_4" -> {
                replace(
                    binding?.frameTeamBlue,
                    FragmentChairs4.newInstance(
                        pkResponseModel?.teams?.blue?.chairs,
                        R.drawable.chair_blue,
                        R.drawable.chair_closed_blue
                    )
                )
                replace(
                    binding?.frameTeamRed,
                    FragmentChairs4.newInstance(
                        pkResponseModel?.teams?.red?.chairs,
                        R.drawable.chair_red,
                        R.drawable.chair_closed_red
                    )
                )
            }
        }
    }


    private fun startPk() {
        // Collects the start request's status stream, showing the loading indicator while it is
        // pending and hiding it on success or error.
        lifecycleScope.launch {
            viewModel.startPK(userToken, _context).collectLatest {
                when (it.status) {
                    ApiStatus.LOADING -> {
                        showLoading()
                    }

                    ApiStatus.SUCCESS -> {
                        cancelLoading()
                    }

                    ApiStatus.ERROR -> {
                        cancelLoading()
                    }
                }
            }
        }
    }

    private fun setupAdminChair(adminChairNumber: Int) {
        RoomService.chairsLiveData?.apply {
            // Earlier observers are removed first because notifyUpdate calls this on every update;
            // otherwise each call would add another observer. Chair numbers are 1-based, so chair
            // 3 reads index 2, and runCatching swallows an out-of-range index.
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) {

                runCatching {
                    binding?.chairRule?.apply {
                        setUpChair(
                            this, it?.get(adminChairNumber - 1)
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every instance in the process: the latest newInstance call sets it, and every
         * instance reports results through it.
         */
        var listener: PkSvgaActions? = null

        fun newInstance(listenerPk: PkSvgaActions): FragmentBaseChairsChallengePK {
            val fragment = FragmentBaseChairsChallengePK()
            listener = listenerPk
            return fragment
        }
    }

    private fun replace(frameTeamBlue: FrameLayout?, newInstance: Fragment) {
        frameTeamBlue?.apply {
            // Commits a child transaction that places the fragment in the frame's view id; a null
            // frame (no binding) skips it.
            childFragmentManager.beginTransaction().replace(this.id, newInstance).commit()
        }
    }

    /**
     * Returns whole seconds elapsed since startsAt, or -1 when parsing fails or the value falls
     * outside 0..54000 (15 hours). A start time in the future is clamped to 0 and is not rejected.
     */
    private fun convertTimeToSeconds(time: String): Long {
        var secondsDifference = 0L
        val isInRange = try {
            Log.d(TAG, "convertTimeToSeconds: time $time")
            // startsAt is read as GMT+4 and compared with the current time as full instants,
            // date included.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("GMT+4")
            }

            val currentTime = Calendar.getInstance().time.time
            val startTime = inputFormat.parse(time).time

            val timeDifference = currentTime - startTime
            secondsDifference = TimeUnit.MILLISECONDS.toSeconds(timeDifference)

            if (secondsDifference < 0)
                secondsDifference = 0
            Log.d(TAG, "convertTimeToSeconds: $secondsDifference")
            secondsDifference in 0..54000
        } catch (e: Exception) {
            e.logE(TAG, "format time ")
            return -1
        }
        return if (isInRange)
            secondsDifference
        else
            -1
    }

    private fun setupPKAudioPulse() {
        // The broadcast carries the ids of the speaking users as integers. An occupied chair is
        // matched when its user id is in that list and its order equals the admin chair view's
        // tag, and then that view pulses. An empty user_id or the text "null" is skipped before
        // toInt.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val userIds = intent?.getIntegerArrayListExtra("speakers")
                RoomService.chairsLiveData?.value?.forEach {
                    if (!it.user_id.isNullOrEmpty() && !it.user_id.equals("null")) {
                        if (userIds?.contains(it.user_id?.toInt()) ?: false) {
                            if (it.order.toString() == binding?.chairRule?.root?.tag.toString())
                                playPulse(binding?.chairRule)
                        }
                    }

                }

            }
        }
        // Registered as not exported, so only broadcasts sent from within this app reach it.
        context?.registerReceiver(
            broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED
        )
    }


    /**
     * Returns the id of the occupant with the highest karizma among the given 1-based chair
     * numbers. Because max starts at -1, the first chair whose lookup does not throw is always
     * taken, even an empty one (id -1, karizma 0). Later chairs replace it only with a strictly
     * higher karizma, and lookups that throw are skipped.
     */
    private fun getLargest(chairs: ArrayList<Int>?): Int {
        var max = -1
        var topUserId: Int? = -1
        chairs?.forEach {
            runCatching {
                val user =
                    RoomService.chairsLiveData?.value?.get(it.minus(1))?.user_id?.let { it1 ->
                        RoomService.usersHashmap?.get(
                            it1
                        )
                    }
                if (max == -1 || (user?.karizma ?: 0) > max) {
                    Log.d(TAG, "getLargest: $user")
                    max = user?.karizma ?: 0
                    topUserId = user?.id ?: -1
                }
            }
        }
        Log.d(TAG, "getLargest: $topUserId")

        return topUserId ?: -1
    }

    private fun getTopRedPlayer(): Int {
        return getLargest(pkResponseModel?.teams?.red?.chairs)
    }

    private fun getTopBluePlayer(): Int {
        return getLargest(pkResponseModel?.teams?.blue?.chairs)
    }

    /**
     * Returns, as text, the trending key whose user has the highest karizma. Unknown users count
     * as 0, which still beats the starting -1, so the first entry wins when no user is found. A
     * key that is not all digits is returned as "-1".
     */
    private fun getTopTrend(trending: HashMap<String, Int>?): String {
        var max = -1
        var topUserId = "-1"
        trending?.forEach {
            val user = RoomService.usersHashmap?.get(it.key)
            if ((user?.karizma ?: 0) > max) {
                max = user?.karizma ?: -1
                topUserId = if (TextUtils.isDigitsOnly(it.key)) it.key else "-1"
            }
        }
        return topUserId
    }

    /**
     * Keys that are not numbers are dropped without error, and the order follows the HashMap's
     * iteration.
     */
    private fun getListOfTrend(trending: HashMap<String, Int>?): ArrayList<Int> {
        val list = arrayListOf<Int>()
        trending?.forEach {
            runCatching {
                list.add(it.key.toInt())
            }
        }
        return list
    }


}
