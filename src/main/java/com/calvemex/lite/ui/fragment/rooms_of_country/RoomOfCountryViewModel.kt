/*
 * Loads one page of rooms for a country from the Retrofit service and publishes the outcome
 * through a LiveData for the UI to observe. Each call posts Loading first, then Success with the
 * response or Error with the thrown exception.
 */
package com.calvemex.lite.ui.fragment.rooms_of_country

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.RoomsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "RoomOfCountryViewModel"

class RoomOfCountryViewModel : ViewModel() {

    val roomsByCountryResponseLivedata = MutableLiveData<ApiResult<RoomsResponse>>()


    fun getRoomsByCountry(token: String, page: Int, collection: String, country_id: String) {
        roomsByCountryResponseLivedata.postValue(ApiResult.Loading())
        // The request runs on the IO dispatcher inside viewModelScope, which is why the results
        // are posted with postValue rather than set directly.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                RetrofitClient.retrofitServices.getRoomsByCountry(token, page, country_id)
            }.onSuccess { response ->
                roomsByCountryResponseLivedata.postValue(ApiResult.Success(response))
            }.onFailure {
                logE(it, TAG, "getRoomsByCountry")
                roomsByCountryResponseLivedata.postValue(ApiResult.Error(it))
            }
        }
    }

}
