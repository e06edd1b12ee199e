/*
 * Runs the store's decoration network calls and hands results to the UI. Browsing goes through a
 * Paging 3 flow backed by DecorationPagingSource, with page numbers from 1 as keys. Purchases,
 * special IDs, single pages, the user's own decorations and default-decoration changes each launch
 * on viewModelScope with Dispatchers.IO and report through their own MutableLiveData of ApiResult.
 * The exception is setDefaultDecoration and removeDefaultDecoration, which share one LiveData, so
 * an observer cannot tell which call a result came from.
 */
package com.calvemex.lite.ui.fragment.store

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.data.Decoration
import com.calvemex.lite.network.data.DecorationsResponse
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.network.data.SpecialIDResposne
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class StoreViewModel : ViewModel() {


    /**
     * Loads decorations for one token, type and collection, using the page number as the key.
     */
    class DecorationPagingSource(
        private val token: String,
        private val type: String,
        private val collection: String
    ) : PagingSource<Int, Decoration>() {
        // The refresh key is used for subsequent calls to PagingSource.Load after the initial load.
        override fun getRefreshKey(state: PagingState<Int, Decoration>): Int? {
            // Every refresh restarts at page 1 whatever the anchor position, so an invalidated
            // list reloads from the top.
            return  1
        }

        // The LoadResult returned contains enough information for paging to know how to to request
        // for any subsequent pages of data.
        override suspend fun load(
            params: PagingSource.LoadParams<Int>
        ): PagingSource.LoadResult<Int, Decoration> {
            return try {
                withContext(Dispatchers.IO) {
                    // The initial load has no key, so it asks for page 1.
                    val page = params.key ?: 1
                    val response = RetrofitClient.retrofitServices.getDecorations(token, type, collection,page )
                    // A missing currentPage or lastPage counts as 1. With lastPage 3, a request
                    // that comes back as page 4 gives 4 > 3 and ends as an Error result instead of
                    // a page.
                    if (response.meta?.currentPage ?: 1 > response.meta?.lastPage ?: 1) return@withContext PagingSource.LoadResult.Error(
                        Throwable()
                    )
                    // prevKey is null only on page 1. nextKey is always currentPage + 1 and never
                    // null, for example 3 after page 2. A null data list fails the cast and lands
                    // in the catch below.
                    PagingSource.LoadResult.Page(
                        data = response.data as List<Decoration>,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = (response.meta?.currentPage ?: 1) + 1
                    )
                }
            } catch (e: Exception) {
                // Network and cast failures become an Error result, which Paging exposes as a load
                // state instead of letting the exception escape.
                PagingSource.LoadResult.Error(e)
            }
        }
    }
    /**
     * Pager calls the factory on every invalidation, so each refresh gets a new source with the
     * same arguments. pageSize 15 only sets how much Paging requests; the server decides how many
     * items a page holds.
     */
    fun getDecorations(token: String, type: String, collection: String): Flow<PagingData<Decoration>> {
        return Pager(
            PagingConfig(pageSize = 15)
        ) {
            DecorationPagingSource(token, type, collection)
        }.flow
    }
    /**
     * Holds the latest result of buying a decoration for the current user.
     */
    val buyDecorationLiveData = MutableLiveData<ApiResult<MessageResponse>>()
    fun buyDecorations(token: String, id: Int, quantity: Int) {
        // Set at once (callers are on the main thread), so an observer attached right after this
        // call sees Loading, not the result of an earlier purchase.
        buyDecorationLiveData.value = ApiResult.Loading()
        // runCatching turns any thrown exception into onFailure. postValue is used because this
        // block runs on an IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                RetrofitClient.retrofitServices.buyDecoration(token, id = id, quantity = quantity)
            }.onSuccess { response ->
                Log.d("store_debug", "buyDecorations:  su $response ")
                buyDecorationLiveData.postValue(ApiResult.Success(response))
            }.onFailure { e ->
                Log.d("store_debug", "buyDecorations errorr : $e ")

                buyDecorationLiveData.postValue(ApiResult.Error(e))
            }
        }
    }
    /**
     * Holds the latest result of buying a decoration for another user.
     */
    val buyDecorationFreandLiveData = MutableLiveData<ApiResult<MessageResponse>>()
    fun buyDecorationsFreand(token: String, currebtUserId: Int, idD: Int, frindId: Int, quantity: Int) {
        // Loading is posted, not set, so this may be called off the main thread. If the result is
        // posted before the main thread handles Loading, observers only see the result.
        buyDecorationFreandLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                RetrofitClient.retrofitServices.buyDecorationForFreand(token, currebtUserId, idD,frindId = frindId, quantity = quantity)
            }.onSuccess { response ->
                buyDecorationFreandLiveData.postValue(ApiResult.Success(response))
            }.onFailure { e ->
                buyDecorationFreandLiveData.postValue(ApiResult.Error(e))
            }
        }
    }

    /**
     * Holds the latest special ID lookup result. Observers must accept null, which it holds while
     * a request is pending.
     */
    val idsLivedata = MutableLiveData<ApiResult<SpecialIDResposne>>()
    fun getSpecialID(token: String) {
        // Clearing to null with setValue must happen on the main thread and hides the previous
        // result until the new one arrives.
        idsLivedata.value = null
        viewModelScope.launch (Dispatchers.IO) {
           kotlin.runCatching  {
                 RetrofitClient.retrofitServices.specialUids(token)
            }.onSuccess {
                 withContext(Dispatchers.Main) {
                     idsLivedata.postValue (ApiResult.Success(_data = it))
                }
            }.onFailure {
               // The failure is posted straight from the IO thread; postValue accepts any thread.
               idsLivedata.postValue (ApiResult.Error(it))
            }
        }
    }
    val decorationLivedata = MutableLiveData<ApiResult<DecorationsResponse>>()
        /**
         * Fetches one page from the same endpoint as the paging source, outside Paging, and
         * reports it through decorationLivedata.
         */
        fun getDecoration(token: String, type: String, collection: String, page: Int) {
            // Resets the old page to null first, so observers must skip null.
            decorationLivedata.value = null
            viewModelScope.launch (Dispatchers.IO) {
                kotlin.runCatching  {
                    RetrofitClient.retrofitServices.getDecorations(token, type = type, collection = collection, page=page)
                }.onSuccess {
                    withContext(Dispatchers.Main) {
                        decorationLivedata.postValue (ApiResult.Success(_data = it))
                    }
                }.onFailure {
                    decorationLivedata.postValue (ApiResult.Error(it))
                }
            }
        }

   /**
    * Written by both setDefaultDecoration and removeDefaultDecoration.
    */
   val setDecorationLivedat = MutableLiveData<ApiResult<MessageResponse>>()
    fun setDefaultDecoration(token: String, userID: Int, deco: Int) {
        viewModelScope.launch (Dispatchers.IO) {
            kotlin.runCatching  {
                RetrofitClient.retrofitServices.setDefaultDecoration(token, userId = userID, decorationId = deco)
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    setDecorationLivedat.postValue (ApiResult.Success(_data = it))
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    setDecorationLivedat.postValue (ApiResult.Error(it))
                }
            }
        }
    }

    /**
     * Not reset before a request, so the previous result stays visible until the new one is
     * posted.
     */
    val myDecorationLivedata = MutableLiveData<ApiResult<DecorationsResponse>>()
    fun getMyDecoration(token: String, type: String, id: Int, collection: String) {
        viewModelScope.launch (Dispatchers.IO) {
            kotlin.runCatching  {
                RetrofitClient.retrofitServices.getMyDecorations(token, type =  type, id = id, collection = collection)
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    myDecorationLivedata.postValue (ApiResult.Success(_data = it))
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    myDecorationLivedata.postValue (ApiResult.Error(it))
                }
            }
        }
    }
    /**
     * Reports through setDecorationLivedat, the same LiveData as setDefaultDecoration.
     */
    fun removeDefaultDecoration(token: String, userID: Int, deco: Int) {
        viewModelScope.launch (Dispatchers.IO) {
            kotlin.runCatching  {
                RetrofitClient.retrofitServices.removeDefaultDecoration(token, userId = userID, decorationId = deco)
            }.onSuccess {
                withContext(Dispatchers.Main) {
                    setDecorationLivedat.postValue (ApiResult.Success(_data = it))
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    setDecorationLivedat.postValue (ApiResult.Error(it))
                }
            }
        }
    }
}
