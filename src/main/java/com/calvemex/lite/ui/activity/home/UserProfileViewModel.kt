/*
 * Loads a user's profile data from the Retrofit service and exposes each kind of result through
 * its own LiveData for screens to observe. Most public get methods optionally post Loading, then
 * launch a coroutine on Dispatchers.IO in viewModelScope that calls a private suspend loader; the
 * loader wraps the service call in runCatching and posts ApiResult.Success or ApiResult.Error to
 * the matching field. Fields are shared across calls, so repeated requests overwrite each other in
 * completion order, while followUser and createConversation return a fresh LiveData per call. Work
 * launched here is cancelled when the ViewModel is cleared.
 */
package com.calvemex.lite.ui.activity.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.DailyGiftsReponse
import com.calvemex.lite.network.data.DecorationsResponse
import com.calvemex.lite.network.data.GroupDetailsItem
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.network.data.MyRoomDataResponse
import com.calvemex.lite.network.data.NewConversationResponse
import com.calvemex.lite.network.data.RelationData
import com.calvemex.lite.network.data.TopSponseredResponse
import com.calvemex.lite.network.data.UserByIDResponse
import com.calvemex.lite.network.data.UserByIDResponseInAll
import com.calvemex.lite.network.data.UserCPdata
import com.calvemex.lite.network.data.UserLoginResponse
import com.calvemex.lite.network.data.UserStatsResponse
import com.calvemex.lite.network.data.boxModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "UserProfileViewModel"

class UserProfileViewModel: ViewModel() {

    /**
     * Receives Loading from getMyAccount before the request starts; because both values go through
     * postValue, a fast response can replace Loading before the main thread dispatches it, so
     * observers may never see Loading.
     */
    val myAccountLivedata = MutableLiveData<ApiResult<UserLoginResponse>>()

    val userLiveData = MutableLiveData<ApiResult<UserByIDResponse>>()

    val allUserLiveData = MutableLiveData<ApiResult<UserByIDResponseInAll>>()

    val userStatesLiveData = MutableLiveData<ApiResult<UserStatsResponse>>()

    val myRoomLiveData = MutableLiveData<ApiResult<MyRoomDataResponse>>()

    val topSponsored = MutableLiveData<ApiResult<TopSponseredResponse>>()

    val userMedalsLiveData = MutableLiveData<ApiResult<DecorationsResponse>>()

    /**
     * Holds the bare response rather than an ApiResult, so observers get no Loading or Error state
     * here.
     */
    val giftsLiveData = MutableLiveData<DailyGiftsReponse>()

    val decorationLivedata = MutableLiveData<ApiResult<DecorationsResponse>>()

    val effectsLiveData = MutableLiveData<ApiResult<DecorationsResponse>>()

    /**
     * Declared var: assigning a new MutableLiveData detaches every observer already registered on
     * the old instance, so replace only before observing.
     */
    var getAllRelationCard = MutableLiveData<RelationData>()

    var relationCards = MutableLiveData<ArrayList<RelationData>>()

    val myCpdata = MutableLiveData<ApiResult<UserCPdata>>()

    val userGroupLiveData = MutableLiveData<ApiResult<GroupDetailsItem>>()

    val boxLiveData = MutableLiveData<ApiResult<boxModel>>()

