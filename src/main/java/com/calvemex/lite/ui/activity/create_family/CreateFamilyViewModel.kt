/*
 * Sends a group's name, short description, battle name and optional image to the remote service,
 * either creating a group or updating one by id. Each call returns its own LiveData that starts as
 * Loading and later receives exactly one Success or Error. The request runs in viewModelScope on
 * the IO dispatcher, so it is cancelled when the ViewModel is cleared. No state is shared between
 * calls.
 */
package com.calvemex.lite.ui.activity.create_family

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.api.convertToRequestBody
import com.calvemex.lite.network.api.convertToRequestBodyPart
import com.calvemex.lite.network.data.CreateGroupResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateFamilyViewModel : ViewModel() {


    fun addGroup(
        token: String,
        name: String,
        bitmap: Bitmap?,
        code: String,
        overview: String
    ): MutableLiveData<ApiResult<CreateGroupResponse>> {
        // A new LiveData per call means each caller observes only its own request, and the initial
        // Loading lets the UI show progress before the response arrives.
        val apiStatus: MutableLiveData<ApiResult<CreateGroupResponse>> =
            MutableLiveData(ApiResult.Loading())

        // postValue is used because this block runs off the main thread, where setValue is not
        // allowed.
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns any exception from the call, such as a network or parsing failure,
            // into an Error result instead of crashing the coroutine.
            runCatching {
                RetrofitClient.getRetrofitServices().addGroup(
                    token = token,
                    name = name.convertToRequestBody(),
                    short_description = overview.convertToRequestBody(),
                    battle_name = code.convertToRequestBody(),
                    image = convertToRequestBodyPart("image", bitmap)
                )
            }.onSuccess {
                apiStatus.postValue(ApiResult.Success(it))
            }.onFailure { throwable ->
                apiStatus.postValue(ApiResult.Error(throwable))
            }
        }
        // Returned at once, before the request finishes, so results arrive only through
        // observation.
        return apiStatus
    }

    fun updateGroup(
        token: String,
        name: String,
        bitmap: Bitmap?,
        code: String,
        overview: String,
        id: Int
    ): MutableLiveData<ApiResult<CreateGroupResponse>> {
        val apiStatus: MutableLiveData<ApiResult<CreateGroupResponse>> =
            MutableLiveData(ApiResult.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // Same flow as addGroup, but it targets the existing group given by id.
                RetrofitClient.getRetrofitServices().updateGroup(
                    token = token,
                    id = id,
                    name = name.convertToRequestBody(),
                    short_description = overview.convertToRequestBody(),
                    battle_name = code.convertToRequestBody(),
                    image = convertToRequestBodyPart("image", bitmap)
                )
            }.onSuccess {
                apiStatus.postValue(ApiResult.Success(it))
            }.onFailure { throwable ->
                apiStatus.postValue(ApiResult.Error(throwable))
            }
        }
        return apiStatus
    }

}
