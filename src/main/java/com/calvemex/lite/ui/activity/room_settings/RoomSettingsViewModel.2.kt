package com.calvemex.lite.ui.activity.room_settings

import android.graphics.Bitmap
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

/**
 * List screens observe the shared LiveData fields, which the task functions fill through the
 * passed view model. One-shot updates return their own LiveData instead. All work runs on
 * Dispatchers.IO in viewModelScope and stops when the view model is cleared.
 */
class RoomSettingsViewModel : ViewModel() {
    val roomTopicsLiveData = MutableLiveData<ApiResult<SubjectsResponse>>()
    val blackListLiveData = MutableLiveData<ApiResult<BlacklistResponse>>()
    /**
     * This starts in Loading and getAdmins never resets it, so a repeat call keeps showing the
     * previous result until the task posts a new one.
     */
    val adminsLivedata = MutableLiveData<ApiResult<FollowersResponse>>(ApiResult.Loading())
    val themesLiveData = MutableLiveData<ApiResult<ThemesResponse>>()
    val bannersLivedata = MutableLiveData<ApiResult<BannerResponse>>()
    val coverEffectChair = MutableLiveData<Boolean>()
    val personalThemesLivedata = MutableLiveData<ApiResult<DecorationsResponse>>()

    fun getTopics(token:String) {
        // postValue is delivered later on the main thread, and a result posted before then
        // replaces it, so observers may never see Loading.
        roomTopicsLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            getTopicsTask(token, this@RoomSettingsViewModel)
        }
    }


    fun getBlackList(token: String, page: Int) {
        blackListLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            getBlackListTask(token, page, this@RoomSettingsViewModel)
        }
    }

    /**
     * Each call returns a new LiveData that starts in Loading, so concurrent calls never overwrite
     * each other and the caller must observe the instance it gets back.
     */
    fun addUserToBlackList(token: String, user: Int): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // The room uid is read when the coroutine runs, not when this method is called,
                // and becomes an empty string when there is no current room.
                RetrofitClient.retrofitServices
                    .addUserToBlackList(
                        token,
                        RoomService.currentRoomLiveData?.value?.uid.orEmpty(),
                        user
                    )
            }.onSuccess {
                // Both outcomes are posted because this runs on an IO thread.
                liveData.postValue(ApiResult.Success(it))
            }.onFailure {
                liveData.postValue(ApiResult.Error(it))
            }
        }
        return liveData
    }

    fun getAdmins(token: String, page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            getAdminsTask(token, page, this@RoomSettingsViewModel)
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
                liveData.postValue(ApiResult.Success(it))
            }.onFailure {
                liveData.postValue(ApiResult.Error(it))
            }
        }
        return liveData
    }

    /**
     * Each call gets its own LiveData, which the task fills with the result.
     */
    fun deleteSuperVisors(token: String, id: Int): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            deleteSuperVisorsTask(token, id, liveData)
        }
        return liveData
    }

    fun updateRoomPassword(token: String, isLocked: Int?, password: String?): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch (Dispatchers.IO){
            updateRoomPasswordTask(token, isLocked, password, liveData)
        }

        return liveData
    }

    fun updateRoomName(token: String, name: String?): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateRoomNameTask(token, name, liveData)
        }
        return liveData
    }

    fun updateImage(token: String, bitmap: Bitmap): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateImageTask(token, bitmap, liveData)
        }
        return liveData
    }

    fun updateRoomDesc(token: String, id: String, name: String?): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateRoomDescTask(token, id, name, liveData)
        }
        return liveData
    }

    fun updateKarizma(token: String, isOpen: Int?): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateKarizmaTask(token, isOpen, liveData)
        }
        return liveData
    }

    fun getThemes(token: String) {
        // Unlike the postValue calls elsewhere, this assigns the value directly, so getThemes must
        // be called on the main thread.
        themesLiveData.value = ApiResult.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            getThemesTask(token, this@RoomSettingsViewModel)
        }
    }

    fun updateTheme(token: String, themeID: Int?): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateThemeTask(token, themeID, liveData)
        }
        return liveData
    }

    fun updateRoomMessagingStatus(token: String, messagingActive: Int): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateRoomMessagingStatusTask(token, messagingActive, liveData)
        }
        return liveData
    }

     fun updatePersonalRoom(token: String,userID:Int,themeID:Int): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())

        viewModelScope.launch(Dispatchers.IO){
            updatePersonalRoomTask(token, userID, themeID, liveData)
        }
        return liveData
     }

    fun getBanner(token: String,) {
         // Assigned directly rather than posted, so getBanner must be called on the main thread.
         bannersLivedata.value = ApiResult.Loading()
         viewModelScope.launch(Dispatchers.IO) {
             getBannerTask(token, this@RoomSettingsViewModel)
         }
    }
    fun getPersonalThemes(token: String,id:Int) {
        // Assigned directly rather than posted, so getPersonalThemes must be called on the main
        // thread.
        personalThemesLivedata.value = ApiResult.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            getPersonalThemesTask(token,id, this@RoomSettingsViewModel)
        }
    }

    fun updateRoomType(token: String, type: String): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateRoomTypeTask(token, type, liveData)
        }
        return liveData
    }

    fun updateRoomSubject(
        token: String,
        subject: Int
    ): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateRoomSubjectTask(token, subject, liveData)
        }
        return liveData
    }

    fun joinRoom(token: String, uid: String): MutableLiveData<ApiResult<JoinRoomResponse>> {
        // Unlike the other one-shot calls, this has no initial Loading value, so observers see
        // nothing until joinRoomTask posts.
        val liveData = MutableLiveData<ApiResult<JoinRoomResponse>>()
        viewModelScope.launch (Dispatchers.IO) {

            joinRoomTask(token, uid, liveData)
        }
        return liveData
    }

    fun updateRoomPriceGame(
        token: String,
        uid: String,
        price: Int
    ): MutableLiveData<ApiResult<MessageResponse>> {
        val liveData = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            updateRoomPriceGameTask(token, uid, price, liveData)
        }
        return liveData
    }

    fun updateRoomWelcomeMessage(
        token: String,
        message: String
    ): Flow<Response<MessageResponse>> {
        // With the default replay of zero, anything emitted while no collector is subscribed is
        // dropped, so the caller must start collecting the returned flow right away.
        val liveData = MutableSharedFlow<Response<MessageResponse>>()
        viewModelScope.launch(Dispatchers.IO) {
            updateRoomWelcomeMessageTask(token, message, liveData)
        }
        return liveData
    }

}
