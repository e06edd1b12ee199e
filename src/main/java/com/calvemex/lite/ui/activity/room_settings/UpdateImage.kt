/*
 * Uploads a bitmap as the promotional image of the room currently held by RoomService and posts
 * the server reply or the error to the given LiveData.
 */
package com.calvemex.lite.ui.activity.room_settings

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.api.convertToRequestBodyPart
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.services.RoomService

suspend fun updateImage(
    token: String,
    bitmap: Bitmap,
    updateRoomLivedata : MutableLiveData<ApiResult<MessageResponse>>
) {
    kotlin.runCatching {
        // Building the multipart part happens inside runCatching, so a conversion failure is
        // posted as an Error just like a network failure.
        val newThumbnail =  convertToRequestBodyPart("promotional_image", bitmap)
        RetrofitClient.retrofitServices.updateRoomImage(
            token,RoomService.currentRoomLiveData?.value?.uid,
            newThumbnail)
    }.onSuccess {
        updateRoomLivedata.postValue(ApiResult.Success(it))
    }.onFailure {
        updateRoomLivedata.postValue(ApiResult.Error(it))
    }
}
