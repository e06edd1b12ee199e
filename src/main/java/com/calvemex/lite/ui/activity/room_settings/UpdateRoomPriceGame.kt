/*
 * Sets a room's game price for an explicitly given room uid, not the RoomService room, and posts
 * Success or Error to the supplied LiveData.
 */
package com.calvemex.lite.ui.activity.room_settings

import androidx.lifecycle.MutableLiveData
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.MessageResponse

suspend fun updateRoomPriceGame(
    token: String,
    uid: String,
    price: Int,
    liveData: MutableLiveData<ApiResult<MessageResponse>>
) {
    kotlin.runCatching {
        RetrofitClient.retrofitServices.updateRoomPriceGame(
            token = token,
            uid = uid,
            price = price
        )
    }.onSuccess {
        liveData.postValue(ApiResult.Success(it))
    }.onFailure {
        // Observers receive the error before it is logged through logE with the same Throwable.
        liveData.postValue(ApiResult.Error(it))
        logE(it, "RoomSettingsViewModel", "update room data price game ")
    }
}
