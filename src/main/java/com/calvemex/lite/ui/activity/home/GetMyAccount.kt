/*
 * Calls getMyProfile for the user and posts ApiResult.Success to myAccountLivedata, or
 * ApiResult.Error with the caught Throwable; the early return stops both from posting.
 */
package com.calvemex.lite.ui.activity.home

import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient

suspend fun UserProfileViewModel.loadMyAccount(token: String, userId: Int) {
    val response = try {
        RetrofitClient.retrofitServices.getMyProfile(token, userId)
    } catch (e: Throwable) {
        myAccountLivedata.postValue(ApiResult.Error(e))
        return
    }
    myAccountLivedata.postValue(ApiResult.Success(response))
}
