/*
 * Shows the user's friend list and sends a store gift to a chosen friend. When the view is
 * created, it requests the first page of friends, wires the list adapter and registers observers,
 * and the friends result fills the adapter. A send tap on a row first buys the gift (its ID comes
 * from the "giftId" argument) for the current user. Only a valid purchase response leads to the
 * transfer request to the friend, and a valid transfer response shows a toast and navigates back.
 * A loading indicator is shown before each request and cancelled when a response arrives.
 */
package com.calvemex.lite.ui.fragment.store

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentGiftToFrindBinding
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.ui.adapter.FreandGiftsAdapter
import com.calvemex.lite.ui.fragment.user_friends.UserFriendsViewModel
import org.koin.android.ext.android.getKoinScope

class GiftToFrindFragment :
    BaseFragment<FragmentGiftToFrindBinding>(FragmentGiftToFrindBinding::inflate) {
    /**
     * Both view models are resolved lazily from the Koin scope, and synchronized lazy resolves
     * each one only once per fragment.
     */
    private val viewModel: StoreViewModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<StoreViewModel>()
    }
    private val viewModelFriends: UserFriendsViewModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<UserFriendsViewModel>()
    }

    private val adapter = FreandGiftsAdapter()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Friends are requested before observerable() registers the observer, which works because
        // LiveData delivers its latest value to an observer once it becomes active.
        getUserFriends()


        binding?.let {
            it.back.setOnClickListener { findNavController().navigateUp() }
            it.friendRv.apply {
                hasFixedSize()

                this.adapter = this@GiftToFrindFragment.adapter
            }
            adapter.onClickSend = { freandId ->
                showLoading()
                sendGiftToFreand(freandId)
            }
        }
        observerable()
    }

    /**
     * Only page 1 is requested, and the loading shown here is cancelled by the friends observer.
     */
    fun getUserFriends() {
        showLoading()
        viewModelFriends.getFriends(
            token = getUserToken(),
            userID = getUserID(),
            page = 1
        )
    }

    fun sendGiftToFreand(freandId: Int) {

        // Without a "giftId" argument, nothing is bought and no loading is shown.
        arguments?.getInt("giftId")?.let {
            showLoading()
            viewModel.buyDecorations(getUserToken(), it, 1)
            // Removing earlier observers keeps repeated send taps from stacking observers that
            // would each start another friend transfer.
            viewModel.buyDecorationLiveData.removeObservers(viewLifecycleOwner)
            viewModel.buyDecorationLiveData.observe(viewLifecycleOwner) { response ->
                Log.d("devlog", "sendGiftToFreand : ${response.data?.meta?.message} ")
                if (response.isResponseValid()) {
                    cancelLoading()
                    viewModel.buyDecorationsFreand(
                        token = getUserToken(),
                        currebtUserId = getUserID(),
                        it,
                        freandId,
                        1
                    )

                } else {
                    cancelLoading()
                }
            }

        }

    }


    fun observerable() {
        viewModelFriends.livedata.observe(viewLifecycleOwner) {
            cancelLoading()
            // A null or invalid response leaves the list as it was.
            if (it?.isResponseValid() == true) {
                adapter.setAll(it.data?.data)
            }

        }

        viewModel.buyDecorationFreandLiveData.observe(viewLifecycleOwner) {
            Log.d("devlog", "observerable buyDecorationFreandLiveData: ${it} ")
            cancelLoading()
            if (it.isResponseValid()) {
                Toast.makeText(
                    requireContext(),
                    "very will you buy it for your freand",
                    Toast.LENGTH_SHORT
                )
                    .show()
                findNavController().navigateUp()
            }
        }
    }


}
