/*
 * Shows a paged list of users fetched through UserFriendsViewModel. Further pages are requested as
 * the list scrolls, and a row can be followed or unfollowed. Every page response arrives through
 * the shared livedata observer. That observer uses the server's meta values to set page and
 * lastPage, and to decide whether to replace or append rows. The progress bar is the only loading
 * flag: the scroll listener turns it on and each response's status sets it again. A follow action
 * observes its own LiveData and removes the tapped row when the call succeeds.
 */
package com.calvemex.lite.ui.fragment.followers

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FollowersRequestsFragmentBinding
import com.calvemex.lite.helper.PaginationScrollListener
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.ui.adapter.FollowersRequestsAdapter
import com.calvemex.lite.ui.fragment.user_friends.UserFriendsViewModel
import org.koin.android.ext.android.inject

class FollowersRequestFragment : BaseFragment<FollowersRequestsFragmentBinding>(FollowersRequestsFragmentBinding::inflate), FollowersRequestsAdapter.FollowListener {

    lateinit var followersRequestsAdapter: FollowersRequestsAdapter
    private val viewModel: UserFriendsViewModel by inject()
    /**
     * Both start at 1, so isLastPage is true and no further page is requested until a response's
     * meta raises lastPage.
     */
    private var page = 1
    private var lastPage = 1


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            back.setOnClickListener {
                findNavController().navigateUp()
            }

            // Building the adapter and sending the first-page request are deferred until the root
            // view has been laid out.
            root.post {
                followersRequestsAdapter = FollowersRequestsAdapter(this@FollowersRequestFragment)
                recyclerViewFollowersRequests.adapter = followersRequestsAdapter
                viewModel.getUsersFollowersNotFollowing(
                    token = userToken,
                    id = userID,
                    page = page
                )
            }
            val layoutManager = LinearLayoutManager(context)
            // With no item animator, removed or appended rows change without animation.
            recyclerViewFollowersRequests.itemAnimator = null
            recyclerViewFollowersRequests.layoutManager = layoutManager
            recyclerViewFollowersRequests.layoutManager?.let {
                recyclerViewFollowersRequests.addOnScrollListener(object : PaginationScrollListener(it) {
                    override fun loadMoreItems() {
                        // The listener also calls this at the list's end while a page loads.
                        if (isLoading() || isLastPage()) return
                        binding?.progressBar?.isVisible = true
                        // The next page is requested without advancing page; the server's meta later
                        // sets it to the page it actually returned.
                        viewModel.getUsersFollowersNotFollowing(
                            token = userToken,
                            id = userID,
                            page = page + 1
                        )
                    }

                    override fun isLastPage(): Boolean {
                        // Example: meta with currentPage 2 and lastPage 3 gives false, so the next
                        // request asks for page 3. Once page 3 comes back, this returns true and
                        // scrolling stops loading.
                        return page == lastPage
                    }

                    override fun isLoading(): Boolean {
                        // This works only because loadMoreItems shows the bar and the observer
                        // hides it for any status other than LOADING.
                        return binding?.progressBar?.isVisible == true
                    }
                })
            }
            viewModel.livedata.observe(viewLifecycleOwner) { response ->
                progressBar.isVisible = response?.status == ApiStatus.LOADING
                if (isResponseValid(response!!)) {
                    val data = response.data
                    data?.let {
                        // If meta is missing, both values reset to 1. The data is then treated as
                        // a first page, and pagination stops.
                        page = it.meta?.currentPage ?: 1
                        lastPage = it.meta?.lastPage ?: 1
                        // A null or empty page leaves the adapter unchanged and shows the empty
                        // text.
                        if (data.data.isNullOrEmpty()) {
                            txtEmpty.visibility = View.VISIBLE
                        } else {
                            // Page 1 replaces the adapter's contents, which covers a fresh load.
                            // Any later page is appended after the rows already shown.
                            if (page == 1) followersRequestsAdapter.setAll(it.data)
                            else followersRequestsAdapter.addAll(it.data)
                        }
                    }
                }
            }
        }
    }

    override fun follow(userId: Int, adapterPosition: Int) {
        // Each tap starts a separate request and observer, scoped to the view lifecycle. Several
        // taps can therefore be in flight at once.
        viewModel.deleteOrAddFollow(token = userToken, id = userId)
            .observe(viewLifecycleOwner) { response ->

                binding?.progressBar?.isVisible = response.status == ApiStatus.LOADING
                if (isResponseValid(response)) {
                    val data = response.data
                    data?.let {
                        // Any exception thrown by removeUserAt is caught here, so the server
                        // message below is still shown.
                        kotlin.runCatching {
                            followersRequestsAdapter.removeUserAt(adapterPosition)
                        }
                        displayServerMessageError(true,it.meta?.message)
                    }
                }
            }
    }
}
