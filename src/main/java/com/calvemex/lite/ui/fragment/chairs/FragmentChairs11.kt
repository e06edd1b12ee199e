/*
 * Shows an eleven-seat room layout: it binds each seat view to seat data from
 * RoomService.chairsLiveData and makes a seat pulse while its user is speaking. onViewCreated
 * picks one of two modes from the "teams" argument. In plain mode, list positions map straight to
 * chair1..chair11, and speakers are matched by seat order. In PK mode, each view shows the seat
 * named in the teams list and gets the icon arguments, the karizma badges follow the PK state, and
 * speakers are matched by the view tags. Both modes register an observer and a broadcast receiver
 * only after the view exists, since they use viewLifecycleOwner and binding.
 */
package com.calvemex.lite.ui.fragment.chairs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.calvemex.lite.R
import com.calvemex.lite.databinding.FragmentChairs11Binding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.data.PkResponseModel
import com.calvemex.lite.services.RoomService

class FragmentChairs11 : ChairBaseFragment<FragmentChairs11Binding>(FragmentChairs11Binding::inflate) {
    companion object {
        /**
         * Builds the fragment's arguments; "icon" and "icon2" are stored only when chairs is
         * non-empty, so they never exist without "teams", while "chairTheme" is stored whenever it
         * is non-null.
         */
        fun newInstance(chairs: ArrayList<Int>? = null, chairEmpty:Int? = null, chairClosed:Int? = null, chairTheme: String? = null) =
            FragmentChairs11().apply {
                arguments = Bundle().apply {
                    if (!chairs.isNullOrEmpty()) {
                        putIntegerArrayList("teams", chairs)
                        chairEmpty?.let { putInt("icon", it) }
                        chairClosed?.let { putInt("icon2", it) }
                    }
                    chairTheme?.let { putString ("chairTheme", it) }
                }
            }
    }

