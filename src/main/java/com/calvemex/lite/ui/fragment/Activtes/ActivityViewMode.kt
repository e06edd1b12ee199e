/*
 * Fetches activity banners on the IO dispatcher and publishes loading, success or error states
 * through activityBanner for the fragment to observe.
 */
package com.calvemex.lite.ui.fragment.Activtes

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.ActiveBannerResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityViewMode    : ViewModel() {

    val activityBanner = MutableLiveData<ApiResult<ActiveBannerResponse>>()

    fun getActivity(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postValue is used because this runs off the main thread. Loading is posted
                // before the request so observers can react first.
                activityBanner.postValue(ApiResult.Loading())

                val res = RetrofitClient.getRetrofitServices().getActivtBanner(token)
                activityBanner.postValue(ApiResult.Success(res))
            } catch (ex: Throwable) {
                // Any throwable from the request becomes an Error result and is logged.
                activityBanner.postValue(ApiResult.Error(ex))
                Log.e("devlog", " ActivityViewMode: ", ex)
            }
        }
    }

}
