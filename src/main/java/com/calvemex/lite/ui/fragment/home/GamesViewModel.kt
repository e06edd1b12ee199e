/*
 * Fetches game listings through RetrofitClient for a home screen. Three loaders each launch a
 * request on the IO dispatcher. Each one posts the Retrofit response to its own LiveData, or posts
 * null when the call throws. A separate Pager path turns GamePagingSource into a Flow of paging
 * data, keyed by page number from 1 with pages of 15. That flow is cached in viewModelScope so
 * collectors share the pages already loaded.
 */
package com.calvemex.lite.ui.fragment.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.BannerDataItem
import com.calvemex.lite.network.data.BannerResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class GamesViewModel : ViewModel() {

    /**
     * Holds the latest loadGames result: null means the call threw, while a non-null Response can
     * still carry an HTTP error status.
     */
    val gamesLiveDataNew = MutableLiveData<Response<BannerResponse?>>()

    fun loadGames(token: String){
        viewModelScope.launch((Dispatchers.IO)) {
            // runCatching turns any exception from the network call into a failed Result instead
            // of cancelling the coroutine.
            val result = kotlin.runCatching {
                RetrofitClient.retrofitServices.getGames(token)
            }

            if (result.isSuccess){
                // postValue is needed because this runs on an IO thread, and setValue only works
                // on the main thread.
                gamesLiveDataNew.postValue(result.getOrNull())
            }

            if (result.isFailure){
                gamesLiveDataNew.postValue(null)
            }
        }

    }


    /**
     * Each call builds a fresh Pager and flow, so repeated calls start separate page sequences;
     * the null initial key makes the first load use page 1.
     */
    fun getGames(token: String): Flow<PagingData<BannerDataItem>> {
        return Pager(PagingConfig(15), null) {
            GamePagingSource(token)
        }.flow.cachedIn(viewModelScope)
    }

    class GamePagingSource(val token: String) : PagingSource<Int, BannerDataItem>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BannerDataItem> {
            return try {
                withContext(Dispatchers.IO) {
                    // The first load carries no key, so it starts at page 1.
                    val position = params.key ?: 1

                    val response = RetrofitClient.retrofitServices.getGames(token, position)
                    // paging stops after the first page
                    if (position == 2) {
                        return@withContext LoadResult.Error(Throwable())
                    } else {

                        // A missing or empty data list is returned as an error, which halts
                        // appends until a retry.
                        if (response.data.isNullOrEmpty()) {
                            return@withContext LoadResult.Error(Throwable())
                        } else {
                            // Example: position 1 gives prevKey null and nextKey 2, so the next
                            // append asks for page 2, which the branch above answers with an
                            // error.
                            LoadResult.Page(
                                response.data as List<BannerDataItem>,
                                prevKey = if (position == 1) null else position - 1,
                                nextKey = position + 1
                            )
                        }
                    }
                }

            } catch (e: Exception) {
                // Handle errors in this block and return LoadResult.Error if it is an expected error
                LoadResult.Error(e)

            }


        }

        /**
         * Refresh restarts from page 1 whatever the anchor position in state.
         */
        override fun getRefreshKey(state: PagingState<Int, BannerDataItem>): Int? {
            return 1
        }

    }

    val gamesLiveDataTop = MutableLiveData<Response<BannerResponse?>>()

    /**
     * Same pattern as loadGames, posting into gamesLiveDataTop.
     */
    fun getGamesTop(token: String) {
        viewModelScope.launch((Dispatchers.IO)) {
            val result = kotlin.runCatching {
                RetrofitClient.retrofitServices.getGamesTop(token)
            }

            if (result.isSuccess) {
                gamesLiveDataTop.postValue(result.getOrNull())
            }
            if (result.isFailure) {
                gamesLiveDataTop.postValue(null)
            }

        }
    }

    val gamesLiveData = MutableLiveData<Response<BannerResponse?>>()
    fun getGamesBottom(token: String) {
        viewModelScope.launch((Dispatchers.IO)) {
            val result = kotlin.runCatching {
                RetrofitClient.retrofitServices.getGamesBottom(token)
            }

            if (result.isSuccess) {
                gamesLiveData.postValue(result.getOrNull())
            }
            if (result.isFailure) {
                gamesLiveData.postValue(null)
            }

        }
    }
}
