package com.calvemex.lite.ui.fragment.wallet

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvemex.lite.network.data.CurrencyDataItem
import io.paysky.data.model.SuccessfulCardTransaction
import io.paysky.data.model.SuccessfulWalletTransaction

/**
 * Pays for one currency offer through PaySky, by card or by wallet. A finished card payment
 * reaches livedata and a finished wallet payment reaches livedata2, each with its receipt.
 *
 * The PaySky SDK is only a stand-in in this build, and it makes no payment, so no receipt is
 * ever posted: every offer stays unpaid.
 */
class PayskyPaymentHelper(
    private val activity: Activity,
    private val amount: Double,
    private val item: CurrencyDataItem
) {

    private val _livedata = MutableLiveData<SuccessfulCardTransaction?>()
    val livedata: LiveData<SuccessfulCardTransaction?> = _livedata

    private val _livedata2 = MutableLiveData<SuccessfulWalletTransaction?>()
    val livedata2: LiveData<SuccessfulWalletTransaction?> = _livedata2
}
