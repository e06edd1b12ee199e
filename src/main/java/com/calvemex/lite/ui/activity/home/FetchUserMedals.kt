/*
 * Fetches a user's medals through the shared Retrofit service and posts the outcome, wrapped as
 * ApiResult.Success or ApiResult.Error, to userMedalsLiveData.
 */
package com.calvemex.lite.ui.activity.home

import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient

internal suspend fun UserProfileViewModel.loadUserMedals(token: String, id: Int) {
    runCatching {
        RetrofitClient.retrofitServices.getUserMedals(token, id)
    }.onSuccess {
        // LiveData.postValue may be called from any thread, so no dispatcher switch is needed
        // here.
        userMedalsLiveData.postValue(ApiResult.Success(it))
    }.onFailure {
        userMedalsLiveData.postValue(ApiResult.Error(it))
    }
}
