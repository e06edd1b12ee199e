/*
 * Sends a bug report to the server as a multipart request and exposes the outcome as LiveData.
 * sendReport returns a new LiveData on each call that starts in Loading, then runs the upload on
 * the IO dispatcher in viewModelScope. It posts Success with the response, or Error with any
 * exception thrown.
 */
package com.calvemex.lite.ui.fragment.bug_reports

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.api.convertToArrayRequestBodyPart
import com.calvemex.lite.network.api.convertToRequestBody
import com.calvemex.lite.network.data.MessageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BugReportsViewModel : ViewModel() {

    fun sendReport(
        token: String,
        reason: String,
        deascription: String,
        images: ArrayList<Bitmap?>?
    ): MutableLiveData<ApiResult<MessageResponse>> {
        // Seeded with Loading so that observers see a pending state at once.
        val data = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading<MessageResponse>())
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns exceptions from the network call or the body conversion into an
            // Error result instead of failing the coroutine.
            runCatching {
                RetrofitClient.retrofitServices.sendReport(
                    token,
                    reason.convertToRequestBody(),
                    "1".convertToRequestBody(),
                    deascription.convertToRequestBody(),
                    convertToArrayRequestBodyPart("image", images)
                )
            }
                .onSuccess {
                    // postValue is used because this code runs off the main thread.
                    data.postValue(ApiResult.Success(it))
                }
                .onFailure {
                    data.postValue(ApiResult.Error(it))
                }
        }
        return data
    }

}