    /**
     * Loading is posted synchronously on the calling thread before the coroutine starts, so it is
     * queued ahead of any result from this call.
     */
    fun getMyAccount(token: String , id: Int) {
        myAccountLivedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) { loadMyAccount(token,id) }
    }


    fun getDailyGifts(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            loadDailyGifts(token)
        }
    }
    fun getUserProfile(token: String, id: Int) {
        userLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            loadUserProfile(token,id)
        }
    }

    fun getAllProfileData(token: String, id: Int) {
        allUserLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            loadAllProfileData(token,id)
        }
    }

    fun getUserMedals(token: String, id: Int) {
        userMedalsLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            loadUserMedals(token,id)
        }
    }

    fun getUserStates(token: String, id: Int) {
        userStatesLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            loadUserStates(token,id)
        }
    }

    fun getMyRoom(token: String, id: Int) {
        myRoomLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            loadMyRoom(token,id)
        }
    }

    /**
     * No Loading is posted, and every type, collection and page shares decorationLivedata, so
     * overlapping calls for different pages arrive in whichever order they finish and the last one
     * wins.
     */
    fun getUserDecorations(token: String, userID: Int, type: String, collection: String, page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            loadUserDecorations(token,userID,type,collection,page)
        }
    }


    /**
     * Posts to effectsLiveData with no Loading state first.
     */
    fun getUserEffects(token: String, id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            loadUserEffects(token,id)
        }
    }


    /**
     * Returns a new LiveData that this ViewModel keeps no reference to; the caller must observe
     * the returned instance, and if the ViewModel is cleared before the request finishes nothing
     * is ever posted to it.
     */
    fun followUser(userToken: String, id: Int): MutableLiveData<ApiResult<MessageResponse>> {
        val data = MutableLiveData<ApiResult<MessageResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.deleteOrAddFollow(userToken,id)
            }.onSuccess {
                data.postValue(ApiResult.Success(it))
            }.onFailure {
                data.postValue(ApiResult.Error(it))
            }
        }
        return data
    }

    /**
     * Same per-call LiveData pattern as followUser, for starting a conversation with the given id.
     */
    fun createConversation(userToken: String, id: Int): MutableLiveData<ApiResult<NewConversationResponse>> {
        val data = MutableLiveData<ApiResult<NewConversationResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.startConversation(userToken,id)
            }.onSuccess {
                data.postValue(ApiResult.Success(it))
            }.onFailure {
                data.postValue(ApiResult.Error(it))
            }
        }
        return data
    }

    fun deleteImage(userToken: String, id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Fire-and-forget: the response and any failure are ignored.
            runCatching {
                RetrofitClient.retrofitServices.deleteImage(userToken,id)
            }
        }
    }

    /**
     * A fresh empty list is created on every call and handed to loadRelations, so nothing
     * accumulates between calls.
     */
    fun getRelations(token: String, id: Int) {
        val ref = arrayListOf<RelationData>()
        viewModelScope.launch(Dispatchers.IO) {
            loadRelations(token,id,ref)
        }
    }

    fun getCp(token: String, id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            loadCp(token,id)
        }
    }

    /**
     * Results land in topSponsored; failures are also logged by loadTopSponsored.
     */
    fun getTopSponsored(token: String, userID: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            loadTopSponsored(token,userID)
        }
    }

    fun getUserGroup(token: String, groupID: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            loadUserGroup(token,groupID)
        }
    }

    /**
     * The room id is a String here, unlike the Int ids used by the other requests.
     */
    fun getRoomBox(token: String, roomid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            loadRoomBox(token,roomid)
        }
    }


    /**
     * Overload of getUserGroup chosen by a String roomId; it calls groupDetails directly instead
     * of going through a loader, but publishes to the same userGroupLiveData, so both overloads
     * overwrite each other's results.
     */
    fun getUserGroup(token: String, roomId: String) {
        viewModelScope.launch(Dispatchers.IO) {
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

    /**
     * run only scopes the locals; runCatching turns any exception from roomBox into a failed
     * Result so the coroutine never crashes and boxLiveData always receives exactly one Success or
     * Error.
     */
    private suspend fun loadRoomBox(token: String, roomid: String) {
        run {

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

    /**
     * Unlike the other loaders, this one logs the failure through logE before posting the Error.
     */
    private suspend fun loadTopSponsored(token:String,userID:Int){
        run {
            val result=runCatching {
                RetrofitClient.retrofitServices.getTopSponsored(token,userID)
            }
            result.onSuccess {data->
                topSponsored.postValue(ApiResult.Success(data))
            }

            result.onFailure { error ->
                logE(error, "UserProfileViewModel", "getProfile")
                topSponsored.postValue(ApiResult.Error(error))
            }
        }
    }
    /**
     * All five arguments are passed straight through to getMyDecorations; paging state is not
     * stored here, so the caller must track which page it asked for.
     */
    private suspend fun loadUserDecorations(token:String,userID: Int,type:String,collection:String,page:Int){
        run {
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

    /**
     * Posts from the IO thread without switching context, which postValue allows.
     */
    private suspend fun loadUserEffects(token:String,id:Int){
        run {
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

    /**
     * Uses setValue rather than postValue, so it must be called on the main thread, where LiveData
     * rejects calls from other threads; active observers receive the group immediately instead of
     * on a later main-loop pass.
     */
    internal fun publishUserGroup(group: GroupDetailsItem) {
        userGroupLiveData.value = ApiResult.Success(group)
    }

    /**
     * Main-thread counterpart for reporting a failure; it replaces whatever group result was last
     * shown.
     */
    internal fun publishUserGroupError(error: Throwable) {
        userGroupLiveData.value = ApiResult.Error(error)
    }
}
