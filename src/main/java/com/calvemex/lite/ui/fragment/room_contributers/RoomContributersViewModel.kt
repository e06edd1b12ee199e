/*
 * Fetches the current room's top contributors over the network and publishes each stage as
 * LiveData states. Both overloads post Loading first, then make the call on the IO dispatcher
 * inside viewModelScope. They post Success with the response, or Error with the caught throwable.
 * The room uid is read from RoomService's current room at call time, and postValue is used because
 * results arrive off the main thread.
 */
package com.calvemex.lite.ui.fragment.room_contributers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.TopPersonsResponse
import com.calvemex.lite.services.RoomService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomContributersViewModel : ViewModel() {
    val livedata = MutableLiveData<ApiResult<TopPersonsResponse>>()

    fun getRoomContributers(token: String) {
        livedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching routes any exception thrown by the call into onFailure, so a failed
            // request becomes an Error state instead of crashing the coroutine.
            runCatching {
                RetrofitClient.retrofitServices.getTrendingRoom(
                    token,
                    RoomService.currentRoomLiveData?.value?.uid.toString(),
                    ""
                )
            }.onSuccess {
                livedata.postValue(ApiResult.Success(it))
            }.onFailure {
                livedata.postValue(ApiResult.Error(it))
            }
        }

    }

    /**
     * This follows the same flow as the one-argument overload, but passes the chair number as the
     * third argument where that one passes an empty string.
     */
    fun getRoomContributers(token: String, chair: Int) {
        livedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.getTrendingRoom(
                    token,
                    RoomService.currentRoomLiveData?.value?.uid.toString(),
                    chair
                )
            }.onSuccess {
                livedata.postValue(ApiResult.Success(it))
            }.onFailure {
                livedata.postValue(ApiResult.Error(it))
            }
        }

    }
}
