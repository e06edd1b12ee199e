/*
 * Shows a room's blacklist as a paged list and removes a user from it when the row button is
 * clicked. Responses from blackListLiveData set page and lastPage; page 1 replaces the adapter
 * contents and later pages append. Null entries are dropped before either step. The progress bar's
 * visibility acts as the loading flag: loadApi and loadMoreItems show it, and the observer hides
 * it once the status leaves LOADING. Removal follows the same index correction as the admins
 * screen, but without error recovery or a room update.
 */
package com.calvemex.lite.ui.activity.room_settings

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.BlackListFragmentBinding
import com.calvemex.lite.helper.PaginationScrollListener
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.BlacklistResponse
import com.calvemex.lite.ui.adapter.RoomAdminsAdapter
import org.koin.android.ext.android.inject

class RoomBlacklistActivity : BaseActivity(), RoomAdminsAdapter.UserInteractions {
    var binding: BlackListFragmentBinding? = null
    private val viewModel: RoomSettingsViewModel by inject()
    var page = 1
    var lastPage = 1
    private val removedPositions = mutableListOf<Int>()
    private val adminsAdapter = RoomAdminsAdapter("remove", this)

    override fun setGameBanner() {

    }

    /**
     * No gift banner is attached on this screen.
     */
    override fun setGiftBannerHelper() {

    }

    override fun setTweetBanner() {

    }

    override fun setLuckyGameBanner() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BlackListFragmentBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding?.apply {
            root.post {
                ivBack.setOnClickListener {
                    finish()
                }
                recyclerViewBlackList.adapter = adminsAdapter
                loadApi()
                viewModel.blackListLiveData.observe(this@RoomBlacklistActivity) {
                    // This visibility is also the loading flag read by the scroll listener.
                    binding?.progressBar?.visibility =
                        if (it.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
                    if (it.isResponseValid()) {
                        val data = it.data as BlacklistResponse?
                        if (data != null) {
                            // Example: meta currentPage 2 and lastPage 2 set page to 2, so
                            // isLastPage holds and scrolling requests nothing more.
                            page = data.meta?.currentPage ?: 1
                            lastPage = data.meta?.lastPage ?: 1
                            if (page == 1) {
                                // filterNotNull drops null users; a null data list passes null
                                // through to setAll.
                                adminsAdapter.setAll(data.data?.filterNotNull()?.let { ArrayList(it) })
                            } else {
                                adminsAdapter.addAll(data.data?.filterNotNull()?.let { ArrayList(it) })
                            }
                        }
                    }
                }
                setupPagination()
            }
        }
    }

    private fun setupPagination() {
        binding?.recyclerViewBlackList?.apply {
            // No scroll listener is added when the RecyclerView has no layout manager.
            layoutManager?.let { it: RecyclerView.LayoutManager ->
                addOnScrollListener(object : PaginationScrollListener(it) {
                    override fun isLastPage(): Boolean {
                        return page == lastPage
                    }

                    override fun isLoading(): Boolean {
                        return binding?.progressBar?.visibility == View.VISIBLE
                    }

                    override fun loadMoreItems() {
                        // The listener also calls this at the list's end while a page loads.
                        if (isLoading() || isLastPage()) return
                        // The next page is requested; the response's currentPage then sets page.
                        binding?.progressBar?.visibility = View.VISIBLE
                        viewModel.getBlackList(userToken, page + 1)
                    }
                })
            }
        }
    }

    fun loadApi() {
        // Shown before the request so that isLoading is true while it is pending.
        binding?.progressBar?.visibility = View.VISIBLE
        viewModel.getBlackList(userToken, page)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onOpenProfile(id: Int) {

    }

    override fun onButtonClicked(id: Int, position: Int) {
        // The clicked row is removed only after the call returns a valid response, shifted past
        // rows removed while the request was pending.
        val removalsBefore = removedPositions.size
        viewModel.removeUserFromBlackList(userToken, id).observe(this) {
            if (it.isResponseValid()) {
                var current = position
                // Example: position 3 with later-completed removals at 0 and 5 gives 3 → 2,
                // because 5 < 2 is false.
                removedPositions.drop(removalsBefore).forEach { removed -> if (removed < current) current-- }
                // Unlike the admins screen, this call is not wrapped in a try, so an out-of-range
                // index is not caught here.
                adminsAdapter.removeAt(current)
                removedPositions.add(current)
            }
        }
    }
}
