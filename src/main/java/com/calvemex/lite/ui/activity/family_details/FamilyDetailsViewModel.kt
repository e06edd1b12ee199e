/*
 * Backs a group ("family") details screen by calling the Retrofit service and exposing the results
 * as LiveData or paged flows. Loading the group and loading decorations post into shared fields
 * that the screen observes, so each new call replaces what observers last saw. Each one-off action
 * (removing a member, joining, leaving, deleting, changing the cover or admin, withdrawing)
 * creates its own LiveData that starts at Loading. It then runs the request on an IO coroutine in
 * viewModelScope and posts Success or Error to that LiveData alone. Members and rooms are paged
 * through Pager instances with page size 15, backed by PagingSources whose page numbers start at
 * 1.
 */
package com.calvemex.lite.ui.activity.family_details

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.calvemex.lite.helper.logE
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.network.api.convertToRequestBodyPart
import com.calvemex.lite.network.data.DecorationsResponse
import com.calvemex.lite.network.data.GroupDetailsItem
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.network.data.Room
import com.calvemex.lite.network.data.User
import java.util.EmptyStackException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class FamilyDetailsViewModel : ViewModel() {

    /**
     * Shared across calls: each getGroup call posts onto this same object, so observers see
     * whichever response was posted last.
     */
    val groupLiveData = MutableLiveData<ApiResult<GroupDetailsItem>>()
    fun getGroup(token: String, id: Int) {
        // Loading is posted before the coroutine starts, so the screen can show progress while the
        // request runs.
        groupLiveData.postValue(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.retrofitServices.getGroup(token, id)
                groupLiveData.postValue(ApiResult.Success(response))
            } catch (e: Throwable) {
                // Only this request logs its failure; every other request in this class only posts
                // the Error.
                e.logE("FamilyDetailsViewModel", "FamilyDetailsViewModel")
                groupLiveData.postValue(ApiResult.Error(e))
            }
        }
    }

    /**
     * Every call builds a new Pager, and the factory builds a new FamilyMembers source each time
     * Paging asks for one, for example after invalidation.
     */
    fun getFamilyMembers(token: String, id: Int): Flow<PagingData<User>> = Pager(
        PagingConfig(pageSize = 15),
        pagingSourceFactory = { FamilyMembers(token, id) }
    ).flow

    class FamilyMembers(private val token: String, val id: Int) : PagingSource<Int, User>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, User> = try {
            withContext(Dispatchers.IO) {
                // The initial load has no key, so it requests page 1.
                val page = params.key ?: 1

                val data = RetrofitClient.retrofitServices.getGroupsMembers(token, id, page)
                // A page past the last one ends the list with an error
                if ((data.meta?.currentPage ?: 1) > (data.meta?.lastPage ?: 1)) {
                    LoadResult.Error<Int, User>(EmptyStackException())
                } else {
                    // Example: the server reports currentPage 3 and lastPage 5, so nextKey is 4.
                    // When page 6 comes back with currentPage 6 > lastPage 5, the branch above
                    // returns the error instead. If meta is null, both sides default to 1 and the
                    // page is accepted with nextKey 2.
                    LoadResult.Page(
                        data = data.data as List<User>,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = (data.meta?.currentPage ?: 1) + 1
                    )
                }
            }
        } catch (e: Exception) {
            // Network failures and any other exception become a load error shown through Paging's
            // load state, rather than escaping the coroutine.
            LoadResult.Error(e)
        }

        /**
         * Example: if the page nearest the anchor has prevKey 2, the refresh loads page 3; if it
         * is the first page (prevKey null, nextKey 2), the refresh loads page 1. With no anchor it
         * returns null, and load then falls back to page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, User>): Int? {
            // The refresh reloads the page that holds the anchor position (an item index).
            return state.anchorPosition?.let { anchor ->
                state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
            }
        }
    }

    fun getFamilyRooms(token: String, id: Int): Flow<PagingData<Room>> = Pager(
        PagingConfig(pageSize = 15),
        pagingSourceFactory = { FamilyRooms(token, id) }
    ).flow


    /**
     * Pages rooms with the same page-number, past-the-last-page and error rules as FamilyMembers.
     */
    class FamilyRooms(private val token: String, val id: Int) : PagingSource<Int, Room>() {

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Room> = try {
            withContext(Dispatchers.IO) {
                val page = params.key ?: 1
                val data = RetrofitClient.retrofitServices.getGroupsRooms(token, id, page)
                // A page past the last one ends the list with an error
                if ((data.meta?.currentPage ?: 1) > (data.meta?.lastPage ?: 1)) {
                    LoadResult.Error<Int, Room>(EmptyStackException())
                } else {
                    LoadResult.Page(
                        data = data.data as List<Room>,
                        prevKey = if (page == 1) null else page - 1,
                        nextKey = (data.meta?.currentPage ?: 1) + 1
                    )
                }
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }

        override fun getRefreshKey(state: PagingState<Int, Room>): Int? {
            // Unlike FamilyMembers, a refresh always restarts from page 1, whatever the scroll
            // position.
            return 1
        }
    }

    fun deleteMemberFromGroup(
        token: String,
        id: Int,
        memberId: Int
    ): MutableLiveData<ApiResult<MessageResponse>> {
        // The Loading value is set at construction, not posted, so a caller observing the returned
        // object straight away sees Loading. A second call returns a separate object.
        val removeGroupMember = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.retrofitServices
                    .deleteMemberFromGroup(token, id, memberId)
                removeGroupMember.postValue(ApiResult.Success(response))
            } catch (e: Throwable) {
                removeGroupMember.postValue(ApiResult.Error(e))
            }
        }
        return removeGroupMember
    }

    fun joinGroup(token: String, id: Int): MutableLiveData<ApiResult<MessageResponse>> {
        val joinGroup = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    RetrofitClient.retrofitServices.joinGroup(token, id)
                joinGroup.postValue(ApiResult.Success(response))
            } catch (e: Throwable) {
                joinGroup.postValue(ApiResult.Error(e))
            }
        }
        return joinGroup
    }

    fun leaveGroup(token: String, id: Int): MutableLiveData<ApiResult<MessageResponse>> {
        val leaveGroup = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    RetrofitClient.retrofitServices.leaveGroup(token, id)
                leaveGroup.postValue(ApiResult.Success(response))
            } catch (e: Throwable) {
                leaveGroup.postValue(ApiResult.Error(e))
            }
        }
        return leaveGroup
    }

    fun deleteGroup(token: String, id: Int): MutableLiveData<ApiResult<MessageResponse>> {
        val deleteGroup = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.retrofitServices.deleteGroup(token, id)
                deleteGroup.postValue(ApiResult.Success(response))
            } catch (e: Throwable) {
                deleteGroup.postValue(ApiResult.Error(e))
            }
        }
        return deleteGroup
    }

    fun updateCover(
        token: String,
        id: Int,
        bitmap: Bitmap?
    ): MutableLiveData<ApiResult<MessageResponse>> {
        val deleteGroup = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The multipart body is built inside the try, so a failure while converting the
                // bitmap is also posted as Error.
                val coverPart = convertToRequestBodyPart("cover", bitmap)
                val response =
                    RetrofitClient.retrofitServices.updateCover(token, id, coverPart)
                deleteGroup.postValue(ApiResult.Success(response))
            } catch (e: Throwable) {
                deleteGroup.postValue(ApiResult.Error(e))
            }
        }
        return deleteGroup
    }

    /**
     * administrator_id may be null and is passed to the service unchanged.
     */
    fun updateAdmin(
        token: String,
        id: Int,
        administrator_id: Int?
    ): MutableLiveData<ApiResult<MessageResponse>> {
        val deleteGroup = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.retrofitServices
                    .updateAdmin(token, id, administrator_id)
                deleteGroup.postValue(ApiResult.Success(response))
            } catch (e: Throwable) {
                deleteGroup.postValue(ApiResult.Error(e))
            }
        }
        return deleteGroup
    }

    /**
     * id is nullable here and goes to the service as given.
     */
    fun withdrawRevenues(
        token: String,
        id: Int?
    ): MutableLiveData<ApiResult<MessageResponse>> {
        val withDraw = MutableLiveData<ApiResult<MessageResponse>>(ApiResult.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = RetrofitClient.retrofitServices.withdrawRevenues(token, id)
                withDraw.postValue(ApiResult.Success(response))
            } catch (e: Throwable) {
                withDraw.postValue(ApiResult.Error(e))
            }
        }
        return withDraw
    }

    /**
     * Shared like groupLiveData, but it starts empty and getUserDecorations posts no Loading
     * state. Each page's response replaces the previous value, so observers must combine pages
     * themselves.
     */
    val decorationLivedata = MutableLiveData<ApiResult<DecorationsResponse>>()

    /**
     * Paging here is manual: the caller chooses the page number and it is passed straight to the
     * service.
     */
    fun getUserDecorations(token: String, userID: Int, type: String, collection: String, page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response =
                    RetrofitClient.retrofitServices.getMyDecorations(
                        token,
                        userID,
                        type,
                        collection,
                        page
                    )
                decorationLivedata.postValue(ApiResult.Success(response))
            } catch (e: Throwable) {
                decorationLivedata.postValue(ApiResult.Error(e))
            }
        }
    }

}
