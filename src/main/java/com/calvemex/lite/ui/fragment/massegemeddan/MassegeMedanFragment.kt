/*
 * Shows a paged list of Medan notifications from SystemNotificationsViewModel. The stored page is
 * requested in onViewCreated, and the LiveData observer then copies page and lastPage from the
 * response meta. The scroll listener asks for page + 1 and treats a visible progress bar as an
 * ongoing load. Page 1 replaces the adapter contents, and later pages are appended.
 */
package com.calvemex.lite.ui.fragment.massegemeddan

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentMassegeMedanBinding
import com.calvemex.lite.helper.PaginationScrollListener
import com.calvemex.lite.network.data.NotificationsResponse
import com.calvemex.lite.ui.adapter.MedanMassegesAdapter
import com.calvemex.lite.ui.fragment.system_notifications.SystemNotificationsViewModel
import org.koin.android.ext.android.inject

class MassegeMedanFragment :
    BaseFragment<FragmentMassegeMedanBinding>(FragmentMassegeMedanBinding::inflate) {

    private val viewModel by inject<SystemNotificationsViewModel>()
    private val adapter: MedanMassegesAdapter = MedanMassegesAdapter()
    /**
     * Holds the server's current page after each valid response and starts at 1; as a fragment
     * field it survives view recreation.
     */
    var page = 1
    /**
     * With page and lastPage both at 1 before any response, isLastPage is true and scrolling loads
     * nothing more.
     */
    var lastPage = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMedanNotification()

        binding?.apply {
            back.setOnClickListener {
                findNavController().navigateUp()
            }

            recycler.layoutManager = LinearLayoutManager(context)
            recycler.itemAnimator = null
            recycler.adapter = adapter

            recycler.layoutManager?.apply {
                recycler.addOnScrollListener(object : PaginationScrollListener(this) {
                    override fun isLastPage(): Boolean = page == lastPage

                    // Loading state comes only from the progress bar's visibility; a null binding
                    // counts as not loading.
                    override fun isLoading(): Boolean {
                        return binding?.progressBar?.let { it.visibility == View.VISIBLE }
                            ?: false
                    }

                    override fun loadMoreItems() {
                        if (isLoading() || isLastPage()) return
                        binding?.progressBar?.visibility = View.VISIBLE
                        // page follows the server's currentPage, so a failed page is asked for again.
                        viewModel.getUserMedanNotification(getUserToken(), getUserID(), page + 1)
                    }
                })
            }
            observData()
        }
    }

    fun observData() {
        viewModel.livedataMedan.observe(viewLifecycleOwner, {
            if (isResponseValid(it)) {
                // Example: meta with currentPage 3 and lastPage 3 makes isLastPage true and stops
                // scroll loads, while a missing meta resets both values to 1.
                page = (it.data as NotificationsResponse?)?.meta?.currentPage ?: 1
                lastPage = (it.data as NotificationsResponse?)?.meta?.lastPage ?: 1
                Log.d("dev_tag","observData :  " + it)

                if (!(it.data as NotificationsResponse?)?.data.isNullOrEmpty()) {
                    // Page 1 replaces the list, later pages append; only an empty first page
                    // shows the empty view.
                    binding?.empty?.visibility = View.GONE
                    if (page == 1) {
                        adapter.setAll((it.data as NotificationsResponse).data)
                    } else {
                        adapter.addAll((it.data as NotificationsResponse).data)
                    }
                } else if (page == 1) {
                    // Reached only when page 1 has null or empty data; an empty later page leaves
                    // the list and the empty view unchanged.
                    binding?.empty?.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * Requests the stored page, which is 1 on a newly created fragment.
     */
    fun getMedanNotification() {
        viewModel.getUserMedanNotification(
            getUserToken(),
            getUserID(),
            page
        )
    }
}
