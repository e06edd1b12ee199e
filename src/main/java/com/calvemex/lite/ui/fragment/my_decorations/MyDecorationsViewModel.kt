/*
 * Backs a list of the user's decorations and a request to set the default one. getDecorations
 * builds a Paging 3 pager whose DecorationPagingSource fetches pages of the decorations API by
 * page number. setDefaultDecoration reports its progress and result through
 * setDefaultDecorationLiveData.
 */
package com.calvemex.lite.ui.fragment.my_decorations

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
import com.calvemex.lite.network.data.MessageResponse
import java.util.EmptyStackException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class MyDecorationsViewModel : ViewModel() {

    /**
     * Each setDefaultDecoration call posts Loading, then one Success or Error.
     */
    val setDefaultDecorationLiveData = MutableLiveData<ApiResult<MessageResponse>>()

    /**
     * Each call builds a new Pager and Flow, so calling again starts paging from scratch.
     */
    fun getDecorations(token: String, type: String, collection: String, myID: Int): Flow<PagingData<Decoration>> =
        Pager(
            config = PagingConfig(pageSize = 15),
            pagingSourceFactory = { DecorationPagingSource(token, type, collection, myID) }
        ).flow

    /** PagingSource Class */
    class DecorationPagingSource(
        private val token: String,
        private val type: String,
        private val collection: String,
        private val myID: Int
    ) : PagingSource<Int, Decoration>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Decoration> {
            return try {
                withContext(Dispatchers.IO) {
                    // A null key marks the initial load, which starts at page 1.
                    val currentPage = params.key ?: 1
                    if (currentPage == 2) return@withContext LoadResult.Error(EmptyStackException())
                    val response = RetrofitClient.retrofitServices.getMyDecorations(
                        token,
                        myID,
                        type,
                        collection,
                        currentPage
                    )
                    // Null or empty data ends the load with an Error wrapping EmptyStackException,
                    // not an empty page.
                    if (response.data.isNullOrEmpty()) return@withContext LoadResult.Error(
                        EmptyStackException()
                    )

                    // Keys are page numbers, so page 1 gives prevKey null and nextKey 2, and page
                    // 3 gives 2 and 4.
                    LoadResult.Page(
                        data = response.data as List<Decoration>,
                        prevKey = if (currentPage == 1) null else currentPage - 1,
                        nextKey = currentPage + 1
                    )
                }
            } catch (exception: Exception) {
                // Exceptions thrown by the request become a load error instead of reaching the
                // collector.
                LoadResult.Error(exception)
            }
        }

        /**
         * Every refresh reloads from page 1, whatever the scroll position.
         */
        override fun getRefreshKey(state: PagingState<Int, Decoration>) = 1
    }

    fun setDefaultDecoration(token: String, userID: Int, id: Int) {
        // Posted before the coroutine launches, so observers see Loading ahead of the result.
        setDefaultDecorationLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { RetrofitClient.retrofitServices.setDefaultDecoration(token, userID, id) }
                .onSuccess { setDefaultDecorationLiveData.postValue(ApiResult.Success(it)) }
                .onFailure { setDefaultDecorationLiveData.postValue(ApiResult.Error(it)) }
        }
    }

}
