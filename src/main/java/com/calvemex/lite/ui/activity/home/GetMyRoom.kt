/*
 * Calls getMyRoom with the token and user id and posts ApiResult.Success with the response to
 * myRoomLiveData, or ApiResult.Error when it throws.
 */
package com.calvemex.lite.ui.activity.home

import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient

suspend fun UserProfileViewModel.loadMyRoom(token: String, userId: Int) {
    val response = try {
        RetrofitClient.retrofitServices.getMyRoom(token, userId)
    } catch (e: Throwable) {
        myRoomLiveData.postValue(ApiResult.Error(e))
        return
    }
    myRoomLiveData.postValue(ApiResult.Success(response))
}
