/*
 * Drives the Discover screen, feeding one shared rooms adapter from several view-model requests.
 * On view creation it builds the adapter and asks for topics and fixed rooms. Once the topics
 * request has a non-loading answer, it loads featured countries, tweets and gift senders, requests
 * the first rooms page for subject "1" and wires the grid with pagination. The page, lastPage and
 * selectedId fields carry the paging state that the scroll listener, the rooms observer and select
 * share.
 */
package com.calvemex.lite.ui.fragment.home

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentDiscoverBinding
import com.calvemex.lite.helper.PaginationScrollListener
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.CountryItem
import com.calvemex.lite.network.data.CountryResponse
import com.calvemex.lite.network.data.GiftingResponce
import com.calvemex.lite.network.data.RoomsResponse
import com.calvemex.lite.network.data.SubjectsDataItem
import com.calvemex.lite.network.data.SubjectsResponse
import com.calvemex.lite.network.data.TweetsReponse
import com.calvemex.lite.ui.activity.create_room.CreateRoomViewModel
import com.calvemex.lite.ui.adapter.DiscoverRoomsAdapter
import com.calvemex.lite.ui.fragment.profile.CountryViewModel
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.inject

private const val TAG = "DiscoverFragment"

/**
 * Acts as the adapter's tab callback, so picking a subject tab reloads the room list for that
 * subject.
 */
