/*
 * Sends a profile update on the IO dispatcher and reports the outcome through
 * updateProfileLiveData as an ApiResult. runCatching turns any thrown exception into
 * ApiResult.Error, so each call posts exactly one value, success or error. postValue is used
 * because the coroutine runs off the main thread.
 */
package com.calvemex.lite.ui.activity.login.ui.register

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.api.convertToRequestBody
import com.calvemex.lite.network.api.convertToRequestBodyPart
import com.calvemex.lite.network.data.UserLoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateProfileViewModel : ViewModel() {
    /**
     * One LiveData serves every call, so an observer sees only the most recent result.
     */
    val updateProfileLiveData = MutableLiveData<ApiResult<UserLoginResponse>>()
    fun updateProfile(
        token: String,
        name: String? = null,
        dayBirht: String? = null,
        gender: String? = null,
        image: Bitmap? = null,
        bio: String? = null,
        country_id: String? = null,
        provider_name: String? = null,
        provider_id: String? = null,
        phone_number: String? = null, ) {
        // Tied to viewModelScope, so the request is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                // Arguments are positional: birthday comes before name here, unlike this method's
                // parameter order, and the image goes under the part name "profile_image".
                RetrofitClient.retrofitServices.updateProfile(
                    token,
                    dayBirht.convertToRequestBody(),
                    name.convertToRequestBody(),
                    gender.convertToRequestBody(),
                    bio.convertToRequestBody(),
                    country_id.convertToRequestBody(),
                    convertToRequestBodyPart("profile_image", image),
                    provider_name.convertToRequestBody(),
                    provider_id.convertToRequestBody(),
                    phone_number.convertToRequestBody()
                )
            }.onSuccess { updateProfileLiveData.postValue(ApiResult.Success(it)) }
                .onFailure { updateProfileLiveData.postValue(ApiResult.Error(it)) }
        }
    }

}
