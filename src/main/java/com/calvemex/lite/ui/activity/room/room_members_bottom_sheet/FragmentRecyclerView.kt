/*
 * Shows one page of the room members sheet, chosen by the status argument. Status 0 lists the
 * room's live users from RoomService. Any other value lists the user's friends, fetched page by
 * page through UserFriendsViewModel. The friends list loads page 1 first and asks for the next
 * page as the user scrolls, and the progress bar's visibility doubles as the loading flag.
 */
package com.calvemex.lite.ui.activity.room.room_members_bottom_sheet

import android.os.Bundle
import android.view.View
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.LayoutRecyclerViewBinding
import com.calvemex.lite.helper.PaginationScrollListener
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.setLinear
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.FollowersResponse
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.adapter.MembersInRoomAdapter
import com.calvemex.lite.ui.adapter.UserFriendsAdapter
import com.calvemex.lite.ui.fragment.user_friends.UserFriendsViewModel
import org.koin.android.ext.android.inject

class FragmentRecyclerView :
    BaseFragment<LayoutRecyclerViewBinding>(LayoutRecyclerViewBinding::inflate),
    UserFriendsAdapter.UserInteractions {

    companion object {
        /**
         * Held at class level, so each newInstance call replaces it for every existing page, and
         * either page's onDestroy clears it for both.
         */
        private var onUserSelect: BottomSheetFragmentUsersInRoom.OnUserSelect? = null
        fun newInstance(
            status: Int,
            onUserSelect: BottomSheetFragmentUsersInRoom.OnUserSelect?
        ): FragmentRecyclerView {
            val bundle = Bundle()
            this.onUserSelect = onUserSelect
            bundle.putInt("status", status)
            return FragmentRecyclerView().apply { arguments = bundle }
        }
    }

    private var page = 1
    private var lastPage = 1
    private val viewmodel: UserFriendsViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            root.post {
                // A missing arguments bundle makes this comparison false, so such a page falls
                // into the friends branch.
                if (arguments?.getInt("status") == 0) {
                    val adapter = MembersInRoomAdapter(false, onUserSelect)
                    recyclerViewMembers.setLinear()
                    recyclerViewMembers.adapter = adapter

                    // If usersLiveData is null, no observer is attached and the members list stays
                    // empty.
                    RoomService.usersLiveData?.observe(viewLifecycleOwner) { res ->
                        adapter.setAll(res)
                    }
                } else {
                    val adapter = UserFriendsAdapter(false, this@FragmentRecyclerView)
                    recyclerViewMembers.setLinear()
                    recyclerViewMembers.adapter = adapter

                    // Starts from page 1; page is then overwritten by each server reply.
                    viewmodel.getFriends(userToken, userID, page)

                    recyclerViewMembers.layoutManager?.let { layout ->
                        recyclerViewMembers.addOnScrollListener(object :
                            PaginationScrollListener(layout) {
                            override fun isLastPage(): Boolean {
                                // Example: after a reply with currentPage 2 and lastPage 3, the
                                // next scroll asks for page 3. Once page 3 arrives, page equals
                                // lastPage and paging stops.
                                return page == lastPage
                            }

                            override fun isLoading(): Boolean {
                                // True only while the observer below shows the bar, which it does
                                // for LOADING responses.
                                return binding?.progressBar?.visibility == View.VISIBLE
                            }

                            override fun loadMoreItems() {
                                if (isLoading() || isLastPage()) return
                                binding?.progressBar?.visibility = View.VISIBLE
                                // page follows the server's currentPage, so a failed page is asked for again.
                                viewmodel.getFriends(userToken, userID, page + 1)
                            }
                        })
                    }

                    viewmodel.livedata.observe(viewLifecycleOwner) { res ->
                        progressBar.visibility =
                            if (res?.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
                        if (res?.isResponseValid() == true) {
                            val response = res.data as FollowersResponse?
                            response?.run {
                                // A missing meta falls back to page 1 of 1, which replaces the
                                // list and ends paging.
                                page = meta?.currentPage ?: 1
                                lastPage = meta?.lastPage ?: 1

                                // A first page replaces the adapter's rows so a reload does not
                                // duplicate them; later pages are appended.
                                if (page == 1) {
                                    adapter.setAll(data)
                                } else {
                                    adapter.addAll(data)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onInvite(id: Int) {
    }

    override fun onOpenProfile(id: Int) {
        // Does nothing once the fragment has no context, such as after it is detached.
        context?.let {
            SocketEventsHelper.openProfile(it, id)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onUserSelect = null
    }

}
