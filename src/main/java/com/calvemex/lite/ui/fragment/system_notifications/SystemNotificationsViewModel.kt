/*
 * Fetches notification pages on the IO dispatcher and reports each request through LiveData, first
 * as Loading and then as Success or Error. The two functions follow the same flow. One calls the
 * general notifications endpoint and feeds livedata, and the other calls the medan endpoint and
 * feeds livedataMedan, so an observer of one stream never receives the other's results.
 */
package com.calvemex.lite.ui.fragment.system_notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.NotificationsResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SystemNotificationsViewModel : ViewModel() {
    val livedata: MutableLiveData<ApiResult<NotificationsResponse>> = MutableLiveData()
    val livedataMedan: MutableLiveData<ApiResult<NotificationsResponse>> = MutableLiveData()

    fun usersNotifications(token: String, id: Int, page: Int) {
        livedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    RetrofitClient.retrofitServices.usersNotifications(token, id, page)
                // postValue is used because this runs on an IO thread; the value reaches observers
                // on the main thread.
                livedata.postValue(ApiResult.Success(response))
            } catch (ex: Throwable) {
                // Catching Throwable turns any failure of the call into an Error result.
                livedata.postValue(ApiResult.Error(ex))
            }
        }
    }


    /**
     * Same flow as usersNotifications, against the medan endpoint and livedataMedan.
     */
    fun getUserMedanNotification(token: String, id: Int, page: Int) {
        livedataMedan.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    RetrofitClient.retrofitServices.usersMedanNotifications(token, id, page)
                livedataMedan.postValue(ApiResult.Success(response))
            } catch (ex: Throwable) {
                livedataMedan.postValue(ApiResult.Error(ex))
            }
        }
    }
}
