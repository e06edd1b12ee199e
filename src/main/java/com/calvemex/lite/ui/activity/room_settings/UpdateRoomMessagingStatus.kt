/*
 * Turns messaging on or off for the room currently held by RoomService, then posts the server
 * response, or the thrown error, to the supplied LiveData.
 */
package com.calvemex.lite.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.services.RoomService

suspend fun updateRoomMessagingStatus(
    token: String,
    messagingActive: Int,
    updateRoomLivedata: MutableLiveData<ApiResult<MessageResponse>>
) {
    kotlin.runCatching {
        // The room uid is read from RoomService when the call runs, so it can be null when no
        // current room is set.
        RetrofitClient.retrofitServices.updateRoomMessagingStatus(
            token = token,
            roomUid = RoomService.currentRoomLiveData?.value?.uid,
            messagingActive = messagingActive
        )
    }.onSuccess { updateRoomLivedata.postValue(ApiResult.Success(it)) }
        .onFailure { updateRoomLivedata.postValue(ApiResult.Error(it)) }
}
