/*
 * Fetches medan notifications page by page from the Retrofit service for one token and user id,
 * using the page number as the key and moving forward until the server returns an empty page.
 */
package com.calvemex.lite.ui.fragment.system_notifications

import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.NotificationItem

class MedanDataSource(
    val token: String,
    val id: Int
) : PagingSource<Int, NotificationItem>() {

    override fun getRefreshKey(state: PagingState<Int, NotificationItem>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationItem> {
        return try {
            // A null key means page 1, so a load without a key always starts at the beginning.
            val currentPage = params.key ?: 1
            val response =
                RetrofitClient.retrofitServices.usersMedanNotifications(token, id, currentPage)
            Log.d("dev ", "load :   ${response.data} ")

            val result = response.data
            // Paging runs forward only: a non-empty page 3 gives nextKey 4, and an empty page
            // gives a null nextKey, which ends the list.
            LoadResult.Page(
                data = result,
                prevKey = null,
                nextKey = if (result.isEmpty()) null else currentPage + 1
            )

        } catch (e: Exception) {
            // Any exception from the call is returned as an Error result instead of being thrown.
            return LoadResult.Error(e)
        }
    }
}
