/*
 * Lets the user withdraw a family's earnings, using the family id from the "id" intent extra. Each
 * tap on confirm calls the view model's withdrawRevenues and observes the result. A loading dialog
 * shows while the status is LOADING and is cancelled on any other status. A valid reply shows the
 * server message and closes the screen. Only the gift banner hook is set up; the other banner
 * hooks are empty.
 */
package com.calvemex.lite.ui.activity.family_details

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.ActivityWithdrawalOfEarningsBinding
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.ui.activity.room.GiftBannerHelper
import org.koin.android.ext.android.inject

class WithdrawalOfEarningsActivity : BaseActivity() {

    private lateinit var binding : ActivityWithdrawalOfEarningsBinding
    private val viewModel  : FamilyDetailsViewModel by inject()

    override fun setGiftBannerHelper() {
        // bannerGift is forced non-null here, so this throws if the layout has no gift banner
        // view.
        setGiftBannerHelper(
                GiftBannerHelper(  binding.bannerGift!!,lifecycleScope))
    }

    override fun setGameBanner() {
    }

    override fun setLuckyGameBanner() {
    }

    override fun setTweetBanner() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawalOfEarningsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.back.setOnClickListener { finish() }

        binding.confirmButton.setOnClickListener {
            // A missing extra becomes -1. Each tap calls withdrawRevenues again and observes the
            // new result, with this activity as the lifecycle owner.
            viewModel.withdrawRevenues(userToken,intent?.getIntExtra("id", -1))
                    .observe(this@WithdrawalOfEarningsActivity) { response ->
                        if (response.status == ApiStatus.LOADING) {
                            showLoading(this)
                        } else {
                            cancelLoading(this)
                        }
                        if (isResponseValid(response)) {
                            displayServerMessageError(true,(response.data as MessageResponse?)?.meta?.message)
                            finish()
                        }
                    }
        }
    }
}
