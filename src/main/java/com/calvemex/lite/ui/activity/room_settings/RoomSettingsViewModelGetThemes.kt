/*
 * Loads the available themes with the given token and posts the response or the caught exception
 * to themesLiveData, wrapped in ApiResult.
 */
package com.calvemex.lite.ui.activity.room_settings

import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient

internal suspend fun RoomSettingsViewModel.getThemesRequest(token: String) {
    runCatching {
        RetrofitClient.retrofitServices.getThemes(token)
    }.onSuccess {
        themesLiveData.postValue(ApiResult.Success(it))
    }.onFailure {
        themesLiveData.postValue(ApiResult.Error(it))
    }
}
