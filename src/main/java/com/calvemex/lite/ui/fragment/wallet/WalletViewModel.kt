/*
 * Runs wallet network requests through RetrofitClient on the IO dispatcher inside viewModelScope
 * and reports their state as ApiResult values (or a Boolean) in LiveData. The two offer-list
 * fetches post into shared fields that observers keep across calls, while transfer and purchase
 * calls each return a fresh LiveData for that single request. Exceptions from a request are caught
 * by runCatching and become Error states, or false, instead of propagating.
 */
package com.calvemex.lite.ui.fragment.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.CurrencyOffersResponse
import com.calvemex.lite.network.data.MessageResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "WalletViewModel"

class WalletViewModel : ViewModel() {

    /**
     * Written only by the two-argument currencyOffers: each call posts Loading, then Success or
     * Error once the request ends.
     */
    val diamondsLivedata = MutableLiveData<ApiResult<CurrencyOffersResponse>>()
    val diamondsVisaLivedata = MutableLiveData<ApiResult<CurrencyOffersResponse>>()

    fun currencyOffers(token: String, type: String) {
        diamondsLivedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                RetrofitClient.retrofitServices.currencyOffers(token, type)
            }.onSuccess {
                    diamondsLivedata.postValue(ApiResult.Success(it))
            }.onFailure {
                it.logE(TAG, "currencyOffers")
                diamondsLivedata.postValue(ApiResult.Error(it))
            }
        }
    }
    /**
     * Same request with a payment method type, but it posts to diamondsVisaLivedata so these
     * results never replace the plain offers list.
     */
    fun currencyOffers(token: String, type: String,payment_method_type:String) {
        diamondsVisaLivedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                RetrofitClient.retrofitServices.currencyOffers(token, type,payment_method_type)
            }.onSuccess {
                diamondsVisaLivedata.postValue(ApiResult.Success(it))
            }.onFailure {
                it.logE(TAG, "currencyOffers")
                diamondsVisaLivedata.postValue(ApiResult.Error(it))
            }
        }
    }

    fun transfereGold(token: String, id: String): MutableLiveData<ApiResult<MessageResponse>> {
        // Loading is the constructor value, so an observer sees it right away without waiting for
        // a post.
        val livedata = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                // id.toInt() runs inside runCatching, so an id such as "12a" throws
                // NumberFormatException and ends as an Error state, not a crash.
                RetrofitClient.retrofitServices.transfereGold(token, id.toInt())
            }.onSuccess {
                livedata.postValue(ApiResult.Success(it))
            }.onFailure {
                livedata.postValue(ApiResult.Error(it))
            }
        }
        return livedata
    }

    fun buyCurrencyOffers(
        token: String,
        id: String,
        payment_response: String
    ): MutableLiveData<ApiResult<MessageResponse>> {
        val livedata = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                RetrofitClient.retrofitServices.buyCurrencyOffers(token, id.toInt(), payment_response)
            }.onSuccess {
                livedata.postValue(ApiResult.Success(it))
            }.onFailure {
                livedata.postValue(ApiResult.Error(it))
            }
        }
        return livedata
    }
     /**
      * Posts true only on success, and the response body is not used; since the value starts as
      * false, false covers both a request still running and one that failed.
      */
     fun buCurrencyOffers(
        token: String,
        id: Int,
        json:String,
        visa: String? = null
    ) :MutableLiveData<Boolean> {
         val payResponse = MutableLiveData<Boolean>(false)
         viewModelScope.launch(Dispatchers.IO) {
             kotlin.runCatching {
                 RetrofitClient.retrofitServices.buyCurrencyOffers(token, id, json, visa)
             }.onSuccess {
                 payResponse.postValue(true)
             }.onFailure {
                 it.logE(TAG, "by currency")
                 payResponse.postValue(false)
             }
         }
         return payResponse
    }
}
