/*
 * Shows one paged list of users (visitors, followers, following or friends, chosen by the
 * "users_status" argument) and lets each row toggle a follow. checkForFragmentStatus asks
 * UserFriendsViewModel for the current page. Results come back through viewModel.livedata: page 1
 * replaces the adapter's rows and later pages are appended. A scroll listener requests the next
 * page while the progress bar is hidden and page differs from lastPage. The observer, the scroll
 * listener and follow all share page, lastPage and loadedPage.
 */
package com.calvemex.lite.ui.fragment.user_friends

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.UserFriendsAndFollowersFragmentBinding
import com.calvemex.lite.helper.PaginationScrollListener
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.FollowersResponse
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.ui.adapter.UserFollowingAndFollowerAdapter
import org.koin.android.ext.android.inject

class UserFriendsAndFollowersFragment :
    BaseFragment<UserFriendsAndFollowersFragmentBinding>(UserFriendsAndFollowersFragmentBinding::inflate),
    UserFollowingAndFollowerAdapter.FollowListener {


    private val viewModel: UserFriendsViewModel by inject()
    lateinit var userFollowingAndFollowerAdapter: UserFollowingAndFollowerAdapter
    private var page = 1
    private var lastPage = 1
    // Last page confirmed by a valid response; page returns to it when a request fails.
    private var loadedPage = 1


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->

            binding.back.setOnClickListener { findNavController().navigateUp() }
            userFollowingAndFollowerAdapter = UserFollowingAndFollowerAdapter(
                this,
                arguments?.getString("users_status")
            )
            binding.recyclerViewUserFollowersAndFollowing.adapter = userFollowingAndFollowerAdapter

            // Requests page 1 before the observer is registered; LiveData passes its latest value
            // to the observer once it becomes active.
            checkForFragmentStatus()

            binding.recyclerViewUserFollowersAndFollowing.layoutManager =
                LinearLayoutManager(context)
            // With no item animator, rows replaced by a page-1 reload appear without change
            // animations.
            binding.recyclerViewUserFollowersAndFollowing.itemAnimator = null

            binding.recyclerViewUserFollowersAndFollowing.layoutManager?.let { layoutManager ->
                binding.recyclerViewUserFollowersAndFollowing.addOnScrollListener(object :
                    PaginationScrollListener(layoutManager) {
                    override fun isLastPage(): Boolean {
                        // Both start at 1, so no extra page is requested until a response reports
                        // a larger lastPage; for example, with currentPage 2 and lastPage 3, one
                        // more load is allowed.
                        return page == lastPage
                    }

                    override fun isLoading(): Boolean {
                        // The progress bar's visibility, set from the LOADING status in the
                        // observer, acts as the in-flight flag that blocks overlapping requests.
                        return this@UserFriendsAndFollowersFragment.binding?.progressBar?.visibility == View.VISIBLE
                    }

                    override fun loadMoreItems() {
                        // The page is incremented before the request; if the request fails, the
                        // observer sets it back to loadedPage.
                        page += 1
                        checkForFragmentStatus()
                    }

                })
            }



            viewModel.livedata.observe(viewLifecycleOwner, { result ->
                binding.progressBar.visibility =
                    if (result?.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
                result?.let {
                   if ( result.isResponseValid()) {
                       (result.data  as FollowersResponse?) ?.let {
                           // The server's meta decides the page; a response without meta counts as
                           // page 1 and replaces the rows.
                           page = it.meta?.currentPage ?: 1
                           lastPage = it.meta?.lastPage ?: 1
                           loadedPage = page
                           // An empty data list leaves the adapter unchanged, even on page 1.
                           if (!it.data.isNullOrEmpty()) {
                               if (page == 1) {
                                   userFollowingAndFollowerAdapter.setAll(it.data)
                               } else {
                                   userFollowingAndFollowerAdapter.addAll(it.data)
                               }
                           }
                       }
                   } else if (result.status != ApiStatus.LOADING) {
                       // For example, scrolling moves page from 2 to 3, the request fails, and
                       // page returns to 2, so the next scroll asks for 3 again.
                       page = loadedPage
                   }
                }


            })
        }
    }

     /**
      * Sends a request for the current page based on the argument; with no matching argument,
      * nothing is requested. Only the friends branch calls resetLiveData before its request.
      */
     fun checkForFragmentStatus() {

        when {

            arguments?.getString("users_status") == "visits" -> {
                viewModel.getVisitors(getUserToken(), getUserID(), page)
            }
            arguments?.getString("users_status") == "followers" -> {
                viewModel.getFollowers(getUserToken(), getUserID(), page)

            }
            arguments?.getString("users_status") == "following" -> {
                viewModel.getFollowing(getUserToken(), getUserID(), page)

            }
            arguments?.getString("users_status") == "friends" -> {
                viewModel.resetLiveData()
                viewModel.getFriends(getUserToken(), getUserID(), page)

            }


        }
    }


    /**
     * Toggles the follow state for userId. On success, removes the row at the position captured
     * when it was tapped, shows the server message, and reloads the list from page 1.
     */
    override fun follow(userId: Int, adapterPosition: Int) {
        // Each tap observes a new LiveData returned by deleteOrAddFollow, tied to the view's
        // lifecycle.
        viewModel.deleteOrAddFollow(getUserToken(), userId).observe(viewLifecycleOwner, { result ->
            binding?.progressBar?.visibility =
                if (result.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
            if (result.isResponseValid()) {
                (result.data as MessageResponse?)?.let {
                    // Any exception from removeUserAt is ignored, so the message and the reload
                    // still happen.
                    try {
                        userFollowingAndFollowerAdapter.removeUserAt(adapterPosition)
                    } catch (e: Exception) {
                    }
                    displayServerMessageError(true, it.meta?.message)
                    // Reloads from page 1 so the response replaces the shown rows.
                    page = 1
                    checkForFragmentStatus()
                }
            }
        })
    }
}
