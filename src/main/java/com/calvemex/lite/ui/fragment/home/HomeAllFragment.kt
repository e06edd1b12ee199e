/*
 * Shows the home screen's room lists in a two-column grid, driven by LiveData from an injected
 * HomeRoomsViewModel. Once the view is created, getData requests banners, fixed rooms, trending
 * and top-ranking data, and the observers pass each result to a single RoomsAdapter. The banner
 * result triggers the first room load. Room responses then set page and lastPage, which the scroll
 * listener reads to ask for the next page of the adapter's selected collection. Pull-to-refresh
 * goes through onCollectionRefreshed, which resets page to 1 and reloads. Tapping a game fetches
 * its rooms and joins the first one through SocketEventsHelper.
 */
package com.calvemex.lite.ui.fragment.home

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentHomeAllBinding
import com.calvemex.lite.helper.PaginationScrollListener
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.BannerResponse
import com.calvemex.lite.network.data.DataTrinding
import com.calvemex.lite.network.data.GiftingResponce
import com.calvemex.lite.network.data.RoomsResponse
import com.calvemex.lite.network.data.SenderData
import com.calvemex.lite.network.data.TopInAdapter
import com.calvemex.lite.ui.adapter.RoomsAdapter
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.inject

private const val TAG = "HomeAllFragment"

