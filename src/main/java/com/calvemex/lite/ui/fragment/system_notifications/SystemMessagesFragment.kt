/*
 * Shows the user's system notifications in a list and loads more pages as the user scrolls. The
 * fragment asks the view model for page 1, and a scroll listener asks for page + 1 near the end of
 * the list. Both requests report to the same LiveData, whose observer sets page and lastPage from
 * the response meta and then either replaces or appends the adapter's items. The progress bar's
 * visibility doubles as the flag that blocks a second request while one is loading.
 */
package com.calvemex.lite.ui.fragment.system_notifications

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.SystemMessagesFragmentBinding
import com.calvemex.lite.helper.PaginationScrollListener
import com.calvemex.lite.network.api.ApiResult
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.NotificationsResponse
import com.calvemex.lite.ui.adapter.SystemMessagesAdapter

import org.koin.android.ext.android.inject

class SystemMessagesFragment :
    BaseFragment<SystemMessagesFragmentBinding>(SystemMessagesFragmentBinding::inflate) {
    private val viewModel: SystemNotificationsViewModel by inject()

    /**
     * Current page, copied from the server's meta after each response rather than counted up
     * locally.
     */
    var page = 1
    /**
     * Both values start at 1, so isLastPage stays true and scrolling loads nothing until the first
     * meta arrives.
     */
    var lastPage = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            back.setOnClickListener { findNavController().navigateUp() }

            // Runs the setup in a later message on the main thread's queue, not inside
            // onViewCreated itself.
            root.post {
                val adapter = context?.let { SystemMessagesAdapter(it) }
                recyclerViewSystemMessages.adapter = adapter

                viewModel.usersNotifications(userToken, userID, page)

                recyclerViewSystemMessages.run {
                    layoutManager = LinearLayoutManager(this@SystemMessagesFragment.context)
                    itemAnimator = null
                    val layoutMan = layoutManager ?: return@run
                    addOnScrollListener(object :
                        PaginationScrollListener(layoutMan) {

                        override fun isLoading(): Boolean {
                            // The bar is visible only while the latest result is LOADING, so it
                            // marks a request in flight.
                            return binding?.progressBar?.isVisible == true

                        }

                        override fun isLastPage(): Boolean {
                            return page == lastPage
                        }

                        override fun loadMoreItems() {
                            // The listener also calls this at the list's end while a page loads
                            // or on the last page.
                            if (isLoading() || isLastPage()) return
                            progressBar.isVisible = true
                            // Requests the next page; the observer replaces page with the server's
                            // currentPage once it arrives.
                            viewModel.usersNotifications(userToken, userID, page + 1)


                        }
                    })
                }

                // First-page and next-page results both arrive here: a meta with currentPage 3 and
                // lastPage 5 sets page to 3 and appends the items, while currentPage 1 replaces
                // the list.
                viewModel.livedata.observe(viewLifecycleOwner) { result: ApiResult<NotificationsResponse> ->
                    progressBar.isVisible = result.status == ApiStatus.LOADING
                    if (isResponseValid(result)) {

                        val data = result.data ?: return@observe

                        // A missing meta falls back to 1 for both values, which makes isLastPage
                        // true and stops further loading.
                        page = data.meta?.currentPage ?: 1
                        lastPage = data.meta?.lastPage ?: 1

                        if (data.data.isNullOrEmpty()) {
                            // Only an empty first page means there is nothing to show.
                            if (page == 1) txtEmpty.isVisible = true
                        } else {
                            txtEmpty.isVisible = false
                            if (page == 1) adapter?.setAll(data.data!!)
                            else adapter?.addAll(data.data!!)
                        }
                    }
                }
            }
        }
    }
}
