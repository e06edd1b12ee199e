/*
 * Wraps the given box data in ApiResult.Success and posts it to boxLiveData, with no network call.
 */
package com.calvemex.lite.ui.activity.home

import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.data.boxModel

suspend fun UserProfileViewModel.postRoomBox(boxData: boxModel) {
    boxLiveData.postValue(ApiResult.Success(boxData))
}
