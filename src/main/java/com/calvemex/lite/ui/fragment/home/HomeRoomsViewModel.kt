/*
 * Loads home-screen data over Retrofit and publishes each result to the UI as an ApiResult of
 * Loading, Success or Error. Each public method starts a coroutine on the IO dispatcher, wraps the
 * service call in runCatching, and posts either the success value or the caught exception to its
 * own LiveData. Tweet posting is the one exception: it emits to a shared flow. getRooms also sends
 * each page through setupList on the main thread, which appends it to an accumulated room list per
 * collection. The status LiveData receives Success only after that merge has run.
 */
package com.calvemex.lite.ui.fragment.home

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.BannerResponse
import com.calvemex.lite.network.data.DataTrinding
import com.calvemex.lite.network.data.DataTweetNew
import com.calvemex.lite.network.data.GiftingResponce
import com.calvemex.lite.network.data.Room
import com.calvemex.lite.network.data.RoomsResponse
import com.calvemex.lite.network.data.SenderData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

class HomeRoomsViewModel : ViewModel() {
    /**
     * Accumulated rooms for the "trending" collection, built up page by page in setupList. On a
     * failed getRooms call for that collection it is reset to null.
     */
    val trendingLivedata = MutableLiveData<ArrayList<Room>>()
    val trendingResponseLivedata = MutableLiveData<ApiResult<RoomsResponse>>()
    /**
     * Accumulated rooms for any collection other than "trending" or "latest", for example
     * "following".
     */
    val followinglivedata = MutableLiveData<ArrayList<Room>>()
    val latestLivedata = MutableLiveData<ArrayList<Room>>()
    val latestResponseLivedata = MutableLiveData<ApiResult<RoomsResponse>>()
    /**
     * Starts as null, so observers see null before getFixedRooms has delivered anything.
     */
    val fixedRoomsLiveData = MutableLiveData<ApiResult<RoomsResponse>>(null)
    val getGamesRoomsLiveData = MutableLiveData<ArrayList<Room>>()
    val roomsBySubjectResponseLivedata = MutableLiveData<ApiResult<RoomsResponse>>()
    val bannersLivedata = MutableLiveData<ApiResult<BannerResponse>>(null)
    val topTrindData = MutableLiveData<ApiResult<DataTrinding?>>()

    val fixedRoomsLiveDataDisc = MutableLiveData<ApiResult<RoomsResponse>>(null)
    /**
     * Holds the trendingStats result. It is separate from trendingLivedata, which holds room
     * lists.
     */
    val trendingLiveData = MutableLiveData<ApiResult<SenderData>>(null)
    var giftingData: MutableLiveData<ApiResult<GiftingResponce>> = MutableLiveData()
    /**
     * Created with no replay and no buffer, so a result emitted while nothing is collecting is
     * dropped and is not seen by later collectors.
     */
    val sendTweetsFlow = MutableSharedFlow<ApiResult<DataTweetNew>>()

