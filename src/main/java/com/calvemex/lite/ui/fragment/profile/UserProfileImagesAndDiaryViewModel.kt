/*
 * Loads a user's decorations and posts, and publishes each fetch into its own LiveData for the UI
 * to observe: first Loading, then Success or Error. Requests run on the IO dispatcher inside
 * viewModelScope, so they are cancelled when the ViewModel is cleared. The two streams share no
 * state and can be called in any order.
 */
package com.calvemex.lite.ui.fragment.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.DecorationsResponse
import com.calvemex.lite.network.data.PostsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "UserProfileImagesAndDia"

class UserProfileImagesAndDiaryViewModel : ViewModel() {

    val decorationLiveData = MutableLiveData<ApiResult<DecorationsResponse>>()
    val userPostsLiveData = MutableLiveData<ApiResult<PostsResponse>>()


    fun getUserDecorations(token: String, userId: Int, type: String, collection: String, page: Int) {
        // postValue keeps only the latest pending value, so a fast response can replace Loading
        // before observers see it.
        decorationLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns any exception thrown by the call into the Error branch instead of
            // letting it escape the coroutine.
            runCatching {
                RetrofitClient.retrofitServices.getMyDecorations(token, userId, type, collection, page)
            }.onSuccess {
                decorationLiveData.postValue(ApiResult.Success(it))
            }.onFailure {
                logE(it, TAG, "currencyOffers")
                decorationLiveData.postValue(ApiResult.Error(it))
            }
        }
    }

    fun getPostsBy(token: String, userId: Int, page: Int) {
        // Each call starts a fresh sequence, and the new page's result replaces the previous value
        // rather than being added to it.
        userPostsLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.getPostsBy(token, userId, page)
            }.onSuccess {
                userPostsLiveData.postValue(ApiResult.Success(it))
            }.onFailure {
                logE(it, TAG, "currencyOffers")
                userPostsLiveData.postValue(ApiResult.Error(it))
            }
        }
    }
}
