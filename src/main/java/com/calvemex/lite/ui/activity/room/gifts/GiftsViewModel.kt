/*
 * Loads the store gifts for a category and carries out gift sends. Network calls run on
 * Dispatchers.IO and post their results to LiveData. decorationList holds the current gift list
 * and also acts as a guard: getAllGifts does nothing while that list is non-empty, so callers must
 * clear it first. canSendDecorations chains into sendDecorations, and both report through the one
 * LiveData that canSendDecorations returns.
 */
package com.calvemex.lite.ui.activity.room.gifts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.Decoration
import com.calvemex.lite.network.data.DecorationsResponse
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.services.RoomService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG = "GiftsViewModel"

class GiftsViewModel : ViewModel() {

    /**
     * Starts as an empty list. clearDecoration empties it in place without notifying observers,
     * and the fragment may set it to null.
     */
    val decorationList = MutableLiveData<ArrayList<Decoration>>(arrayListOf())
    val decorationListR = MutableLiveData<DecorationsResponse>()

    /**
     * Returns at once when the list has items, so a list of 12 gifts causes no request. A null or
     * empty list lets the fetch go ahead.
     */
    fun getAllGifts(token: String, category: String, page: Int = 1) {
        if (decorationList.value?.isNotEmpty() == true) return
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.getDecorations(token, "gift", "in_store", category, page)
            }.onSuccess { response ->
                withContext(Dispatchers.Main) {
                    decorationList.value = response.data
                    decorationListR.value = response
                }
            }.onFailure { it.logE("GiftsViewModel", "getGifts") }
        }
    }

    /**
     * Empties the list without calling setValue. Observers are not told, but the guard in
     * getAllGifts now passes.
     */
    fun clearDecoration() {
        decorationList.value?.clear()
    }

    private fun checkResponse(response: DecorationsResponse, token: String) {
        if (response.meta?.currentPage == 1) {
            decorationList.value?.clear()
        }
        response.data?.let { decorationList.value?.addAll(it) }
        if (response.meta?.currentPage == response.meta?.lastPage) {
            decorationList.value = decorationList.value
        } else {
            response.meta?.currentPage?.plus(1)
        }

    }

    /**
     * The total checked is quantity × recipients; for example, 5 each to 3 users checks 15. Any
     * call that does not throw counts as success and leads to the real send on the same LiveData.
     * An exception posts Error.
     */
    fun canSendDecorations(
        token: String,
        giftID: Int,
        quantity: Int,
        userIDs: ArrayList<Int>,
        myID: Int
    ): MutableLiveData<ApiResult<MessageResponse>> {
        val sendLivedata = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.canSendDecorations(token, giftID, (quantity * userIDs.size))
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    sendDecorations(token, userIDs, quantity, giftID, myID, sendLivedata)
                }
            }.onFailure { sendLivedata.postValue(ApiResult.Error(it)) }
        }
        return sendLivedata
    }

    fun sendDecorations(
        token: String,
        userIDs: ArrayList<Int>,
        quantity: Int,
        decoration_id: Int,
        id: Int,
        sendLivedata: MutableLiveData<ApiResult<MessageResponse>>
    ) {
        // Runs on IO, so results are posted. The room ID is read from RoomService when the request
        // is made, and the quantity is again quantity × recipients. The error from the first
        // attempt is never posted; only the second attempt's failure reaches the LiveData.
        viewModelScope.launch(Dispatchers.IO) {
            val firstTry = runCatching {
                RetrofitClient.retrofitServicesSocket.sendDecorations(
                    token,
                    id,
                    decoration_id,
                    userIDs,
                    RoomService.currentRoomLiveData?.value?.id,
                    (quantity * userIDs.size)
                )
            }.onSuccess { sendLivedata.postValue(ApiResult.Success(it)) }
            if (firstTry.isSuccess) return@launch
            // Retry once if the first request failed
            runCatching {
                RetrofitClient.retrofitServicesSocket.sendDecorations(
                    token,
                    id,
                    decoration_id,
                    userIDs,
                    RoomService.currentRoomLiveData?.value?.id,
                    (quantity * userIDs.size)
                )
            }.onSuccess { sendLivedata.postValue(ApiResult.Success(it)) }
                .onFailure { sendLivedata.postValue(ApiResult.Error(it)) }
        }
    }


}
