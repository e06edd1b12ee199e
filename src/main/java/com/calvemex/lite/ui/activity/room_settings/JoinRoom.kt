/*
 * Sends a join request for the room with the given uid and posts the response, or the thrown
 * error, to the caller's LiveData; failures are also logged.
 */
package com.calvemex.lite.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.JoinRoomResponse

suspend fun joinRoom(
    token: String,
    uid : String,
    livedata: MutableLiveData<ApiResult<JoinRoomResponse>>
) {
    kotlin.runCatching {
        RetrofitClient.retrofitServices.joinToRoom(
            token = token,
            uid = uid,
            listenFastId = 1,
            fastMsgId= 1,
            secondWaitId= 1,
            mySensesId= 1
        )
    }.onSuccess {
        livedata.postValue(ApiResult.Success(it))
    }.onFailure {
        livedata.postValue(ApiResult.Error(it))
        logE(it, "RoomSettingsViewModel", "join room ")
    }
}
