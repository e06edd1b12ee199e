/*
 * Runs the sign-in and start-up network calls for the splash screen and publishes each outcome as
 * an ApiResult in one of three LiveData fields. Each call launches on viewModelScope with
 * Dispatchers.IO, wraps the Retrofit request in runCatching, and turns a response or any thrown
 * error into ApiResult.Success or ApiResult.Error. The activity observes these fields, and because
 * LiveData keeps its latest value, an observer added later receives the last result at once.
 */
package com.calvemex.lite.ui.activity.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.KeysCredentialResponse
import com.calvemex.lite.network.data.TrendingPersonResponse
import com.calvemex.lite.network.data.UserLoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "LoginViewModel"

class LoginViewModel:ViewModel(){

    /**
     * Shared by both login overloads that make a request, so an observer cannot tell which
     * overload produced a given result.
     */
    val loginMutableLiveData: MutableLiveData<ApiResult<UserLoginResponse>> = MutableLiveData()
    val trendingPersonLivedata: MutableLiveData<ApiResult<TrendingPersonResponse>> =
        MutableLiveData()
    val chatCredientialLiveData: MutableLiveData<ApiResult<KeysCredentialResponse>> =
        MutableLiveData()


    /**
     * Provider login; it must be called on the main thread, because it assigns Loading with value
     * before the coroutine starts.
     */
    fun login(
        providerName: String? = null ,
        providerID: String? = null,
        email: String,
        name: String,
        profileImage: String?,
        token: String,
        deviceId: String,
        ip: String?,
        phoneNumber: String? = null) {
        loginMutableLiveData.value = ApiResult.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // Arguments go to Retrofit in this order, with name ahead of email and the
                // constant 1 between deviceId and ip.
                RetrofitClient.retrofitServices.login(
                    providerName,
                    providerID,
                    name,
                    email,
                    profileImage,
                    token,
                    deviceId,
                    1,
                    ip,
                    phoneNumber
                )
            }.onSuccess {
                // The success result is set on Main with withContext, while the failure branch
                // below uses postValue from the IO thread; assigning value directly from IO would
                // throw.
                withContext(Dispatchers.Main){
                    loginMutableLiveData.value = ApiResult.Success(it)
                }
            }.onFailure { error ->
                logE(error, TAG, "login error")
                loginMutableLiveData.postValue(ApiResult.Error(error))
            }

        }

    }

    /**
     * ID and password login; unlike the provider overload it publishes no Loading state, so
     * observers see only the final Success or Error.
     */
    fun login(uid: String, pass: String, token: String, deviceId: String, ip: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.login(uid, pass, token, deviceId, 1, ip)
            }.onSuccess {
                loginMutableLiveData.postValue(ApiResult.Success(it))
            }.onFailure { error ->
                loginMutableLiveData.postValue(ApiResult.Error(error))
            }
        }
    }

    fun login(
        providerName: String,
        providerID: String,
        pass: String?,
        token: String,
        deviceId: String,
        ip: String?
    ) {
        loginMutableLiveData.value = ApiResult.Loading()

    }

    /**
     * Only Success or Error is ever posted to trendingPersonLivedata, never Loading.
     */
    fun getTrendingPersons(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.getTrendingPerson(token)
            }.onSuccess {
                trendingPersonLivedata.postValue(ApiResult.Success(it))
            }.onFailure {
                trendingPersonLivedata.postValue(ApiResult.Error(it))
            }
        }

    }

    /**
     * Each call posts one Success or Error to chatCredientialLiveData, replacing its previous
     * value.
     */
    fun getChatCredential(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.getCredentials(token)
            }.onSuccess { chatCredientialLiveData.postValue(ApiResult.Success(it)) }
                .onFailure { chatCredientialLiveData.postValue(ApiResult.Error(it)) }
        }
    }


}
