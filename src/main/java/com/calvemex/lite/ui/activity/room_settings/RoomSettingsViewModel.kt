package com.calvemex.lite.ui.activity.room_settings

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.services.RoomService

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

import retrofit2.Response

private const val TAG = "RoomSettingsViewModel"

class RoomSettingsViewModel : ViewModel(){
    /**
     * Type, subject and theme updates all post here, so observers cannot tell which request a
     * result belongs to. postValue keeps only the latest value if several arrive before the main
     * thread runs.
     */
    val updateRoomLiveData = MutableLiveData<ApiResult<MessageResponse>>()
    /**
     * With no replay or buffer, emit suspends until every current collector takes the value. If
     * nothing is collecting, the value is dropped.
     */
    val updateWelcomeLiveData = MutableSharedFlow<Response<MessageResponse>?>()
    fun sendToken(token: String) {
    }

    fun updateRoomWelcomeMessage(token: String, message: String) {
        viewModelScope.launch (
            CoroutineExceptionHandler{
                    _, throwable ->
                Log.e(TAG, "updateRoomWelcomeMessage: ", throwable)
            }
        ){
            val kq = runCatching {
                RetrofitClient.retrofitServices.updateRoomWelcomeMessage(
                    token,
                    (RoomService.currentRoomLiveData!!.value?.uid ?: "").toString(),
                    message
                )
            }

            // A Result is either success or failure, so only one of these branches emits.
            if (kq.isSuccess) {
                val data = kq.getOrThrow()
                updateWelcomeLiveData.emit(data)
            }

            // null tells collectors that the request failed
            kq.exceptionOrNull()?.let {
                updateWelcomeLiveData.emit(null)
            }
        }
    }

    fun updateRoomType(token: String, type: String) {
        viewModelScope.launch(
            CoroutineExceptionHandler{
                _, throwable ->
                Log.e(TAG, "updateRoomType: ", throwable)
            }
        ){
            val kq = runCatching {
                RetrofitClient.retrofitServices.updateRoomType(
                    token,
                    RoomService.currentRoomLiveData?.value?.uid,
                     type
                )
            }
            if (kq.isSuccess) {
                val data = kq.getOrThrow()
                updateRoomLiveData.postValue(ApiResult.Success(data))
            }
            kq.exceptionOrNull()?.let {
                updateRoomLiveData.postValue(ApiResult.Error(it))
            }
        }
    }

    fun updateRoomSubject(token: String, subjectId: Int) {
        viewModelScope.launch(
            CoroutineExceptionHandler{
                _, throwable ->
                Log.e(TAG, "updateRoomType: ", throwable)
            }
        ){
            val kq = runCatching {
                // Only subjectId is given; every other field is passed as null.
                RetrofitClient.retrofitServices.updateRoom(
                    token,
                    RoomService.currentRoomLiveData?.value?.uid,
                    null,
                    null,
                    subjectId,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            }
            if (kq.isSuccess) {
                val data = kq.getOrThrow()
                updateRoomLiveData.postValue(ApiResult.Success(data))
            }
            kq.exceptionOrNull()?.let {
                updateRoomLiveData.postValue(ApiResult.Error(it))
            }
        }

    }

    fun updateTheme(token: String, themeId: Int?) {
        viewModelScope.launch (CoroutineExceptionHandler {
                _, throwable ->
            Log.e(TAG, "updateTheme: ", throwable)
        }){

            val updatedRoom = runCatching {
                RetrofitClient.retrofitServices.updateTheme(
                    token, RoomService.currentRoomLiveData?.value?.uid,
                    themeId = themeId
                )
            }
            if (updatedRoom.isSuccess){
                val data = updatedRoom.getOrThrow()
                updateRoomLiveData.postValue(
                    ApiResult.Success(data)
                )

            }

            updatedRoom.exceptionOrNull()?.let {
                updateRoomLiveData.postValue(
                    ApiResult.Error(it)
                )
            }
        }
    }


}
