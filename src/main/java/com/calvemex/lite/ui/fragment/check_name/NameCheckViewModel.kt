/*
 * Runs the agency search and join requests in viewModelScope on the IO dispatcher. Each outcome is
 * published to its own LiveData, livedata for searches and joinlivedata for joins, which the
 * fragment observes. Every call posts exactly one ApiResult, either Success or Error.
 */
package com.calvemex.lite.ui.fragment.check_name

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.network.data.SearchAgencyResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NameCheckViewModel : ViewModel() {

    val livedata = MutableLiveData<ApiResult<SearchAgencyResponse>>()
    val joinlivedata = MutableLiveData<ApiResult<MessageResponse>>()

    fun searchAgency(
        token: String,
        uid: String
    ) {
        // postValue is needed because this block runs off the main thread. The value reaches
        // observers later on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception from the request becomes ApiResult.Error, so observers receive a
            // result instead of an uncaught failure.
            runCatching {
                RetrofitClient.retrofitServices.searchAgency(token, uid)
            }.onSuccess {
                livedata.postValue(ApiResult.Success(it))
            }.onFailure { throwable ->
                livedata.postValue(ApiResult.Error(throwable))
            }
        }
    }

    fun joinToAgency(
        token: String,
        uid: String
    ) {
        // Results go to joinlivedata, so a join reply never replaces the search result held in
        // livedata.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.joinToAgency(token, uid)
            }.onSuccess {
                joinlivedata.postValue(ApiResult.Success(it))
            }.onFailure { throwable ->
                joinlivedata.postValue(ApiResult.Error(throwable))
            }
        }
    }
}
