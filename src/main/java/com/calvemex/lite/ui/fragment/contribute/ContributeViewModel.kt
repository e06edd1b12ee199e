/*
 * Fetches a ranked list of persons from the network API and exposes the outcome through LiveData.
 * Each call posts Loading, runs the Retrofit request on the IO dispatcher, then posts Success with
 * the response or Error with the exception.
 */
package com.calvemex.lite.ui.fragment.contribute

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.TopPersonsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "ContributeViewModel"

class ContributeViewModel : ViewModel() {
    val contributesLiveData = MutableLiveData<ApiResult<TopPersonsResponse>>()

    fun getTrendingPersons(
        token: String,
        type: String,
        currency: String,
        period: String
    ) {

        contributesLiveData.postValue(ApiResult.Loading())

        // viewModelScope cancels this request when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {

            // Any exception thrown by the request becomes the Error state instead of escaping the
            // coroutine.
            runCatching {
                RetrofitClient
                    .retrofitServices
                    .getTrendingPersons(
                        token,
                        type,
                        currency,
                        period
                    )
            }.onSuccess {
                // postValue is needed here because this runs on an IO thread, not the main thread.
                contributesLiveData.postValue(ApiResult.Success(it))
            }.onFailure { exception ->
                exception.logE(TAG, TAG)
                contributesLiveData.postValue(ApiResult.Error(exception))
            }

        }
    }
}
