/*
 * Wraps the Retrofit calls for tags and new posts, runs each one on the IO dispatcher and reports
 * Loading, Success or Error through LiveData. Tags go to one shared LiveData, while each addPost
 * call returns its own new LiveData that already holds Loading and later receives one result.
 */
package com.calvemex.lite.ui.fragment.post_a_moment

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.api.convertToRequestBody
import com.calvemex.lite.network.api.convertToRequestBodyPart
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.network.data.TagsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "PostAMomentViewModel"

class PostAMomentViewModel : ViewModel() {

    /**
     * Shared by every getTags call, so the result of a later request replaces the earlier one.
     */
    val tagsLiveData: MutableLiveData<ApiResult<TagsResponse>> = MutableLiveData()

    fun getTags(token: String, type: String) {
        // Because postValue only keeps the newest pending value, a fast response can replace
        // Loading before observers see it.
        tagsLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                RetrofitClient.retrofitServices.getTags(token, type)
            }.onSuccess {
                tagsLiveData.postValue(ApiResult.Success(it))
            }.onFailure {
                tagsLiveData.postValue(ApiResult.Error(it))
            }
        }
    }

    fun addPost(
        token: String,
        content: String,
        bitmap: Bitmap?,
        tags: String,
        visibility: String
    ): MutableLiveData<ApiResult<MessageResponse>> {
        // Starts with Loading so an observer sees it as soon as it attaches, before the request
        // finishes.
        val livedata = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // The text fields are sent as request bodies and the bitmap as a part named
                // "image". Any exception, from the conversion or the network, becomes an Error
                // through runCatching.
                RetrofitClient.retrofitServices.addPost(
                    token,
                    content.convertToRequestBody(),
                    visibility.convertToRequestBody(),
                    tags.convertToRequestBody(),
                    convertToRequestBodyPart("image", bitmap)
                )
            }
                .onSuccess {
                    livedata.postValue(ApiResult.Success(it))
                }
                .onFailure {
                    livedata.postValue(ApiResult.Error(it))
                }
        }
        return livedata
    }
}
