/*
 * Renames the room currently held by RoomService and reports the result through the given
 * LiveData. postValue can be called from any thread and delivers the value on the main thread.
 */
package com.calvemex.lite.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.services.RoomService

suspend fun updateRoomName(
    token: String, name: String, updateRoomLivedata: MutableLiveData<ApiResult<MessageResponse>>
) {
    kotlin.runCatching {
        // Both a network failure and an exception thrown while building the request end up as
        // ApiResult.Error.
        RetrofitClient.retrofitServices.updateRoomName(
            token = token,
            roomUid = RoomService.currentRoomLiveData?.value?.uid.toString(),
            name = name
        )
    }.onSuccess { updateRoomLivedata.postValue(ApiResult.Success(it)) }
        .onFailure { updateRoomLivedata.postValue(ApiResult.Error(it)) }
}
