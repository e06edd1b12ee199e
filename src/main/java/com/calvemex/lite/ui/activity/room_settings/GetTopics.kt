/*
 * Fetches the "rooms" subjects with the given token and publishes the outcome into the view
 * model's topic LiveData as Success or Error.
 */
package com.calvemex.lite.ui.activity.room_settings

import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient

suspend fun getTopics(token : String,viewModel: RoomSettingsViewModel) {
    kotlin.runCatching {
        RetrofitClient.retrofitServices.getSubjects(token, "rooms")
    }.onSuccess {
        viewModel.roomTopicsLiveData.postValue(ApiResult.Success(it))
    }.onFailure {
        viewModel.roomTopicsLiveData.postValue(ApiResult.Error(it))
    }
}
