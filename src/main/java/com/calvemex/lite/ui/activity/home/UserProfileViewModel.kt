package com.calvemex.lite.ui.activity.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each request runs on Dispatchers.IO in viewModelScope, so it stops when the ViewModel is
 * cleared. Each call posts exactly one ApiResult, either Success or Error.
 */
class UserProfileViewModel : ViewModel() {

    fun getUserGroup(token: String, roomId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns anything the request throws into a failure result, so the
            // coroutine does not crash.
            val result = runCatching { RetrofitClient.retrofitServices.groupDetails(token, roomId) }

            result.onSuccess { response ->
                withContext(Dispatchers.Main) {
                    userGroupLiveData.postValue(ApiResult.Success(response))
                }
            }

            result.onFailure { error ->
                withContext(Dispatchers.Main) {
                    userGroupLiveData.postValue(ApiResult.Error(error))
                }
            }
        }
    }

    fun getRoomBox(token: String, roomid: String) {
        viewModelScope.launch(Dispatchers.IO) {

            val result = runCatching {
                RetrofitClient.retrofitServices.roomBox(token, roomid)
            }
            result.onSuccess { result ->
                withContext(Dispatchers.Main) {
                    boxLiveData.postValue(ApiResult.Success(result))
                }
            }
            result.onFailure {error->
                withContext(Dispatchers.Main){
                    boxLiveData.postValue(ApiResult.Error(error))
                }
            }
        }
    }

    fun getTopSponsored(token:String,userID:Int){
        viewModelScope.launch(Dispatchers.IO) {
            val result=runCatching {
                RetrofitClient.retrofitServices.getTopSponsored(token,userID)
            }
            result.onSuccess {data->
                topSponsored.postValue(ApiResult.Success(data))
            }

            // Only this request logs its failure before posting it.
            result.onFailure { error ->
                logE(error, "UserProfileViewModel", "getProfile")
                topSponsored.postValue(ApiResult.Error(error))
            }
        }
    }
    /**
     * Calls for different pages run at the same time and post to the same LiveData. The last
     * response to arrive wins, not the last page requested. postValue can also drop an earlier
     * value that has not been dispatched yet.
     */
    fun getUserDecorations(token:String,userID: Int,type:String,collection:String,page:Int){
        viewModelScope.launch(Dispatchers.IO) {
            val result=runCatching {
                RetrofitClient.retrofitServices.getMyDecorations(token, userID, type, collection,page)
            }
            result.onSuccess { data->
                decorationLivedata.postValue(ApiResult.Success(data))
            }
            result.onFailure { error->
                decorationLivedata.postValue(ApiResult.Error(error))
            }
        }


    }

    fun getUserEffects(token:String,id:Int){
        viewModelScope.launch(Dispatchers.IO) {
            val result=runCatching {
                RetrofitClient.retrofitServices.getUserEffect(token,id)
            }

            result.onSuccess { data->
                effectsLiveData.postValue(ApiResult.Success(data))
            }

            result.onFailure { error->
                effectsLiveData.postValue(ApiResult.Error(error))
            }
        }

    }
}
