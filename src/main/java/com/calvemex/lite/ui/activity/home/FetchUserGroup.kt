/*
 * Fetches a user's group through the shared Retrofit service and hands either the response or the
 * thrown exception to the view model's publish methods.
 */
package com.calvemex.lite.ui.activity.home

import com.calvemex.lite.network.api.RetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserProfileViewModel.loadUserGroup(token: String, groupID: Int) {
    runCatching {
        RetrofitClient.retrofitServices.getGroup(token, groupID)
    }.onSuccess {
        // Both outcomes switch to Dispatchers.Main first, so the publish methods always run on the
        // main thread.
        withContext(Dispatchers.Main) {
            publishUserGroup(it)
        }
    }.onFailure {
        withContext(Dispatchers.Main) {
            publishUserGroupError(it)
        }
    }
}
