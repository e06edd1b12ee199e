/*
 * Fetches country, tweet and gifting data through Retrofit on the IO dispatcher and publishes each
 * outcome as an ApiResult in its own LiveData, so screens observe results rather than wait on
 * calls. Each fetch wraps the service call in runCatching and maps the return value to Success and
 * any thrown error to Error.
 */
package com.calvemex.lite.ui.fragment.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.CountryResponse
import com.calvemex.lite.network.data.GiftingResponce
import com.calvemex.lite.network.data.TweetsReponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CountryViewModel : ViewModel() {

    companion object {
        /**
         * Held in the companion object, so every CountryViewModel instance and all of their
         * observers share this one tweets stream.
         */
        var tweetsLiveData = MutableLiveData<ApiResult<TweetsReponse>>()
    }

    val countriesLiveData = MutableLiveData<ApiResult<CountryResponse>>()
    var giftingData =MutableLiveData<ApiResult<GiftingResponce>>()

    fun getCountries(token: String) {
        // Only countries emit a Loading state first. Because postValue coalesces pending values,
        // an observer may receive Success without ever seeing Loading.
        countriesLiveData.postValue(ApiResult.Loading())
        // Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                RetrofitClient.retrofitServices.getCountries(token)
            }
            result.onSuccess {
                countriesLiveData.postValue(ApiResult.Success(it))
            }
            result.onFailure {
                countriesLiveData.postValue(ApiResult.Error(it))
            }
        }
    }
    fun getTweets(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                RetrofitClient.retrofitServices.getTweets(token)
            }
            result.onSuccess {
                tweetsLiveData.postValue(ApiResult.Success(it))
            }
            result.onFailure {
                tweetsLiveData.postValue(ApiResult.Error(it))
            }
        }
    }
    fun getGiftsSender(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                RetrofitClient.retrofitServices.getGifting(token)
            }
            result.onSuccess {
                giftingData.postValue(ApiResult.Success(it))
            }
            result.onFailure {
                giftingData.postValue(ApiResult.Error(it))
            }
        }
    }

}
