/*
 * Runs the network requests behind the room settings screen. Each one starts a coroutine in
 * viewModelScope on Dispatchers.IO and reports its state through ApiResult. List loads write into
 * the shared LiveData fields that the screen observes. Single actions return a fresh LiveData that
 * starts at Loading, and the welcome message returns a replaying SharedFlow instead. The request
 * bodies shown here read the room uid from RoomService.currentRoomLiveData when the request runs,
 * so a room should be current before they are called.
 */
package com.calvemex.lite.ui.activity.room_settings

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.BannerResponse
import com.calvemex.lite.network.data.BlacklistResponse
import com.calvemex.lite.network.data.DecorationsResponse
import com.calvemex.lite.network.data.FollowersResponse
import com.calvemex.lite.network.data.JoinRoomResponse
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.network.data.SubjectsResponse
import com.calvemex.lite.network.data.ThemesResponse
import com.calvemex.lite.services.RoomService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import retrofit2.Response

private const val TAG = "RoomSettingsViewModel"

/**
 * All coroutines run in viewModelScope, so they are cancelled when the ViewModel is cleared.
 * Results that arrive after that are never posted.
 */
class RoomSettingsViewModel : ViewModel() {
    val roomTopicsLiveData = MutableLiveData<ApiResult<SubjectsResponse>>()
    val blackListLiveData = MutableLiveData<ApiResult<BlacklistResponse>>()
    /**
     * Only this field starts at Loading. getAdmins does not reset it to Loading, so from this
     * class the loading state appears only before the first load.
     */
    val adminsLivedata = MutableLiveData<ApiResult<FollowersResponse>>(ApiResult.Loading())
    val themesLiveData = MutableLiveData<ApiResult<ThemesResponse>>()
    val bannersLivedata = MutableLiveData<ApiResult<BannerResponse>>()
    val coverEffectChair = MutableLiveData<Boolean>()
    val personalThemesLivedata = MutableLiveData<ApiResult<DecorationsResponse>>()

