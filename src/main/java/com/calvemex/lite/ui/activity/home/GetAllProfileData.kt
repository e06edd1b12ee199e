/*
 * Calls getAllProfileData with the token and user id, then posts ApiResult.Success with the
 * response, or ApiResult.Error holding the thrown Throwable, to allUserLiveData.
 */
package com.calvemex.lite.ui.activity.home

import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient

suspend fun UserProfileViewModel.loadAllProfileData(
    token: String,
    userId: Int
) {
    val response = try {
        RetrofitClient.retrofitServices.getAllProfileData(token, userId)
    } catch (e: Throwable) {
        allUserLiveData.postValue(ApiResult.Error(e))
        return
    }
    allUserLiveData.postValue(ApiResult.Success(response))
}