class DiscoverFragment : BaseFragment<FragmentDiscoverBinding>(FragmentDiscoverBinding::inflate),
    DiscoverRoomsAdapter.OnTabSelectedListener {
    private val viewModel: CreateRoomViewModel by inject()
    private val countryViewModel: CountryViewModel by inject()
    lateinit var adapter: DiscoverRoomsAdapter;

    /**
     * Holds the last page number the server reported, not the next one to load; with currentPage 2
     * and lastPage 5, the next scroll load asks for page 3.
     */
    internal var page: Int = 1
    internal var lastPage = 1
    lateinit var topicsPagerAdapter: TopicsPagerAdapter
    /**
     * Subject whose rooms are paged; empty until the topics answer sets it to "1", then replaced
     * by each tab selection.
     */
    var selectedId :String = ""
     private  val viewModelHome : HomeRoomsViewModel by inject()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before getTopics and getFixedRooms, because their observers write
        // straight into it.
        adapter = DiscoverRoomsAdapter(this , viewLifecycleOwner.lifecycleScope)
        getTopics()
        getFixedRooms()
    }

    private fun setupPagination() {
        // Three-column grid: view type 1 takes all 3 spans, and every other type takes 1 span, a
        // third of a row.
        val linearLayoutManager = GridLayoutManager(context , 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Items of view type 1 take the full row width
                override fun getSpanSize(position: Int): Int {
                    return when (adapter.getItemViewType(position)) {
                        1 -> {
                            3
                        }
                       else -> 1
                    }
                }
            }
        }
        if (binding == null) return
        binding?.recyclerView?.apply {
            adapter = this@DiscoverFragment.adapter
            layoutManager = linearLayoutManager
            // With no item animator, setAll and addAll show their changes without item animations.
            itemAnimator = null
        }

        binding?.recyclerView?.layoutManager?.let {
            binding?.recyclerView?.addOnScrollListener(object : PaginationScrollListener(it) {
                override fun isLastPage(): Boolean = page == lastPage

                // Loading is read from the progress bar, which the rooms observer shows only while
                // the status is LOADING.
                override fun isLoading(): Boolean = binding?.progressBar?.isVisible == true

                override fun loadMoreItems() {
                    // page follows the server's currentPage, so a failed page is asked for again.
                    viewModelHome.getRoomsBySubjects(getUserToken(), page + 1, "latest", selectedId)
                }
            })
        }

        viewModelHome.roomsBySubjectResponseLivedata.observe(viewLifecycleOwner) { resource ->
            binding?.progressBar?.visibility = if (resource.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
            if (isResponseValid(resource)) {
                val subjectRoomResponse = resource.data as RoomsResponse?
                subjectRoomResponse?.let {
                    // A missing meta falls back to page 1, so that response replaces the list
                    // instead of appending to it.
                    page = it.meta?.currentPage ?: 1
                    lastPage = it.meta?.lastPage ?: 1

                    // An empty or null page shows the empty text; only on page 1 does a non-null
                    // empty list clear the adapter, so earlier pages stay on screen.
                    if (it.data.isNullOrEmpty()) {
                        binding?.txttEmpty?.visibility = View.VISIBLE
                        if (page == 1) {
                            it.data?.let { rooms -> adapter.setAll(rooms) }
                        }
                    } else {
                        binding?.txttEmpty?.visibility = View.GONE
                        if (page == 1) {
                            adapter.setAll(it.data)
                        } else {
                            adapter.addAll(it.data)
                        }
                    }
                }
            }
        }
    }


    private fun getCommonCountries() {
        countryViewModel.getCountries(this.getUserToken());
        countryViewModel.countriesLiveData.observe(viewLifecycleOwner) {
            if (isResponseValid(it)) {
                var countries = ArrayList<CountryItem>();

                val countryResponse = it.data as CountryResponse?;
                countryResponse?.let { response ->
                    response.data?.forEach { country ->
                        if (country?.featured == true) {
                            countries.add(country);
                        }
                    }
                }
                // Runs even when the response has no data, passing an empty list.
                adapter.setCommonCountries(countries);
            }
        }
    }

    private fun getTweet() {
        countryViewModel.getTweets(this.getUserToken())
        // Tweets are observed through the class-level CountryViewModel object, while the request
        // goes through the injected instance.
        CountryViewModel.tweetsLiveData.observe(viewLifecycleOwner) { result ->
            adapter.setTweets((result?.data as TweetsReponse?)?.data);

        }
    }

    fun getGiftingSender() {
        countryViewModel.getGiftsSender(getUserToken());

        countryViewModel.giftingData.observe(viewLifecycleOwner) { result ->
            adapter.setWallGifs((result?.data as GiftingResponce?)?.data);

        }
    }

    internal fun getRooms(
        subjectId: String
    ) {
        // Sends the current page value, so after select resets page to 1 this fetches the
        // subject's first page.
        viewModelHome.getRoomsBySubjects(getUserToken(), page, "latest", subjectId);
    }

    private fun getFixedRooms() {
        viewModelHome.getFixedRoomsDisc(token = getUserToken())
        // Null results are ignored, and only valid answers replace the fixed rooms.
        viewModelHome.fixedRoomsLiveDataDisc.observe(viewLifecycleOwner) {
            it?.let { result ->
                if (isResponseValid(result)) {
                    val fixedRoomsResponse = it.data as RoomsResponse?
                    adapter.setFixedRooms(fixedRoomsResponse?.data)
                }
            }
        }
    }

    private fun getTopics() {
        viewModel.getTopics(token = getUserToken())
        viewModel.roomTopicsLiveData.observe(viewLifecycleOwner) {
            // Loading is not an answer; the setup below runs once the topics answer arrives.
            if (it.status == ApiStatus.LOADING) return@observe
            if (isResponseValid(it)) {
                val subjectsResponse = it.data as SubjectsResponse?
                adapter.addTopics(subjectsResponse?.data)
            }
            // This runs on every answer of the topics data, including invalid ones, so
            // countries, tweets, gifts, the first room page and pagination are set up after the
            // topics answer arrives.
            getCommonCountries();
            getTweet();
            getGiftingSender()

            selectedId = "1"
            getRooms("1")
            setupPagination()
        }
    }

    private fun setUpViewPager(size: Int, data: ArrayList<SubjectsDataItem>) {
        binding?.apply {
        }
    }

    /**
     * Resets page before the request so the new subject starts at page 1, then stores the id so
     * later scroll loads use the new subject.
     */
    override fun select(subjectIdd: String) {
        page = 1
        getRooms(subjectIdd)
        selectedId = subjectIdd
    }

}
