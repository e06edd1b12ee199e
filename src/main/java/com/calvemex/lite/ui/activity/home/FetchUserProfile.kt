/*
 * Fetches a user's profile by ID from the shared Retrofit service and posts either the response or
 * the exception, wrapped as an ApiResult, to userLiveData.
 */
package com.calvemex.lite.ui.activity.home

import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient

internal suspend fun UserProfileViewModel.loadUserProfile(token: String, id: Int) {
    runCatching {
        RetrofitClient.retrofitServices.getUserByID(token, id)
    }.onSuccess {
        userLiveData.postValue(ApiResult.Success(it))
    }.onFailure {
        userLiveData.postValue(ApiResult.Error(it))
    }
}
