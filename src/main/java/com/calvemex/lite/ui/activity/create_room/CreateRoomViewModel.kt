/*
 * Fetches room topics, creates rooms and updates rooms through the Retrofit service, each on an IO
 * coroutine tied to this view model's lifetime, and reports results as ApiResult values in
 * LiveData. Topics and updates go to long-lived LiveData fields that observers keep watching,
 * while each creation call returns its own LiveData. getTopics posts Loading first and then
 * Success or Error, but updateRoom posts no Loading state.
 */
package com.calvemex.lite.ui.activity.create_room

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.helper.logD
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.network.data.NewRoomResponse
import com.calvemex.lite.network.data.SubjectsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG: String = "CreateRoomViewModel"

class CreateRoomViewModel : ViewModel() {

    val roomTopicsLiveData: MutableLiveData<ApiResult<SubjectsResponse>> =
        MutableLiveData()
    val updateRoomLivedata: MutableLiveData<ApiResult<MessageResponse>> =
        MutableLiveData()

    fun getTopics(token: String) {
        // Loading is queued before the request is launched, so observers get it ahead of the
        // result.
        roomTopicsLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.getSubjects(token, type = "rooms")
            }.onSuccess {
                roomTopicsLiveData.postValue(ApiResult.Success(it))
                logD(it.toString(), TAG, TAG)
            }.onFailure {
                roomTopicsLiveData.postValue(ApiResult.Error(it))
                logE(it, TAG, TAG)
            }
        }
    }

    fun createRoom(
        token: String,
        name: String,
        desc: String,
        subjectId: Int,
        type: String
    ): MutableLiveData<ApiResult<NewRoomResponse>> {
        // A new LiveData for each call, starting at Loading, keeps two creations from overwriting
        // each other's result; the caller must observe the returned object.
        val uploadRoomMutableLiveData: MutableLiveData<ApiResult<NewRoomResponse>> =
            MutableLiveData(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices
                    .addRoom(authToken = token, name, desc, subjectId)
            }.onSuccess {
                uploadRoomMutableLiveData.postValue(ApiResult.Success(_data = it))
            }.onFailure {
                uploadRoomMutableLiveData.postValue(ApiResult.Error(_throwable = it))
            }
        }
        return uploadRoomMutableLiveData
    }

    /**
     * The nullable name and subjectId are passed to the service unchanged.
     */
    fun updateRoom(token: String, id: String, name: String?, subjectId: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.updateRoom(token, id, name, subjectId)
            }.onSuccess {
                // Switching to Main lets the value be set directly rather than through postValue.
                withContext(Dispatchers.Main) {
                    updateRoomLivedata.value = ApiResult.Success(it)
                }
            }.onFailure {
                Log.e(TAG, "updateRoom: ", it)
                withContext(Dispatchers.Main) {
                    // On failure, observers receive null rather than an ApiResult.Error, so they
                    // must handle a null value.
                    updateRoomLivedata.value = null
                }
            }
        }
    }
}
