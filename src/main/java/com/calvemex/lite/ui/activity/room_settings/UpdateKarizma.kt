/*
 * Sends an is_open value for the room currently held by RoomService and posts the reply or the
 * failure to the given LiveData.
 */
package com.calvemex.lite.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.services.RoomService

suspend fun updateKarizma(
    token: String,
    isOpen: Int?,
    updateRoomLivedata : MutableLiveData<ApiResult<MessageResponse>>
) {
    kotlin.runCatching {
        // With no current room the uid is null and is passed on as null, just as a null isOpen is.
        val uid = RoomService.currentRoomLiveData?.value?.uid
        RetrofitClient.retrofitServices.updateRoomKarizma(token,uid,
           is_open = isOpen)
    }.onSuccess {
        updateRoomLivedata.postValue(ApiResult.Success(it))
    }.onFailure {
        updateRoomLivedata.postValue(ApiResult.Error(it))
    }
}
