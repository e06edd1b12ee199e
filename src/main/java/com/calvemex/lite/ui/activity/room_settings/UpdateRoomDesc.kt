/*
 * Sends a new room description through the shared Retrofit service and posts Success with the
 * server's response, or Error with whatever was thrown, to the caller's LiveData.
 */
package com.calvemex.lite.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.MessageResponse

suspend fun updateRoomDesc(
    token: String,
    id: String,
    name: String,
    updateRoomLivedata: MutableLiveData<ApiResult<MessageResponse>>
) {
    kotlin.runCatching {
        // The name argument is sent as the description field.
        RetrofitClient.retrofitServices.updateRoomDescription(
            token = token,
            roomUid = id,
            desc = name
        )
    }.onSuccess { updateRoomLivedata.postValue(ApiResult.Success(it)) }
        .onFailure { updateRoomLivedata.postValue(ApiResult.Error(it)) }
}
