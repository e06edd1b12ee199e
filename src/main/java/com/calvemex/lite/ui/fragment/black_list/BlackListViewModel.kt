/*
 * Runs the block-list network calls on the IO dispatcher inside viewModelScope. Each call reports
 * an ApiResult of Loading and then either Success or Error. The list request always posts to one
 * shared LiveData, while each unblock call gets a fresh LiveData.
 */
package com.calvemex.lite.ui.fragment.black_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.BlacklistResponse
import com.calvemex.lite.network.data.MessageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BlackListViewModel : ViewModel() {
    val livedata = MutableLiveData<ApiResult<BlacklistResponse>>()

    fun getUserBlackList(token: String, id: Int, page: Int) {
        // Loading is posted before the launch so the observer can show progress. postValue hands
        // the value to the main thread.
        livedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns a thrown network or parsing exception into Error rather than
            // letting it escape the coroutine.
            runCatching {
                RetrofitClient.retrofitServices.getUserBlackList(token, id, page)
            }.onSuccess {
                livedata.postValue(ApiResult.Success(it))
            }.onFailure {
                livedata.postValue(ApiResult.Error(it))
            }
        }
    }

    /**
     * The new LiveData starts with Loading, so its observer sees that value at once. The request
     * posts its outcome only to this instance, so clicks that run at the same time never receive
     * each other's results.
     */
    fun cancelBlock(
        token: String,
        id: Int,
        userId: Int
    ): MutableLiveData<ApiResult<MessageResponse>> = MutableLiveData<ApiResult<MessageResponse>>(
        ApiResult.Loading()
    ).apply {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.blockUser(token, id, userId)
            }.onSuccess {
                postValue(ApiResult.Success(it))
            }.onFailure {
                postValue(ApiResult.Error(it))
            }
        }
    }
}
