/*
 * Requests decorations for the given id with the fixed arguments "room_background" and "bag", and
 * posts a successful response to personalThemesLivedata.
 */
package com.calvemex.lite.ui.activity.room_settings

import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient

internal suspend fun RoomSettingsViewModel.getPersonalThemesRequest(token: String, id: Int) {
    runCatching {
        RetrofitClient.retrofitServices.getMyDecorations(
            token,
            id,
            "room_background",
            "bag"
        )
    }.onSuccess {
        personalThemesLivedata.postValue(ApiResult.Success(it))
    }.onFailure {
        // Failures are only logged, so personalThemesLivedata keeps its previous value.
        logE(it, "RoomSettingsViewModel", "getPersonalThemes")
    }
}