    /**
     * Reads the current PK value without observing it, so it runs only when the team observer
     * calls it after binding the seats; a null value or one that is not a PkResponseModel leaves
     * the badges as they are.
     */
    private fun checkForPKStarted() {
        (RoomService.pkMutableLiveData.value as? PkResponseModel)?.let { pk ->
            binding?.chair1?.karizma?.visibility = if (pk.started == true) View.VISIBLE else View.GONE
            binding?.chair2?.karizma?.visibility = if (pk.started == true) View.VISIBLE else View.GONE
            binding?.chair3?.karizma?.visibility = if (pk.started == true) View.VISIBLE else View.GONE
            binding?.chair4?.karizma?.visibility = if (pk.started == true) View.VISIBLE else View.GONE
            binding?.chair5?.karizma?.visibility = if (pk.started == true) View.VISIBLE else View.GONE
            binding?.chair6?.karizma?.visibility = if (pk.started == true) View.VISIBLE else View.GONE
            binding?.chair7?.karizma?.visibility = if (pk.started == true) View.VISIBLE else View.GONE
            binding?.chair8?.karizma?.visibility = if (pk.started == true) View.VISIBLE else View.GONE
            binding?.chair9?.karizma?.visibility = if (pk.started == true) View.VISIBLE else View.GONE
            binding?.chair10?.karizma?.visibility = if (pk.started == true) View.VISIBLE else View.GONE
            binding?.chair11?.karizma?.visibility = if (pk.started == true) View.VISIBLE else View.GONE
            // The PK badge background is set on all eleven badges whenever a PK value exists, even
            // when they are hidden.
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
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both a missing Bundle and a Bundle with no or an empty "teams" list fall back to plain
        // mode, which is what newInstance produces when chairs is null or empty.
        if (arguments != null){
            if (arguments?.getIntegerArrayList("teams").isNullOrEmpty()) {
                loadObserver()
                setupAudioPulse()
            } else {
                loadObserver(arguments?.getIntegerArrayList("teams"))
                setupPKAudioPulse()
            }
        }else{
            loadObserver()
            setupAudioPulse()
        }
        // The seat background image is loaded in both modes, after the observer and receiver are
        // set up.
        val chairTheme = arguments?.getString("chairTheme")
        binding?.chairBk?.loadImage(chairTheme)
    }

    /**
     * Team mode: teams holds 1-based seat numbers in view order. With teams = [3, 1, ...], chair1
     * shows data[2] and chair2 shows data[0].
     */
    private fun loadObserver(teams:ArrayList<Int>?) {
        RoomService.chairsLiveData?.let {
            // Clearing this owner's observers first means that calling this again does not stack a
            // second callback on the same LiveData.
            it.removeObservers(viewLifecycleOwner)
            it.observe(viewLifecycleOwner) { data ->
                if (data.isNullOrEmpty()) return@observe
                binding?.apply {
                    runCatching {
                        // With fewer than four seats nothing is bound and checkForPKStarted is not
                        // called, so the views keep whatever they last showed.
                        if (data.size >= 4){
                            // A null teams list makes every view show data[0]. If the list has
                            // fewer than eleven entries, or names a seat beyond data.size, an
                            // index exception stops the block part-way: the views already bound
                            // keep their new data and the badge check is skipped. The icon values
                            // fall back to -1 when the argument is absent.
                            setUpChair(chair1 , data[teams?.get(0)?.minus(1) ?: 0], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                            setUpChair(chair2, data[teams?.get(1)?.minus(1) ?: 0], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                            setUpChair(chair3, data[teams?.get(2)?.minus(1) ?: 0], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                            setUpChair(chair4, data[teams?.get(3)?.minus(1) ?: 0], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                            setUpChair(chair5, data[teams?.get(4)?.minus(1) ?: 0], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                            setUpChair(chair6, data[teams?.get(5)?.minus(1) ?: 0], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                            setUpChair(chair7, data[teams?.get(6)?.minus(1) ?: 0], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                            setUpChair(chair8, data[teams?.get(7)?.minus(1) ?: 0], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                            setUpChair(chair9, data[teams?.get(8)?.minus(1) ?: 0], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                            setUpChair(chair10, data[teams?.get(9)?.minus(1) ?: 0], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                            setUpChair(chair11, data[teams?.get(10)?.minus(1) ?: 0], arguments?.getInt("icon", -1) ?: -1, arguments?.getInt("icon2", -1) ?: -1)
                            checkForPKStarted()
                        }
                    }.onFailure {
                        // Every failure inside runCatching is only logged, so a bad list never
                        // crashes the observer and is retried on the next emission.
                        logE(it, "FragmentChairs5", "setup chairs")
                    }
                }
            }
        }
    }


    /**
     * Plain mode binds list position n to view chair(n+1) and ignores any seats past the eleventh.
     */
    private fun loadObserver() {
        RoomService.chairsLiveData?.let {
            it.removeObservers(viewLifecycleOwner)
            // The observer lambda is labelled data@ so that the early return leaves only this
            // callback.
            it.observe(viewLifecycleOwner) data@{ data ->
                if (data.isNullOrEmpty()) return@data
                binding?.apply {
                    runCatching {
                        // If the list has fewer than eleven seats, the views before the missing
                        // index are bound, the rest keep their old content, and the index
                        // exception is logged by onFailure.
                        setUpChair(chair1, data[0])
                        setUpChair(chair2, data[1])
                        setUpChair(chair3, data[2])
                        setUpChair(chair4, data[3])
                        setUpChair(chair5, data[4])
                        setUpChair(chair6, data[5])
                        setUpChair(chair7, data[6])
                        setUpChair(chair8, data[7])
                        setUpChair(chair9, data[8])
                        setUpChair(chair10, data[9])
                        setUpChair(chair11, data[10])
                    }.onFailure {
                        logE(it, "FragmentChairs5", "setup chairs")
                    }
                }
            }
        }
    }
    /**
     * The receiver is kept in the inherited broadcastReceiver field, and RECEIVER_NOT_EXPORTED
     * limits it to broadcasts from this app.
     */
    private fun setupAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Speaker ids arrive as an Int list, while seat user_id is a String, so each id is
                // converted with toInt before the contains check.
                val speakingUsers = intent?.getIntegerArrayListExtra("speakers")
                // The seats are read from LiveData at broadcast time, so a pulse follows the
                // latest seat data rather than what was last drawn.
                val chairs = RoomService.chairsLiveData?.value
                chairs?.forEach { chair ->
                    if (!chair.user_id.isNullOrEmpty() && chair.user_id != "null") {
                        val isSpeaking = speakingUsers?.contains(chair.user_id?.toInt()) == true
                        if (isSpeaking)
                            // Seat orders outside 1..11 match no branch and are ignored.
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
                            }
                    }
                }
            }
        }
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }
    /**
     * Works like setupAudioPulse, except that a seat is found through the view tags, because in
     * team mode a view's position no longer equals the seat order.
     */
    private fun setupPKAudioPulse() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val speakingUsers = intent?.getIntegerArrayListExtra("speakers")
                val chairs = RoomService.chairsLiveData?.value
                chairs?.forEach { chair ->
                    if (!chair.user_id.isNullOrEmpty() && chair.user_id != "null") {
                        // The same empty-seat filter and id conversion as in plain mode decide
                        // which seats are speaking.
                        val isSpeaking = speakingUsers?.contains(chair.user_id?.toInt()) == true
                        if (isSpeaking)
                            // in PK mode each chair view is tagged with the order of the seat it shows
                            when (chair.order.toString()) {
                                // The first view whose tag text equals the order wins, so if two
                                // views share a tag, only the earlier one pulses. A view with no
                                // tag yields "null", which never equals a seat order.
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
                            }
                    }
                }
            }
        }
        // The receiver is registered with the same action and export flag as in plain mode, so the
        // two modes differ only in how a speaking seat is matched to a view.
        context?.registerReceiver(broadcastReceiver, IntentFilter("ACTION_USER_SPEAKING"), Context.RECEIVER_NOT_EXPORTED)
    }
}
