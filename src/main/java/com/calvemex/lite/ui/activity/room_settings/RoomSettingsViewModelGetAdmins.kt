/*
 * Fetches one page of the current room's supervisors and posts it to adminsLivedata, wrapped as
 * ApiResult.Success or ApiResult.Error.
 */
package com.calvemex.lite.ui.activity.room_settings

import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.services.RoomService

internal suspend fun RoomSettingsViewModel.getAdminsRequest(token: String, page: Int) {
    runCatching {
        RetrofitClient.retrofitServices.getRoomSuperVisors(
            token,
            RoomService.currentRoomLiveData?.value?.uid ?: "",
            page
        )
    }.onSuccess {
        adminsLivedata.postValue(ApiResult.Success(it))
    }.onFailure {
        // Failures are logged first and then posted as well, so observers still receive the error.
        logE(it, "RoomSettingsViewModel", "getSuperVisor")
        adminsLivedata.postValue(ApiResult.Error(it))
    }
}
