/*
 * Posts the raw getDailyGifts response to giftsLiveData with no ApiResult wrapper.
 */
package com.calvemex.lite.ui.activity.home

import android.util.Log
import com.calvemex.lite.network.api.RetrofitClient

suspend fun UserProfileViewModel.loadDailyGifts(token: String) {
    val response = try {
        RetrofitClient.retrofitServices.getDailyGifts(token)
    } catch (e: Throwable) {
        Log.e("UserProfileViewModel", "getDailyGifts: ",e )
        // On failure the error is logged and null is posted, so observers must handle null.
        giftsLiveData.postValue(null)
        return
    }
    giftsLiveData.postValue(response)
}
