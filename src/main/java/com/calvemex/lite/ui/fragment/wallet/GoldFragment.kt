/*
 * Runs a wallet screen whose exchange button transfers the user's gold through WalletViewModel,
 * but only once the loaded account shows a positive gold balance. setupObserver requests the
 * account, stores the wallet's gold in gold_num and shows or hides the button. The click handler
 * then reads gold_num, notifies the shared listener and shows either the server's message or a
 * local error.
 */
package com.calvemex.lite.ui.fragment.wallet

import android.os.Bundle
import android.view.View
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.GoldFragmentBinding
import com.calvemex.lite.helper.WalletListener
import com.calvemex.lite.helper.logD
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import org.koin.android.ext.android.inject

private const val TAG = "GoldFragment"

class GoldFragment : BaseFragment<GoldFragmentBinding>(GoldFragmentBinding::inflate) {

    private val viewModel: WalletViewModel by inject()
    private val userProfileViewModel: UserProfileViewModel by inject()
    /**
     * Stays 0 until the account response arrives, so a click before then takes the not-enough-gold
     * branch.
     */
    var gold_num = 0
    /**
     * Kept in the companion, so one listener is shared by every GoldFragment instance and outlives
     * any single view.
     */
    companion object {
        var listener: WalletListener? = null
        fun setWalletListener(listener: WalletListener?) {
            this.listener = listener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnDiamondExchange?.setOnClickListener {
            logD(gold_num.toString(), TAG, "setupObserver")


            listener?.changeGoldNum()

            if (gold_num > 0){
                // The progress bar shows only while the result is LOADING; once a valid response
                // carries data, the listener is told again and the server's meta message is
                // displayed.
                viewModel.transfereGold(userToken,userID.toString()).observe(viewLifecycleOwner) { result ->
                    binding?.progressBar?.visibility = if (result.status == ApiStatus.LOADING) View.VISIBLE else View.GONE

                    if (isResponseValid(result)) {
                        result.data?.let {
                            listener?.changeGoldNum()
                            displayServerMessageError(true,it.meta?.message)
                        }
                    }
                }

            }else{
                displayServerMessageError(true,"not enough gold")
            }
        }

        setupObserver()
    }

    private fun setupObserver() {

        userProfileViewModel.getMyAccount(userToken,userID)
        userProfileViewModel.myAccountLivedata.observe(viewLifecycleOwner) { result ->
            if (isResponseValid(result)) {
                result.data?.data?.let { user ->
                    binding?.let {
                        user.wallet?.gold?.let {
                            gold_num = user.wallet.gold
                            logD(user.wallet.gold.toString(), TAG, "setupObserver")
                        }
                        // The button is visible only when agencyMembership is null, empty or the
                        // literal "none"; any other value hides it.
                        binding?.btnDiamondExchange?.visibility =
                            if (user.agencyMembership.isNullOrEmpty() || user.agencyMembership == "none") View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }
}
