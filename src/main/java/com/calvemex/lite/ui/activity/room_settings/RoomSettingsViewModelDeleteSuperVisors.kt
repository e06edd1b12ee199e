/*
 * Removes the supervisor with the given id from the current room via the retrofit service, then
 * posts the outcome to the caller's LiveData: the response as ApiResult.Success, or any thrown
 * exception as ApiResult.Error.
 */
package com.calvemex.lite.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.services.RoomService

internal suspend fun RoomSettingsViewModel.deleteSuperVisorsRequest(token: String, id: Int, liveData: MutableLiveData<ApiResult<MessageResponse>>){
    runCatching {
        // If there is no current room or it holds no value, an empty uid is sent.
        RetrofitClient.retrofitServices.deleteRoomSuperVisor(
            token,
            RoomService.currentRoomLiveData?.value?.uid ?: "",
            id
        )
    }.onSuccess {
        liveData.postValue(ApiResult.Success(it))
    }.onFailure {
        liveData.postValue(ApiResult.Error(it))
    }
}