class HomeAllFragment : BaseFragment<FragmentHomeAllBinding>(FragmentHomeAllBinding::inflate),
    RoomsAdapter.OnCollectionRefreshed {
    /**
     * Injected through Koin with inject, so its lifetime is set by the Koin module definition, not
     * by the fragment's ViewModel store.
     */
    private val viewModel: HomeRoomsViewModel by inject()
    /**
     * page and lastPage follow currentPage and lastPage from the latest successful room response;
     * both start at 1, so isLastPage is true until a response says otherwise.
     */
    var page = 1
    var lastPage = 1

    /**
     * One lazily created instance is shared by the grid, the span lookup and every observer below.
     */
    private val adapter by lazy {
        RoomsAdapter(this, lifecycleScope)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The setup is queued on the root view's message queue, so it runs after onViewCreated
            // has returned.
            root.post {
                // Requests go out before the observers are attached; LiveData hands its latest
                // value to a new observer, so a result that arrives first is still delivered.
                getData()
                val gridLayoutManager = GridLayoutManager(context, 2)
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Example: a position whose view type is 3 returns 2 and fills the row, while
                    // one of type 2 returns 1, so two such items share a row.
                    override fun getSpanSize(position: Int): Int {
                        // View types 1 and 3 take the whole row
                        return when {
                            adapter.getItemViewType(position) == 1 -> 2 // Use 2 spans for full width item
                            adapter.getItemViewType(position) == 3 -> 2 // Use 2 spans for full width item
                            else -> 1
                        }

                    }
                }
                recyclerView.layoutManager = gridLayoutManager
                recyclerView.adapter = adapter
                // setupPagination comes after the layout manager is set above, because it only
                // adds its scroll listener when recyclerView.layoutManager is non-null.
                setupObservers(adapter)
                setupPagination()
                swipeRefreshLayout.setOnRefreshListener {
                    // The spinner is cleared at once; the room and game observers clear it again
                    // when their responses land.
                    swipeRefreshLayout.isRefreshing = false
                    onCollectionRefreshed()
                }
                // The chosen game type is stored and its rooms are fetched from page 1;
                // the getGamesRoomsLiveData observer then joins the first room returned.
                adapter.OnLudoClick = {
                    gameType = it
                    viewModel.getGamesRooms(userToken, 1,it)
                }
            }
        }
    }

    /**
     * Holds the game type from the most recent OnLudoClick.
     */
    var gameType: String? = null

    private fun setupPagination() {
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager?.let {
                recyclerView.addOnScrollListener(object : PaginationScrollListener(it) {
                    override fun loadMoreItems() {
                        // A scroll that fires while trendingResponseLivedata reports LOADING sends
                        // no request, so fast scrolling does not stack page requests.
                        val apiResult = viewModel.trendingResponseLivedata.value
                        if (apiResult?.status != ApiStatus.LOADING) {
                            // page follows the server's currentPage, so a failed page is asked for again.
                            viewModel.getRooms(userToken, page + 1, adapter.selectedCollection, "")
                        }
                    }

                    // Example: after a response with currentPage 3 and lastPage 3, scrolling to
                    // the end asks for nothing more.
                    override fun isLastPage(): Boolean {
                        return page == lastPage
                    }

                    // Only the swipe-refresh spinner counts as loading here; pending page requests
                    // are filtered in loadMoreItems instead.
                    override fun isLoading(): Boolean {
                        var isRefreshing = false
                        binding?.let {
                            it.swipeRefreshLayout?.let {
                                isRefreshing = it.isRefreshing
                            }
                        }
                        return isRefreshing
                    }
                })
            }
        }
    }


    private fun setupObservers(adapter: RoomsAdapter) {
        // The gifting request and its observer are set up first, from this same posted block, so
        // viewLifecycleOwner already exists.
        getGiftingSender()
        var listsenders = ArrayList<TopInAdapter>()

        viewModel.bannersLivedata.observe(viewLifecycleOwner) {
            it?.let {
                if (it.status == ApiStatus.SUCCESS) {
                    val data = it.data as BannerResponse?
                    adapter.setSlider(data)
                }
                // Rooms load after any non-null banner result, successful or not, so a failed
                // banner request still fills the list.
                loadRooms()
            }
        }

        viewModel.trendingResponseLivedata.observe(viewLifecycleOwner) {
            binding?.swipeRefreshLayout?.isRefreshing = false

            it?.let {
                if (it.status == ApiStatus.SUCCESS) {
                    val data = it.data as RoomsResponse?
                    data?.let {
                        // A missing meta falls back to 1 for both values, which makes isLastPage
                        // true and stops further scroll loads.
                        page = it.meta?.currentPage ?: 1
                        lastPage = it.meta?.lastPage ?: 1
                    }
                } else if (it.status != ApiStatus.LOADING) {
                    // Resetting to null makes LiveData deliver null to this observer, which the
                    // let skips.
                    viewModel.trendingResponseLivedata.value = null
                }
            }
        }

        viewModel.getGamesRoomsLiveData.observe(viewLifecycleOwner) {
            binding?.swipeRefreshLayout?.isRefreshing = false
            if (it != null) {
                // An empty list does nothing, and a null result shows a short toast.
                if (it.size > 0) {

                    val firstRoom = it.get(0)
                    var uid = firstRoom?.uid
                    if (uid != null) {
                        SocketEventsHelper.joinRoom(requireContext(), uid)
                    }
                    // Clearing the list in place leaves the LiveData holding an empty list, so a
                    // replay to a later observer finds size 0 and does not join the room again.
                    viewModel.getGamesRoomsLiveData.value?.clear()
                }
            } else {
                Toast.makeText(requireContext(),"لا يوجد غرفه",Toast.LENGTH_SHORT).show()
            }
        }


        viewModel.trendingLivedata.observe(viewLifecycleOwner) { list ->
            list?.let {
                // A result for a collection that is no longer selected is ignored, so a late
                // trending response cannot overwrite the following list.
                if (adapter.selectedCollection == "trending") {
                    adapter.setAll(it)
                    binding?.empty?.isVisible = adapter.itemCount == 0
                    // setAll drops the fixed-rooms row (it holds the collection chips); put it back.
                    adapter.setFixedRooms(null)
                }
            }
        }
        viewModel.followinglivedata.observe(viewLifecycleOwner) { list ->
            list?.let {
                if (adapter.selectedCollection == "following") {
                    adapter.setAll(it)
                    binding?.empty?.isVisible = adapter.itemCount == 0
                    // setAll drops the fixed-rooms row (it holds the collection chips); put it back.
                    adapter.setFixedRooms(null)
                }
            }
        }


        viewModel.fixedRoomsLiveData.observe(viewLifecycleOwner) {
            if (it?.status == ApiStatus.SUCCESS) {
                // Only successful responses replace the fixed rooms; errors and loading states
                // leave the current row unchanged.
                adapter.setFixedRooms((it.data as RoomsResponse?)?.data)
            }
        }

        viewModel.trendingLiveData.observe(viewLifecycleOwner) {
            it?.let {
                val apiDta = it.data as SenderData?
                apiDta?.let {

                    it.data?.let {
                        val senders = it.senders
                        senders?.let {
                            // A null at any level of the sender data leaves ArrangAdapter
                            // unchanged.
                            adapter.ArrangAdapter.SetData(it)
                        }

                    }
                }
            }


            // The contribution click handler is set again on every emission, including those whose
            // sender data is null.
            adapter.OnSelectOverContribuation = {
                findNavController().navigate(R.id.action_homeFragment_to_contributeFragment)
            }
        }

        viewModel.topTrindData.observe(viewLifecycleOwner) { apiResult ->
            val apiDta = apiResult.data as DataTrinding?

            val topPayer = apiDta?.payers?.getOrNull(0) // Safely get first user or null
            val topSender = apiDta?.senders?.getOrNull(0)
            val topReceiver = apiDta?.receivers?.getOrNull(0)

            // The room entry gets a fixed score of 0 and uses promotionalImagePath as its image;
            // the group entry uses imagePath.
            val topRoom = apiDta?.rooms?.getOrNull(0)
            val topGroup = apiDta?.groups?.getOrNull(0)

            // One entry per category, empty fields when a category has no items
            val usersList = listOf(
                TopInAdapter(
                    topPayer?.id,
                    topPayer?.uid,
                    topPayer?.name,
                    topPayer?.currentProfileImageUrl,
                    topPayer?.score
                ),
                TopInAdapter(
                    topSender?.id,
                    topSender?.uid,
                    topSender?.name,
                    topSender?.currentProfileImageUrl,
                    topSender?.score
                ),
                TopInAdapter(
                    topReceiver?.id,
                    topReceiver?.uid,
                    topReceiver?.name,
                    topReceiver?.currentProfileImageUrl,
                    topReceiver?.score
                ),
                TopInAdapter(
                    topRoom?.id,
                    topRoom?.uid,
                    topRoom?.name,
                    topRoom?.promotionalImagePath,
                    0
                ), // Rooms as users
                TopInAdapter(
                    topGroup?.id,
                    topGroup?.uid,
                    topGroup?.name,
                    topGroup?.imagePath,
                    topGroup?.score
                )  // Groups as users
            )

            // listsenders lives for the whole setup call, so each emission replaces its five
            // entries before the adapter receives them.
            listsenders.clear()
            listsenders.addAll(usersList)

            adapter.setAllSender(listsenders)
        }
    }

    /**
     * Implements RoomsAdapter.OnCollectionRefreshed and also runs on pull-to-refresh; going back
     * to page 1 restarts both the list and the paging.
     */
    override fun onCollectionRefreshed() {
        page = 1
        loadRooms()
    }

    fun loadRooms() {
        // Uses the current page, so before any room response it requests page 1.
        viewModel.getRooms(userToken, page, adapter.selectedCollection, "")
    }

    private fun getSlider() {
        viewModel.getBanner(userToken)
    }

    private fun getTopTrinding() {
        viewModel.getTopTrinding(userToken)
    }

    private fun getFixedRooms() {
        viewModel.getFixedRooms(userToken)
    }
    /**
     * Observes giftingData with viewLifecycleOwner, so it must only be called once the view
     * exists, as setupObservers does.
     */
    fun getGiftingSender(){
        viewModel.getGiftsSender(userToken)
        viewModel.giftingData.observe(viewLifecycleOwner){
            it?.let {
                val data = it.data as GiftingResponce?
                if (data != null) {
                    data.data?.let {
                        adapter.setGifting(it)
                    }
                }
            }
        }
    }
    private fun getTrending() {
        viewModel.getTrending(userToken)
    }

    /**
     * Room lists are not requested here; they follow the banner result in its observer.
     */
    private fun getData() {
        getSlider()
        getFixedRooms()
        getTrending()
        getTopTrinding()
    }
}
