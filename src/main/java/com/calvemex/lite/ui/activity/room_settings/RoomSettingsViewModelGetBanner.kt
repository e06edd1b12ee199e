/*
 * Loads the room slider banners with the given token and posts the response or the caught
 * exception to bannersLivedata.
 */
package com.calvemex.lite.ui.activity.room_settings

import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient

internal suspend fun RoomSettingsViewModel.getBannerRequest(token: String) {
    runCatching {
        RetrofitClient.retrofitServices.getRoomSlider(token)
    }.onSuccess {
        // postValue lets this be called from a background coroutine.
        bannersLivedata.postValue(ApiResult.Success(it))
    }.onFailure {
        bannersLivedata.postValue(ApiResult.Error(it))
    }
}
