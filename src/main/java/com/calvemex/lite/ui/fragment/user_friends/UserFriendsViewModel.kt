/*
 * Loads a user's connection lists (friends, followers, following, followers not followed back, and
 * visitors) from the Retrofit service, and publishes each result through one shared LiveData. Each
 * list loader posts Loading, runs the request on the IO dispatcher inside viewModelScope, and then
 * posts Success or Error. All list loads share livedata, so whichever request finishes last leaves
 * its result there. Follow toggling returns its own LiveData instead.
 */
package com.calvemex.lite.ui.fragment.user_friends

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.FollowersResponse
import com.calvemex.lite.network.data.MessageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserFriendsViewModel : ViewModel() {
    /**
     * Null means no request has been made, or the result was cleared by resetLiveData; otherwise
     * it holds the state of the most recent list load.
     */
    val livedata = MutableLiveData<ApiResult<FollowersResponse?>?>()

    fun resetLiveData(){
        // Assigns the value directly rather than posting it, so the change is seen at once but
        // must happen on the main thread.
        livedata.value = null
    }

    fun getFriends(token: String, userID : Int, page : Int){
        getUsersConnections(token, userID, FOLLOWERS_LOADING_STATUS.FIRENDS, page)
    }

    fun getFollowers(token: String, userID : Int, page: Int){
        getUsersConnections(token, userID, FOLLOWERS_LOADING_STATUS.FOLLOWERS, page)
    }

    fun getFollowing(token: String, userID: Int, page: Int){
        getUsersConnections(token, userID, FOLLOWERS_LOADING_STATUS.FOLLOWING, page)
    }

    fun getVisitors(token: String, id: Int, page: Int){
        livedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.getRetrofitServices().getVisitors(token, id, page)
            }.onSuccess {
                livedata.postValue(ApiResult.Success(it))
            }.onFailure {
                logE(it, "jordan", "getUserStates")
                livedata.postValue(ApiResult.Error(it))
            }
        }
    }

    /**
     * Shared by getFriends, getFollowers and getFollowing, so all three report the same Loading,
     * Success and Error states through livedata.
     */
    private fun getUsersConnections(token: String, id : Int, status : FOLLOWERS_LOADING_STATUS, page: Int){
        livedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                when(status){
                    FOLLOWERS_LOADING_STATUS.FOLLOWERS ->
                        RetrofitClient.getRetrofitServices().usersFollowers(token, id, page)
                    FOLLOWERS_LOADING_STATUS.FOLLOWING ->
                        RetrofitClient.getRetrofitServices().usersFollowing(token, id, page)
                    else ->
                        RetrofitClient.getRetrofitServices().usersFriends(token, id, page)

                }
            }.onSuccess {
                livedata.postValue(ApiResult.Success(it))
            }.onFailure {
                livedata.postValue(ApiResult.Error(it))
            }
        }
    }

    fun getUsersFollowersNotFollowing(token: String, id : Int, page: Int){
        livedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO){
            runCatching {
                RetrofitClient.getRetrofitServices().usersFollowersNotFollowing(token, id, page)
            }.onSuccess {
                livedata.postValue(ApiResult.Success(it))
            }.onFailure {
                livedata.postValue(ApiResult.Error(it))
            }
        }
    }

    /**
     * Each call creates a fresh LiveData that starts as Loading. The caller must observe the
     * returned object, because this result never reaches livedata.
     */
    fun deleteOrAddFollow(token: String, id: Int) : MutableLiveData<ApiResult<MessageResponse?>> =
        MutableLiveData<ApiResult<MessageResponse?>>(ApiResult.Loading()).also {
            viewModelScope.launch(Dispatchers.IO){
                runCatching {
                    RetrofitClient.getRetrofitServices().deleteOrAddFollow(token, id)
                }.onSuccess { data ->
                    it.postValue(ApiResult.Success(data))
                }.onFailure { error ->
                    it.postValue(ApiResult.Error(error))
                }
            }
        }

    /**
     * Chooses which service endpoint getUsersConnections calls.
     */
    enum class FOLLOWERS_LOADING_STATUS{ FIRENDS, FOLLOWERS, FOLLOWING}
}
