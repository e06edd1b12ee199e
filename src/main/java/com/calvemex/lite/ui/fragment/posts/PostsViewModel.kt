/*
 * Loads paged posts and banners over Retrofit on the IO dispatcher and exposes their progress and
 * results through LiveData. getPosts and getFollowerPosts first set Loading and then set Success
 * or Error on their result LiveData. On success, they merge each page into an accumulated list,
 * where page 1 replaces the list and later pages append to it. addFav and followUser change fields
 * on an item of those lists once the server call succeeds, then reassign the list so observers
 * redraw. deletePost returns a fresh LiveData for each call, while banner results go to one shared
 * LiveData.
 */
package com.calvemex.lite.ui.fragment.posts

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.BannerResponse
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.network.data.PostDataItem
import com.calvemex.lite.network.data.PostsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "PostsViewModel"

class PostsViewModel : ViewModel() {
    /**
     * livedata tracks only the latest getPosts request, while postsListLiveData keeps the items
     * merged from every page loaded so far.
     */
    val livedata = MutableLiveData<ApiResult<PostsResponse>>()
    val postsListLiveData = MutableLiveData<ArrayList<PostDataItem>>(arrayListOf())

    val followerListLiveData = MutableLiveData<ArrayList<PostDataItem>>(arrayListOf())
    val bannersLivedata = MutableLiveData<ApiResult<BannerResponse>>()
    val FollowerResponse = MutableLiveData<ApiResult<PostsResponse>>()
    fun getPosts(token: String, type: String, page: Int) {
        // This uses setValue on the calling thread, so getPosts must be called from the main
        // thread, where LiveData requires it.
        livedata.value = ApiResult.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.getPosts(token, type, page)
            }.onSuccess {
                // Running on Main lets validateResponse mutate the list and call setValue
                // directly; because it runs before Success is set, observers of Success already
                // see the merged list.
                withContext(Dispatchers.Main) {
                    validateResponse(it)
                    livedata.value = ApiResult.Success(it)
                }
            }.onFailure {
                it.logE("PostsViewModel", "getPosts")
                // postValue is needed here because this block still runs on the IO thread.
                livedata.postValue(ApiResult.Error(it))
            }
        }
    }

    /**
     * This calls the same endpoint as getPosts and differs only in feeding FollowerResponse and
     * followerListLiveData.
     */
    fun getFollowerPosts(token: String, type: String, page: Int) {
        FollowerResponse.value = ApiResult.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.getPosts(token, type, page)
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    Log.d("islam", "getPosts:  FollowerResponse $it ")
                    validateResponseFollower(it)
                    FollowerResponse.value = ApiResult.Success(it)
                }
            }.onFailure {
                it.logE("PostsViewModel", "getPosts")
                FollowerResponse.postValue(ApiResult.Error(it))
            }
        }
    }

    /**
     * This applies the same merge rules as validateResponse, but to followerListLiveData.
     */
    private fun validateResponseFollower(it: PostsResponse) {
        if (it.meta?.currentPage == 1) {
            if (followerListLiveData.value == null) {
                followerListLiveData.value = arrayListOf()
            }
            followerListLiveData.value?.clear()
        }
        it.data?.let { data ->
            followerListLiveData.value?.addAll(data)

        }
        followerListLiveData.value = followerListLiveData.value
    }


    /**
     * Example: page 1 with 10 items clears the list and leaves 10, then page 2 with 10 items makes
     * 20. A null meta or any page other than 1 appends, and a null data leaves the items unchanged
     * but still re-emits the list.
     */
    private fun validateResponse(it: PostsResponse) {
        if (it.meta?.currentPage == 1) {
            if (postsListLiveData.value == null) {
                postsListLiveData.value = arrayListOf()
            }
            postsListLiveData.value?.clear()
        }
        it.data?.let { data ->
            postsListLiveData.value?.addAll(data)

        }
        // Assigning the same instance back triggers observers, since the list was changed in place
        // and LiveData cannot detect that on its own.
        postsListLiveData.value = postsListLiveData.value
    }

    fun addFav(token: String, id: Int, type: String, position: Int) {
        // The friends tab shows followerListLiveData; the other tabs show postsListLiveData.
        val postsListLiveData = if (type == "friends") followerListLiveData else postsListLiveData
        // Keep the post the request was made for, so a reloaded list cannot shift the position
        val post = postsListLiveData.value?.getOrNull(position)
        // If position was out of range, post is null, so the request still runs but nothing is
        // toggled.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.addPostFavourites(token, id)
            }.onSuccess { withContext(Dispatchers.Main) {
                // Example: a liked post with 3 becomes unliked with 2, a liked post with 0 stays
                // at 0, and an unliked post with 3 becomes liked with 4. The response body is not
                // read, and on failure the post is left as it was.
                val likes = post?.favouritesCount ?: 0
                if (post?.liked == true) {
                    post?.liked = false
                    if (post?.favouritesCount ?: 0 > 0)
                        post?.favouritesCount = likes - 1
                    else
                        post?.favouritesCount = 0

                } else {
                    post?.liked = true
                    post?.favouritesCount = likes + 1

                }
                Log.d("islam", "addFavasas : ${post} ")
                // Reassigning the same list notifies observers of the in-place changes.
                postsListLiveData.value = postsListLiveData.value
            } }.onFailure {
                it.logE("PostsViewModel", "add like")
            }
        }
    }

    fun deletePost(
        token: String, postId: Int
    ): MutableLiveData<ApiResult<MessageResponse>> {
        // Each call returns its own LiveData starting at Loading, so the caller has to observe the
        // returned object.
        val result = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.deletePost(
                    token, postId
                )
            }.onSuccess {
                result.postValue(ApiResult.Success(it))
            }.onFailure {
                result.postValue(ApiResult.Error(it))
            }
        }
        return result
    }

    /**
     * No Loading state is set, so observers of bannersLivedata only see Success or Error.
     */
    fun getBanner(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.getBannersMoment(token)
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    bannersLivedata.postValue(ApiResult.Success(it))

                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    bannersLivedata.postValue(ApiResult.Error(it))

                }
            }
        }
    }

    fun followUser(userToken: String, id: Int, position: Int) {
        // Keep the post the request was made for, so a reloaded list cannot shift the position
        val post = postsListLiveData.value?.getOrNull(position)
        // Only postsListLiveData is searched, so posts shown from followerListLiveData are not
        // updated here; on failure nothing changes.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.deleteOrAddFollow(userToken, id)
            }.onSuccess { withContext(Dispatchers.Main) {
                // Toggle the creator's follow state; an unknown state becomes followed
                post?.creator?.isFollowing =
                    post?.creator?.isFollowing != true
                // Reassigning the list re-notifies observers after the in-place change to the
                // creator.
                postsListLiveData.value = postsListLiveData.value

            } }.onFailure {
            }
        }
    }
}
