/*
 * Requests one page of the current room's blacklist and posts the response or any caught exception
 * to blackListLiveData as an ApiResult.
 */
package com.calvemex.lite.ui.activity.room_settings

import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.services.RoomService

internal suspend fun RoomSettingsViewModel.getBlackListRequest(token: String, page: Int) {
    runCatching {
        // An empty uid is sent when no current room value exists.
        RetrofitClient.retrofitServices.getRoomBlackList(
            token,
            RoomService.currentRoomLiveData?.value?.uid ?: "",
            page
        )
    }.onSuccess {
        blackListLiveData.postValue(ApiResult.Success(it))
    }.onFailure {
        blackListLiveData.postValue(ApiResult.Error(it))
    }
}
