/*
 * Sets the lock state and password of the room currently held by RoomService, logging each step at
 * error level, and posts Success or Error to the given LiveData.
 */
package com.calvemex.lite.ui.activity.room_settings

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.services.RoomService

suspend fun updateRoomPassword(
    token: String,
    isLocked: Int?,
    password: String,
    updateRoomLivedata: MutableLiveData<ApiResult<MessageResponse>>
) {
    kotlin.runCatching {
        // This log runs inside runCatching, before the request is sent, and records the room uid
        // that will be used.
        Log.e(
            "RoomSettingsViewModel",
            "updateRoomPassword: password ${RoomService.currentRoomLiveData?.value?.uid}"
        )
        // isLocked is passed through as given, null included, and the room uid comes from
        // RoomService at call time.
        RetrofitClient.retrofitServices.updateRoomPassword(
            token = token,
            roomUid = RoomService.currentRoomLiveData?.value?.uid,
            isLocked = isLocked,
            password = password
        )
    }.onSuccess {
        // The response's meta field is logged before the value is posted.
        Log.e("RoomSettingsViewModel", "updateRoomPassword: ${it.meta}")
        updateRoomLivedata.postValue(ApiResult.Success(it))
    }.onFailure {
        // Only the exception message is logged; the whole Throwable goes to the LiveData.
        Log.e("RoomSettingsViewModel", "updateRoomPassword: error ${it.message}")
        updateRoomLivedata.postValue(ApiResult.Error(it))
    }
}