    /**
     * Only "latest" routes status to latestResponseLivedata; every other collection value, for
     * example "following", reports status on trendingResponseLivedata. Loading is posted
     * immediately from the caller's thread, before the request starts.
     */
    fun getRooms(token: String, page: Int, collection: String, type: String) {
        if (collection == "latest")
            latestResponseLivedata.postValue(ApiResult.Loading())
        else
            trendingResponseLivedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            val response = kotlin.runCatching {
                RetrofitClient.retrofitServices.getRooms(
                    token = token,
                    page = page,
                    collection = collection,
                    type = type
                )
            }
            if (response.isSuccess) {
                val rooms = response.getOrThrow()
                // setupList reads and assigns LiveData.value directly, which must happen on the
                // main thread, so the merge switches to Main here.
                withContext(Dispatchers.Main) {
                    setupList(collection, rooms)
                }
                // Posted after the merge, so the room list has already been updated by the time
                // Success is queued.
                if (collection == "latest")
                    latestResponseLivedata.postValue(ApiResult.Success(rooms))
                else
                    trendingResponseLivedata.postValue(ApiResult.Success(rooms))
            }
            // runCatching holds either a value or an exception, so exactly one of the success or
            // failure branches runs.
            if (response.exceptionOrNull() != null) {
                Log.d("HomeDebug", "getRooms  : $collection ")
                val error = response.exceptionOrNull()!!
                if (collection == "latest")
                    latestResponseLivedata.postValue(ApiResult.Error(error))
                else
                    trendingResponseLivedata.postValue(ApiResult.Error(error))

                // The list to clear uses a different routing from the status above. "trending" and
                // "latest" each have their own list, and every other collection clears
                // followinglivedata, while its status still goes to trendingResponseLivedata.
                if (collection == "trending")
                    trendingLivedata.postValue(null)
                else if (collection == "latest")
                    latestLivedata.postValue(null)
                else
                    followinglivedata.postValue(null)
            }
        }
    }

    /**
     * No Loading state is posted here, and a failure is only logged, so observers receive nothing
     * when the request fails.
     */
    fun getGamesRooms(token: String, page: Int, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = kotlin.runCatching {
                RetrofitClient.retrofitServices.getGamesRooms(
                    token,
                    page,
                    type = type
                )
            }
            if (response.isSuccess) {
                val rooms = response.getOrThrow()

                getGamesRoomsLiveData.postValue(rooms.data)
            }
            if (response.exceptionOrNull() != null) {
                logE(response.exceptionOrNull()!!, "HomeRoomsViewModel", "getGamesRooms")
            }
        }
    }

    /**
     * Follows the same Loading, then Success or Error sequence as getRooms, but uses a single
     * status LiveData and keeps no accumulated list.
     */
    fun getRoomsBySubjects(token: String, page: Int, collection: String, subject_id: String) {
        roomsBySubjectResponseLivedata.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            val response = kotlin.runCatching {
                RetrofitClient.retrofitServices.getRoomsBySubjects(
                    token,
                    page,
                    collection,
                    subject_id
                )
            }
            if (response.isSuccess) {
                val rooms = response.getOrThrow()
                roomsBySubjectResponseLivedata.postValue(ApiResult.Success(rooms))
            }
            response.exceptionOrNull()?.let {
                logE(it, "HomeRoomsViewModel", "getRoomsBySubjects")
                roomsBySubjectResponseLivedata.postValue(ApiResult.Error(it))
            }
        }
    }

    /**
     * Merges one page into the collection's list. Page 1 replaces the contents; any other page, or
     * a missing meta, appends. Example: page 1 with 10 rooms gives 10 entries, and page 2 with 10
     * more gives 20. A null response changes nothing. Any exception is logged rather than thrown.
     */
    private fun setupList(collection: String, rooms: RoomsResponse?) {
        runCatching {
            if (rooms != null) {
                val livedata = if (collection == "trending") {
                    trendingLivedata
                } else if (collection == "latest") {
                    latestLivedata
                } else
                    followinglivedata

                // Creates the list the first time, and again after a failure has reset it to null.
                if (livedata.value == null) {
                    livedata.value = ArrayList()
                }
                // Only an explicit page number of 1 clears the list, so a response without meta is
                // treated as a later page.
                if (rooms.meta?.currentPage == 1) {
                    livedata.value?.clear()
                }
                if (rooms.data != null) {
                    Log.d("HomeRoomsViewModel", "setupList: ${rooms.data}")
                    livedata.value?.addAll(rooms.data!!)
                }
                // Re-posts the same list instance that was mutated in place, which is what
                // notifies observers of the change.
                livedata.postValue(livedata.value)
            }

        }.onFailure {
            logE(it, "HomeRoomsViewModel", "setupList")
        }
    }

    /**
     * No Loading state is posted. The initial null value of bannersLivedata stands until the first
     * result arrives.
     */
    fun getBanner(token: String) {
        Log.d("HomeRoomsViewModel", "getBanner dsdsadasdadadsadadsa: ")
        viewModelScope.launch(Dispatchers.IO) {
            val response = kotlin.runCatching {
                RetrofitClient.retrofitServices.getBanners(
                    token,
                )
            }
            if (response.isSuccess) {
                val banners = response.getOrThrow()
                Log.d("HomeRoomsViewModel", "getBanner twwwete : success")
                bannersLivedata.postValue(ApiResult.Success(banners))
            }
            response.exceptionOrNull()?.let {
                logE(it, "HomeRoomsViewModel", "get banner twwwete ${ApiResult.Error(it)} ")
                bannersLivedata.postValue(ApiResult.Error(it))
            }
        }
    }

    /**
     * The DataTrinding part of the response is unwrapped here, so Success may carry null.
     */
    fun getTopTrinding(token: String) {
        Log.e("HomeRoomsViewModel", "getTopTrinding")
        viewModelScope.launch(Dispatchers.IO) {
            val response = runCatching {
                RetrofitClient.retrofitServices.getTopTrending(
                    token
                )
            }
            if (response.isSuccess) {
                val responce = response.getOrThrow()
                Log.d("HomeRoomsViewModel", "getTopTrinding: success")
                // Only the response's data field is forwarded; the rest of the response is
                // discarded.
                topTrindData.postValue(ApiResult.Success(responce.data))
            }
            response.exceptionOrNull()?.let {
                logE(it, "HomeRoomsViewModel", "getTopTrinding failed")
                topTrindData.postValue(ApiResult.Error(it))
            }
        }
    }

    /**
     * Always requests page 1, so only the first page of fixed rooms is ever loaded.
     */
    fun getFixedRooms(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = kotlin.runCatching {
                RetrofitClient.retrofitServices.getFixedRooms(
                    token,
                    1
                )
            }
            if (response.isSuccess) {
                val rooms = response.getOrThrow()
                fixedRoomsLiveData.postValue(ApiResult.Success(rooms))
            }
            // Failures are posted as Error without being logged, unlike most methods here.
            response.exceptionOrNull()?.let {
                fixedRoomsLiveData.postValue(ApiResult.Error(it))
            }
        }
    }

    /**
     * Follows the same flow as getFixedRooms but publishes to fixedRoomsLiveDataDisc, and logs the
     * error with Log.d before posting it.
     */
    fun getFixedRoomsDisc(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = kotlin.runCatching {
                RetrofitClient.retrofitServices.getFixedRoomsDisc(
                    token,
                    1
                )
            }

            if (response.isSuccess) {
                val rooms = response.getOrThrow()
                fixedRoomsLiveDataDisc.postValue(ApiResult.Success(rooms))
            }
            response.exceptionOrNull()?.let {

                Log.d("HomeDebugFixed", "getFixedRoomsDisc error:  $it")
                fixedRoomsLiveDataDisc.postValue(ApiResult.Error(it))
            }
        }
    }

    /**
     * Publishes to trendingLiveData, not to the room-list trendingLivedata.
     */
    fun getTrending(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = kotlin.runCatching {
                RetrofitClient.retrofitServices.trendingStats(
                    token = token
                )
            }

            if (response.isSuccess) {
                val banners = response.getOrThrow()
                Log.d("HomeRoomsViewModel", "getBanner: success")
                trendingLiveData.postValue(ApiResult.Success(banners))
            }
            response.exceptionOrNull()?.let {
                logE(it, "HomeRoomsViewModel", "get getTrending  ${ApiResult.Error(it)}")
                trendingLiveData.postValue(ApiResult.Error(it))
            }
        }
    }

    /**
     * No Loading state is posted; giftingData stays unset until the first result arrives.
     */
    fun getGiftsSender(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = runCatching { RetrofitClient.retrofitServices.getGifting(token) }
            if (response.isSuccess) {
                val responce = response.getOrThrow()
                giftingData.postValue(ApiResult.Success(responce))
            }
            response.exceptionOrNull()?.let {
                giftingData.postValue(
                    ApiResult.Error(
                        it
                    )
                )
            }
        }
    }

    /**
     * Posts a tweet for the given room and reports the outcome on sendTweetsFlow instead of
     * LiveData.
     */
    fun sendTweets(token: String, body: String, roomId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = runCatching {
                RetrofitClient.retrofitServices.postTweets(
                    token, body = body, room_id = roomId
                )
            }
            if (response.isSuccess) {
                val tweetResponse = response.getOrThrow()
                // emit suspends this IO coroutine until every current collector has received the
                // value. The Success result is delivered before the log line runs.
                sendTweetsFlow.emit(ApiResult.Success(tweetResponse))
                Log.d("HomeDebug", "sendTweets : $tweetResponse")
            }
            response.exceptionOrNull()?.let {
                // With no active collector this Error is dropped, so the failure of a send can go
                // unseen.
                sendTweetsFlow.emit(ApiResult.Error(it))
            }
        }
    }
}
