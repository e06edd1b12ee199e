/*
 * Shows a paged list of room admins with pull-to-refresh and scroll paging, and removes an admin
 * when its button is clicked. Responses from adminsLivedata set page and lastPage from their meta;
 * page 1 replaces the adapter contents and later pages append. The swipe-refresh spinner serves as
 * the loading flag that the scroll listener checks. Each removal observes its own request, and
 * removedPositions lets a late response correct its row index for removals that finished first.
 */
package com.calvemex.lite.ui.activity.room_settings

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.ActivityRoomAdminsBinding
import com.calvemex.lite.helper.PaginationScrollListener
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.FollowersResponse
import com.calvemex.lite.ui.activity.room.GiftBannerHelper
import com.calvemex.lite.ui.adapter.RoomAdminsAdapter
import org.koin.android.ext.android.inject

class RoomAdminsActivity : BaseActivity(), RoomAdminsAdapter.UserInteractions {
    /**
     * Set to null in onDestroy, so callbacks reach views through safe calls.
     */
    var binding: ActivityRoomAdminsBinding? = null
    private val viewModel: RoomSettingsViewModel by inject()
    var page = 1
    var lastPage = 1
    /**
     * Adapter indices of removed rows, in completion order; entries are only appended.
     */
    private val removedPositions = mutableListOf<Int>()
    private val adminsAdapter = RoomAdminsAdapter("remove", this)
    /**
     * binding is dereferenced with !!, so this must run only after onCreate has inflated it.
     */
    override fun setGiftBannerHelper() {
        super.setGiftBannerHelper(
            GiftBannerHelper (
                this.binding?.bannerGift!!,
                lifecycleScope
            )
        )
    }

    override fun setTweetBanner() {

    }

    override fun setGameBanner() {

    }

    override fun setLuckyGameBanner() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRoomAdminsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding?.apply {
            // The setup runs in a later main-thread message rather than directly inside onCreate.
            root.post {
                ivBack.setOnClickListener {
                    finish()
                }
                recyclerView.adapter = adminsAdapter
                loadApi()
                swipeRefreshLayout.setOnRefreshListener {
                    // Resetting to page 1 makes the observer replace the list instead of appending
                    // to it.
                    page = 1
                    loadApi()
                }
                viewModel.adminsLivedata.observe(this@RoomAdminsActivity) {
                    // This spinner state is what isLoading reads, so a pending response blocks
                    // further page requests.
                    swipeRefreshLayout.isRefreshing = it.status == ApiStatus.LOADING
                    if (it.isResponseValid()) {
                        val data = it.data as FollowersResponse?
                        if (data != null) {
                            // Example: meta currentPage 3 and lastPage 5 give page 3, so the next
                            // scroll asks for page 4; missing meta gives 1 and 1, so isLastPage is
                            // true and paging stops.
                            page = data.meta?.currentPage ?: 1
                            lastPage = data.meta?.lastPage ?: 1
                            if (page == 1) {
                                adminsAdapter.setAll(data.data)
                            } else {
                                adminsAdapter.addAll(data.data)
                            }
                        }
                    }
                }
                setupPagination()
            }
        }
    }

    private fun setupPagination() {
        binding?.recyclerView?.apply {
            // No scroll listener is added when the RecyclerView has no layout manager.
            layoutManager?.let { it: RecyclerView.LayoutManager ->
                addOnScrollListener(object : PaginationScrollListener(it) {
                    override fun isLastPage(): Boolean {
                        return page == lastPage
                    }

                    override fun isLoading(): Boolean {
                        return binding?.swipeRefreshLayout?.isRefreshing == true
                    }

                    override fun loadMoreItems() {
                        if (isLoading() || isLastPage()) return
                        // The spinner is shown before the request so that repeated scroll
                        // callbacks see isLoading as true.
                        binding?.swipeRefreshLayout?.isRefreshing = true
                        // page follows the server's currentPage, so a failed page is asked for again.
                        viewModel.getAdmins(userToken, page + 1)
                    }
                })
            }
        }
    }

    fun loadApi() {
        viewModel.getAdmins(userToken, page)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onOpenProfile(id: Int) {

    }

    override fun onButtonClicked(id: Int, position: Int) {
        // Each click observes a new LiveData. The row, shifted past rows removed while the request
        // was pending, is removed and a room update is sent only after a valid response.
        val removalsBefore = removedPositions.size
        viewModel.deleteSuperVisors(userToken, id).observe(this) {
            binding?.swipeRefreshLayout?.isRefreshing = it.status == ApiStatus.LOADING
            if (it.isResponseValid()) {
                try {
                    var current = position
                    // Example: clicked position 5, and removals at 1 and then 4 completed after
                    // the click; 1 < 5 gives 4, 4 < 4 is false, so row 4 is removed.
                    removedPositions.drop(removalsBefore).forEach { removed -> if (removed < current) current-- }
                    adminsAdapter.removeAt(current)
                    removedPositions.add(current)
                } catch (e: Exception) {
                    // If the removal throws, for example on an out-of-range index, the first page
                    // is reloaded and the list rebuilt.
                    page = 1
                    loadApi()
                }
                // Sent after every valid response, even when the list was reloaded instead.
                SocketEventsHelper.sendRoomUpdate(applicationContext)
            }
        }
    }
}
