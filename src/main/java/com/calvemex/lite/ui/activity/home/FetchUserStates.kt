/*
 * Fetches a user's stats from the shared Retrofit service and posts the outcome as an ApiResult to
 * userStatesLiveData.
 */
package com.calvemex.lite.ui.activity.home

import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient

internal suspend fun UserProfileViewModel.loadUserStates(token: String, id: Int) {
    runCatching {
        RetrofitClient.retrofitServices.getUserStats(token, id)
    }.onSuccess {
        userStatesLiveData.postValue(ApiResult.Success(it))
    }.onFailure {
        // Passes the exception and two context strings to logE before posting it, so observers
        // still receive the Error afterwards.
        logE(it, "UserProfileViewModel", "getUserStates")
        userStatesLiveData.postValue(ApiResult.Error(it))
    }
}
