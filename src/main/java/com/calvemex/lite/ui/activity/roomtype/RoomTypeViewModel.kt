/*
 * Loads the room background themes and updates the current room's type over the network,
 * publishing each result through LiveData where null stands for both "still loading" and "failed".
 */
package com.calvemex.lite.ui.activity.roomtype

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.BackgroundCollectionResponse
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.services.RoomService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomTypeViewModel : ViewModel() {
    /**
     * Shared by every getAllBkThemes call, so observers cannot tell a pending request from a
     * failed one by value alone.
     */
    val roombackfroundLiveData = MutableLiveData<BackgroundCollectionResponse?>()

    fun getAllBkThemes(token: String) {
        // Clear the previous result before loading
        roombackfroundLiveData.postValue(null)

        // Launch a coroutine in the ViewModel's scope
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.getAllBkThemes(token)
            }.onSuccess {
                roombackfroundLiveData.postValue(it)
            }.onFailure {
                roombackfroundLiveData.postValue(null)
            }
        }
    }

    /**
     * Each call returns a new LiveData, so callers must observe the returned object, which
     * receives one value.
     */
    fun updateRoomType(type: String? = null, token: String): MutableLiveData<MessageResponse?> {
        val data = MutableLiveData<MessageResponse?>()

        viewModelScope.launch {
            runCatching {
                RetrofitClient.retrofitServices.updateRoomType(
                    token,
                    RoomService.currentRoomLiveData?.value?.uid,
                    type
                )
            }.onSuccess {
               data.postValue(it)
            }.onFailure {
                data.postValue(null)
            }
        }

        return data
    }
}