    fun getTopics(token:String) {
        // postValue can be called from any thread. It also coalesces values, so if the result is
        // posted before the main thread delivers Loading, observers may see only the result.
        roomTopicsLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // With two arguments this resolves to a different overload, not back to this method.
            // That overload receives the ViewModel itself.
            getTopics(token, this@RoomSettingsViewModel)
        }
    }


    fun getBlackList(token: String, page: Int) {
        blackListLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            getBlackListRequest(token, page)
        }
    }

    /** Lets a blocked user into the room again; like addUserToBlackList, a new LiveData per call. */
    fun removeUserFromBlackList(token: String, user: Int): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // The room uid falls back to an empty string when no room is current. runCatching
                // turns any thrown exception, whether from the network or elsewhere, into Error.
                RetrofitClient.retrofitServices
                    .removeUserFromBlackList(token, RoomService.currentRoomLiveData?.value?.uid.orEmpty(), user)
            }.onSuccess { liveData.postValue(ApiResult.Success(it)) }
                .onFailure { liveData.postValue(ApiResult.Error(it)) }
        }
        return liveData
    }

    /**
     * Same shape as removeUserFromBlackList: Loading at once, then Success with the server's
     * MessageResponse or Error with the thrown exception.
     */
    fun addUserToBlackList(token: String, user: Int): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices
                    .addUserToBlackList(
                        token,
                        RoomService.currentRoomLiveData?.value?.uid.orEmpty(),
                        user
                    )
            }.onSuccess {
                liveData.postValue(ApiResult.Success(it))
            }.onFailure {
                liveData.postValue(ApiResult.Error(it))
            }
        }
        return liveData
    }

    fun getAdmins(token: String, page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Nothing here posts Loading before the request, unlike getTopics and getBlackList.
            getAdminsRequest(token, page)
        }
    }

    fun addRoomSuperVisor(token: String, id:Int): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices
                    .addRoomSuperVisor(
                        token,
                        RoomService.currentRoomLiveData?.value?.uid.orEmpty(),
                        id
                    )

            }.onSuccess {
                // postValue is required here because the block runs on an IO thread, where
                // setValue would throw.
                liveData.postValue(ApiResult.Success(it))
            }.onFailure {
                liveData.postValue(ApiResult.Error(it))
            }
        }
        return liveData
    }

    fun deleteSuperVisors(token: String, id: Int): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // The helper receives the same LiveData that is returned. The caller gets it before
            // the request finishes, so it first sees Loading.
            deleteSuperVisorsRequest(token, id, liveData)
        }
        return liveData
    }

    /**
     * A null password is sent as an empty string, while isLocked is passed through unchanged and
     * may be null.
     */
    fun updateRoomPassword(token: String, isLocked: Int?, password: String?): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch (Dispatchers.IO){
            // The four-argument call resolves to a separate overload that fills liveData, not to
            // this method.
            updateRoomPassword(token, isLocked, password.orEmpty(), liveData)
        }

        return liveData
    }

    fun updateRoomName(token: String, name: String?): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // A null name becomes an empty string before the overload with the LiveData parameter
            // is called.
            updateRoomName(token, name.orEmpty(), liveData)
        }
        return liveData
    }

    fun updateImage(token: String, bitmap: Bitmap): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // The bitmap is handed over as is; any encoding happens in the overload that takes the
            // LiveData.
            updateImage(token, bitmap, liveData)
        }
        return liveData
    }

    /**
     * The id is supplied by the caller here rather than read from RoomService.
     */
    fun updateRoomDesc(token: String, id: String, name: String?): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // A null description becomes an empty string before the request overload runs.
            updateRoomDesc(token, id, name.orEmpty(), liveData)
        }
        return liveData
    }

    /**
     * isOpen may be null and is forwarded unchanged.
     */
    fun updateKarizma(token: String, isOpen: Int?): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateKarizma(token, isOpen, liveData)
        }
        return liveData
    }

    fun getThemes(token: String) {
        // Uses setValue, so getThemes must be called on the main thread. Calling it from a
        // background thread throws.
        themesLiveData.value = ApiResult.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            getThemesRequest(token)
        }
    }

    fun updateTheme(token: String, themeID: Int?): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateThemeTask(token, themeID, liveData)
        }
        return liveData
    }

    /**
     * messagingActive is a non-null Int passed straight to the request overload.
     */
    fun updateRoomMessagingStatus(token: String, messagingActive: Int): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateRoomMessagingStatus(token, messagingActive, liveData)
        }
        return liveData
    }

     /**
      * userID and themeID come from the caller; the current room is not consulted here.
      */
     fun updatePersonalRoom(token: String,userID:Int,themeID:Int): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())

        viewModelScope.launch(Dispatchers.IO){
            updatePersonalRoom(token, userID, themeID, liveData)
        }
        return liveData
     }

    fun getBanner(token: String,) {
         // setValue again, so getBanner must be called on the main thread, just like getThemes.
         bannersLivedata.value = ApiResult.Loading()
         viewModelScope.launch(Dispatchers.IO) {
             getBannerRequest(token)
         }
    }
    fun getPersonalThemes(token: String,id:Int) {
        // Also set with setValue, so this must be called on the main thread. The id is forwarded
        // to the request helper.
        personalThemesLivedata.value = ApiResult.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            getPersonalThemesRequest(token,id)
        }
    }

    fun updateRoomType(token: String, roomType: String): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateRoomTypeTask(token, roomType, liveData)
        }
        return liveData
    }

    fun updateRoomSubject(
        token: String,
        subjectId: Int
    ): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateRoomSubjectTask(token, subjectId, liveData)
        }
        return liveData
    }

    fun joinRoom(token: String, uid: String): MutableLiveData<ApiResult<JoinRoomResponse>> {
        // Unlike the other one-shot calls, this has no initial Loading value, so observers see
        // nothing until joinRoom posts.
        val liveData = MutableLiveData<ApiResult<JoinRoomResponse>>()
        // The uid comes from the caller instead of RoomService.
        viewModelScope.launch (Dispatchers.IO) {

            joinRoom(token, uid, liveData)
        }
        return liveData
    }

    /**
     * This request also takes its uid from the caller rather than the current room.
     */
    fun updateRoomPriceGame(
        token: String,
        uid: String,
        price: Int
    ): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateRoomPriceGame(token, uid, price, liveData)
        }
        return liveData
    }

    fun updateRoomWelcomeMessage(
        token: String,
        message: String
    ): Flow<Response<MessageResponse>?> {
        // A replay of one keeps the result for a collector that subscribes after it is emitted.
        val welcomeFlow = MutableSharedFlow<Response<MessageResponse>?>(replay = 1)
        viewModelScope.launch(Dispatchers.IO) {
            updateRoomWelcomeMessageTask(token, message, welcomeFlow)
        }
        return welcomeFlow
    }

    /**
     * Emits exactly one value per call: the Response on success, or null when an exception was
     * thrown.
     */
    private suspend fun updateRoomWelcomeMessageTask(
        token: String,
        message: String,
        updateWelcomeFlow: MutableSharedFlow<Response<MessageResponse>?>
    ) {
        run {
            // The !! sits inside runCatching. If currentRoomLiveData is null, the
            // NullPointerException becomes the null emission instead of crashing the coroutine.
            val result = runCatching {
                RetrofitClient.retrofitServices.updateRoomWelcomeMessage(
                    token,
                    (RoomService.currentRoomLiveData!!.value?.uid ?: "").toString(),
                    message
                )
            }

            // The emitted Retrofit Response also covers HTTP error statuses, which do not throw.
            // Collectors therefore check isSuccessful to tell them apart from a 2xx reply.
            if (result.isSuccess) {
                val data = result.getOrThrow()
                updateWelcomeFlow.emit(data)
            }

            // null tells collectors that the request failed
            result.exceptionOrNull()?.let {
                Log.e(TAG, "updateRoomWelcomeMessage: ", it)
                updateWelcomeFlow.emit(null)
            }
        }
    }

    /**
     * Here the uid is passed as nullable with no empty-string fallback. With no current room, null
     * reaches updateRoomType.
     */
    private suspend fun updateRoomTypeTask(
        token: String,
        type: String,
        updateRoomLiveData: MutableLiveData<ApiResult<MessageResponse>>
    ) {
        run {
            val result = runCatching {
                RetrofitClient.retrofitServices.updateRoomType(
                    token,
                    RoomService.currentRoomLiveData?.value?.uid,
                     type
                )
            }
            // isSuccess and exceptionOrNull are mutually exclusive, so exactly one of the two
            // posts happens.
            if (result.isSuccess) {
                val data = result.getOrThrow()
                updateRoomLiveData.postValue(ApiResult.Success(data))
            }
            result.exceptionOrNull()?.let {
                updateRoomLiveData.postValue(ApiResult.Error(it))
            }
        }
    }

    private suspend fun updateRoomSubjectTask(
        token: String,
        subjectId: Int,
        updateRoomLiveData: MutableLiveData<ApiResult<MessageResponse>>
    ) {
        run {
            val result = runCatching {
                // Of the update fields, only subjectId gets a value; every other field is passed
                // as null.
                RetrofitClient.retrofitServices.updateRoom(
                    token,
                    RoomService.currentRoomLiveData?.value?.uid,
                    null,
                    null,
                    subjectId,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            }
            if (result.isSuccess) {
                val data = result.getOrThrow()
                updateRoomLiveData.postValue(ApiResult.Success(data))
            }
            result.exceptionOrNull()?.let {
                updateRoomLiveData.postValue(ApiResult.Error(it))
            }
        }

    }

    /**
     * themeId may be null and is passed by name to updateTheme along with the nullable room uid.
     */
    private suspend fun updateThemeTask(
        token: String,
        themeId: Int?,
        updateRoomLiveData: MutableLiveData<ApiResult<MessageResponse>>
    ) {
        run {

            val updatedRoom = runCatching {
                RetrofitClient.retrofitServices.updateTheme(
                    token, RoomService.currentRoomLiveData?.value?.uid,
                    themeId = themeId
                )
            }
            // As in the other tasks, success posts the MessageResponse and failure posts the
            // exception, never both.
            if (updatedRoom.isSuccess){
                val data = updatedRoom.getOrThrow()
                updateRoomLiveData.postValue(
                    ApiResult.Success(data)
                )

            }

            updatedRoom.exceptionOrNull()?.let {
                updateRoomLiveData.postValue(
                    ApiResult.Error(it)
                )
            }
        }
    }

}
