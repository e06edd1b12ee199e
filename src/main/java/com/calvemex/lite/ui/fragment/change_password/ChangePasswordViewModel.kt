/*
 * Runs the change-password request off the main thread and publishes its outcome as an ApiResult
 * through liveData for the screen to observe.
 */
package com.calvemex.lite.ui.fragment.change_password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.MessageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChangePasswordViewModel : ViewModel() {

    /**
     * Receives one ApiResult for each changePassword call, either Success with the server message
     * or Error with the thrown exception.
     */
    val liveData = MutableLiveData<ApiResult<MessageResponse>>()

    fun changePassword(token: String, id: Int, old: String, newP: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // The new password is passed twice, in the fourth and fifth arguments.
                RetrofitClient.retrofitServices.changePassword(
                    token, id, old, newP, newP
                )
            }.onSuccess {
                // postValue is used because this runs on an IO thread, not the main thread.
                liveData.postValue(ApiResult.Success(it))
            }.onFailure {
                liveData.postValue(ApiResult.Error(it))
            }
        }
    }
}
