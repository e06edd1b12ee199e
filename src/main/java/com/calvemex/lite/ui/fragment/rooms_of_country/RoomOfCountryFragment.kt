/*
 * Shows a two-column grid of trending rooms for the country given in the fragment arguments, and
 * loads more pages as the user scrolls. getRooms resets the page, wires the adapter and a
 * PaginationScrollListener, requests page 1, and observes the view model's LiveData. The observer
 * copies currentPage and lastPage from the response meta, so the listener's checks follow what the
 * server reports. The progress bar's visibility serves as the in-flight flag.
 */
package com.calvemex.lite.ui.fragment.rooms_of_country

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.RoomOfCountryFragmentBinding
import com.calvemex.lite.helper.PaginationScrollListener
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.ui.adapter.CountryRoomsAdapter
import org.koin.android.ext.android.inject

class RoomOfCountryFragment :
    BaseFragment<RoomOfCountryFragmentBinding>(RoomOfCountryFragmentBinding::inflate) {
    private val viewModelHome: RoomOfCountryViewModel by inject()
    /**
     * Holds the page last reported by the server, and is compared with lastPage to decide whether
     * paging stops.
     */
    private var page = 1
    private var lastPage = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.tvTitle?.text = arguments?.getString("countryName").toString()
        binding?.ivBack?.setOnClickListener { findNavController().navigateUp() }

        getRooms()
    }

    private fun getRooms() {
        page = 1
        val adapter = CountryRoomsAdapter()
        binding?.let { binding ->
            binding.recyclerViewRooms.adapter = adapter
            binding.recyclerViewRooms.layoutManager = GridLayoutManager(context, 2)
            binding.recyclerViewRooms.itemAnimator = null
            binding.recyclerViewRooms.layoutManager?.let {
                binding.recyclerViewRooms.addOnScrollListener(object :
                    PaginationScrollListener(it) {
                    // For example, meta with currentPage 3 and lastPage 3 makes this true, so no
                    // further request is made.
                    override fun isLastPage(): Boolean
                        = (page == lastPage)
                    // The bar is shown before each request and hidden once the observer receives a
                    // non-loading state.
                    override fun isLoading(): Boolean
                        = this@RoomOfCountryFragment.binding?.progressBar?.visibility == View.VISIBLE

                    override fun loadMoreItems() {
                        // The next page is requested; the server's currentPage
                        // sets the page once the response arrives.
                        this@RoomOfCountryFragment.binding?.progressBar?.visibility = View.VISIBLE
                        viewModelHome.getRoomsByCountry(
                            userToken,
                            page + 1,
                            "trending",
                            country_id = arguments?.get("countryId").toString()
                        )
                    }
                })
            }
        }
        viewModelHome.getRoomsByCountry(
            userToken,
            page,
            "trending",
            country_id = arguments?.get("countryId").toString()
        )

        viewModelHome.roomsByCountryResponseLivedata.observe(viewLifecycleOwner) {
            binding?.progressBar?.visibility =
                if (it.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
            if (isResponseValid(it)) {
                val response = it.data ?: return@observe
                // Missing meta falls back to 1, and when both values default, isLastPage becomes
                // true.
                page = response.meta?.currentPage ?: 1
                lastPage = response.meta?.lastPage ?: 1

                if (response.data.isNullOrEmpty().not()) {
                    // Page 1 replaces the adapter contents, while any later page is appended to
                    // what is already shown.
                    if (page == 1) {
                        adapter.setAll(response.data)
                    } else {
                        adapter.addAll(response.data)
                    }
                } else {
                    // An empty or null list shows the empty-state text and leaves the adapter as
                    // it is.
                    binding?.txtEmpty?.visibility = View.VISIBLE
                }
            }
        }
    }

}
