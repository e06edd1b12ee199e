/*
 * Fetches a post's comments and adds or deletes comments through the Retrofit service, publishing
 * each outcome as an ApiResult in LiveData. Every request runs on the IO dispatcher in
 * viewModelScope inside runCatching, so a thrown exception becomes an Error result rather than a
 * crash. Comment pages flow through one shared LiveData, while add and delete return their own
 * LiveData and, on success, reload page 1 into the shared one.
 */
package com.calvemex.lite.ui.fragment.post_comments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.network.data.PostCommentsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PostCommentsViewModel : ViewModel() {

    /**
     * Receives every load, including the reloads started after a successful add or delete.
     */
    val commentsLivedata = MutableLiveData<ApiResult<PostCommentsResponse>>()

    fun getComments(token: String, id: Int, page: Int) {
        // postValue lets this run from the IO coroutines of add and delete, where setValue would
        // throw off the main thread.
        commentsLivedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching { RetrofitClient.getRetrofitServices().getPostComments(token, id, page) }
                .onSuccess {
                    commentsLivedata.postValue(ApiResult.Success(it))
                }.onFailure {
                    commentsLivedata.postValue(ApiResult.Error(it))
                }
        }
    }

    fun addCommentsLivedata(token: String, id: Int, body: String): MutableLiveData<ApiResult<MessageResponse>> {
        // A new LiveData per call, so each caller observes only its own request's outcome.
        val livedata = MutableLiveData<ApiResult<MessageResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching { RetrofitClient.getRetrofitServices().addPostComments(token, id, body) }
                .onSuccess {
                    livedata.postValue(ApiResult.Success(it))
                    getComments(token, id, 1)
                }.onFailure {
                    livedata.postValue(ApiResult.Error(it))
                }
        }
        return livedata
    }

    fun deleteComment(token: String, id: Int, postId: Int) : MutableLiveData<ApiResult<MessageResponse>>{
        val livedata = MutableLiveData<ApiResult<MessageResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching { RetrofitClient.getRetrofitServices().deleteComment(token, id) }
                .onSuccess {
                    livedata.postValue(ApiResult.Success(it))
                    // Reloads with postId rather than id, because id identifies the deleted
                    // comment, not the post.
                    getComments(token, postId, 1)
                }.onFailure {
                    livedata.postValue(ApiResult.Error(it))
                }
        }
        return livedata
    }
}
