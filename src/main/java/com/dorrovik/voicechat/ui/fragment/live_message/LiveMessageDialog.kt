/*
 * Shows a small dialog where the user types a live message and posts it to the room held in
 * RoomService's live data, through the injected HomeRoomsViewModel. Tapping send reads the room id
 * at that moment and passes it with the stored token and the typed text to sendTweets. The reply
 * comes back through sendTweetsFlow, which setObserver collects for the fragment's lifecycle. Once
 * the host activity judges a reply valid, the dialog closes.
 */
package com.dorrovik.voicechat.ui.fragment.live_message

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.LiveMessageDialogBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.network.data.DataTweet
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.fragment.home.HomeRoomsViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class LiveMessageDialog : DialogFragment() {

    private lateinit var binding: LiveMessageDialogBinding
    /**
     * Koin resolves the view model lazily on first use, with synchronized initialization.
     */
    private val homeViewModel: HomeRoomsViewModel by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    companion object {
        fun newInstance(): LiveMessageDialog {
            val myDialogFragment = LiveMessageDialog()
            return myDialogFragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            // A dim of 0.1 only lightly darkens the screen behind, and the transparent window
            // background leaves the layout's own shape visible.
            setDimAmount(0.1f)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LiveMessageDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.butCancel.setOnClickListener {
            dismiss()
        }

        binding.butSend.setOnClickListener {
            Log.d(
                "islam",
                "onViewCreated : ${binding.messageText.text} _ ${RoomService.currentRoomLiveData?.value?.id} "
            )
            // A send happens only when the live data, its value and its id are all non-null;
            // otherwise the tap does nothing.
            RoomService.currentRoomLiveData?.value?.id?.let { id ->
                homeViewModel.sendTweets(
                    userToken,
                    binding.messageText.text.toString(),
                    id
                )
            }
        }
        setObserver()
    }



    private fun setObserver() {


        // The collector is launched from onViewCreated, so each view creation starts another
        // collection in lifecycleScope.
        lifecycleScope.launch {
            homeViewModel.sendTweetsFlow.collect {
                if (it != null) {
                    // Null emissions are skipped. The host activity must be a BaseActivity, or
                    // this cast throws.
                    if ((activity as BaseActivity).isResponseValid(it)) {
                        it.data?.let { data ->
                            data.data?.let { tweet ->
                                checkTweets(tweet)
                            }

                        }
                        dismiss()
                    }

                }
            }
        }


    }

    /**
     * The tweet is not read here; it only dismisses, and setObserver calls dismiss again right
     * after.
     */
    internal fun checkTweets(data: DataTweet) {
        dismiss()

    }
    /**
     * Falls back to an empty string while the fragment has no context.
     */
    val userToken: String
        get() = context?.run { SharedHelper.getString(this, SharedHelper.TOKEN) } ?: ""

}
