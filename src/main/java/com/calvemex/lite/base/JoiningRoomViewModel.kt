/*
 * Runs three room-related network calls and exposes each outcome as observable data. Every method
 * makes its own live data starting in a loading state, runs the Retrofit call on the IO dispatcher
 * in the view model's scope, then posts a success with the response or an error with the thrown
 * exception. Calls share no state, so each invocation sends a new request.
 */
package com.calvemex.lite.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.network.data.NewRoomResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JoiningRoomViewModel : ViewModel() {

    fun getRoomInfo(token: String, id: String): MutableLiveData<ApiResult<NewRoomResponse>> {
        // Starting in Loading lets an observer show progress before the coroutine finishes.
        val data = MutableLiveData<ApiResult<NewRoomResponse>>(ApiResult.Loading())

        // The coroutine is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.getRoom(token, id)
            }.onSuccess {
                // postValue is used because this runs off the main thread.
                data.postValue(ApiResult.Success(it))
            }.onFailure {
                data.postValue(ApiResult.Error(it))
            }
        }
        return data
    }

    fun canJoinRoom(
        token: String,
        id: String,
        password: String?
    ): MutableLiveData<ApiResult<MessageResponse>> {
        val data = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // A null password is passed through to the service unchanged.
                RetrofitClient.retrofitServices.canJoinRoom(token, id, password)
            }.onSuccess {
                data.postValue(ApiResult.Success(it))
            }.onFailure {
                data.postValue(ApiResult.Error(it))
            }
        }
        return data
    }

    fun checkCurrentStatus(token: String): MutableLiveData<ApiResult<MessageResponse>> {
        val data = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.checkCurrentStatus(token)
            }.onSuccess {
                data.postValue(ApiResult.Success(it))
            }.onFailure {
                data.postValue(ApiResult.Error(it))
            }
        }
        return data
    }


}
