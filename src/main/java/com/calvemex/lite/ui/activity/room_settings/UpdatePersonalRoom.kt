/*
 * Sets a user's default decoration theme by id and posts the server's reply, or the caught error,
 * to the given LiveData.
 */
package com.calvemex.lite.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.MessageResponse

suspend fun updatePersonalRoom(
    token: String,
    userID: Int,
    themeID: Int,
    updateRoomLivedata : MutableLiveData<ApiResult<MessageResponse>>
) {
    kotlin.runCatching {
        RetrofitClient.retrofitServices.setDefaultDecoration(token,  userID,
           currentThemeId = themeID)
    }.onSuccess {
        // postValue lets this suspend function finish on any thread, while observers receive the
        // result on the main thread.
        updateRoomLivedata.postValue(ApiResult.Success(it))
    }.onFailure {
        updateRoomLivedata.postValue(ApiResult.Error(it))
    }
}
