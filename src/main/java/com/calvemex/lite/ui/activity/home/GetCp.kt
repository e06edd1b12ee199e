/*
 * Calls getCP with the token and user id and posts ApiResult.Success with the response to
 * myCpdata, or ApiResult.Error if the call throws.
 */
package com.calvemex.lite.ui.activity.home

import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient

suspend fun UserProfileViewModel.loadCp(token: String, userId: Int) {
    val response = try {
        RetrofitClient.retrofitServices.getCP(token, userId)
    } catch (e: Throwable) {
        myCpdata.postValue(ApiResult.Error(e))
        return
    }
    myCpdata.postValue(ApiResult.Success(response))
}
