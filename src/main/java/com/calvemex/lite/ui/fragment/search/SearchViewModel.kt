package com.calvemex.lite.ui.fragment.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.SearchAllResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {
    val liveData: MutableLiveData<ApiResult<SearchAllResponse>> = MutableLiveData()
    fun search(token: String, query: String, type: String) {
        // Loading is posted before the request starts, so observers see it ahead of any result.
        liveData.postValue(ApiResult.Loading())
        // Results are posted, not set, because this block runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.search(token, query, type)
            }.onSuccess {
                liveData.postValue(ApiResult.Success(it))
            }.onFailure {
                liveData.postValue(ApiResult.Error(it))
            }
        }
    }

    fun followUser(userToken: String, id: Int, position: Int) {
        // Keep the user the request was made for, so a newer search cannot shift the position
        val user = liveData.value?.data?.data?.users?.getOrNull(position)
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.deleteOrAddFollow(userToken, id)
            }.onSuccess {
                // Toggle the follow state of the user at this position locally
                // A missing follow flag counts as false, so the flip turns it to true.
                user?.isFollowing = !(user?.isFollowing ?: false)
                // Reposting the same response object makes observers redraw with the changed flag.
                liveData.postValue(liveData.value)
            }.onFailure {

            }
        }
    }
}
