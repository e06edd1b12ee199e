/*
 * Shows the user's block list in a paged RecyclerView and lets the user unblock rows. The fragment
 * asks the view model for page 1 and then watches the view model's shared LiveData, which either
 * replaces the rows or appends them. A scroll listener asks for the next page, and the progress
 * bar doubles as the loading flag. Each unblock click watches its own LiveData, and the row is
 * removed only when that request succeeds.
 */
package com.calvemex.lite.ui.fragment.black_list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.BlackListFragmentBinding
import com.calvemex.lite.helper.PaginationScrollListener
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.ui.adapter.BlackListAdapter
import org.koin.android.ext.android.inject

class BlackListFragment : BaseFragment<BlackListFragmentBinding>(BlackListFragmentBinding::inflate),
    BlackListAdapter.UserInteractions {

    private val viewModel by inject<BlackListViewModel>()
    lateinit var blackListAdapter: BlackListAdapter
    var page = 1
    var lastPage = 1
    /**
     * These are adapter positions removed by successful unblocks, in the order they happened. Each
     * click callback looks only at the entries added after its click.
     */
    private val removedPositions = mutableListOf<Int>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->

            binding.ivBack.setOnClickListener {
                findNavController().navigateUp()
            }

            blackListAdapter = BlackListAdapter(context, this)
            viewModel.getUserBlackList(userToken, userID, page)

            binding.recyclerViewBlackList.adapter = blackListAdapter
            binding.recyclerViewBlackList.itemAnimator = null

            binding.recyclerViewBlackList.layoutManager?.let { layoutManager ->
                binding.recyclerViewBlackList.addOnScrollListener(object :
                    PaginationScrollListener(layoutManager) {
                    // Both values come from the server's meta. When meta is missing, both fall
                    // back to 1, so paging stops.
                    override fun isLastPage(): Boolean = page == lastPage
                    // The flag is set to true just before a page request, and the observer hides
                    // the bar again once the result is no longer LOADING.
                    override fun isLoading(): Boolean =
                        this@BlackListFragment.binding?.progressBar?.isVisible == true

                    override fun loadMoreItems() {
                        if (isLoading() || isLastPage()) return
                        this@BlackListFragment.binding?.progressBar?.isVisible = true
                        // page follows the server's currentPage, so a failed page is asked for again.
                        viewModel.getUserBlackList(userToken, userID, page + 1)
                    }
                })
            }

            viewModel.livedata.observe(viewLifecycleOwner) { result ->
                binding.progressBar.isVisible = result.status == ApiStatus.LOADING

                if (isResponseValid(result)) {
                    result.data?.let {
                        page = it.meta?.currentPage ?: 1
                        lastPage = it.meta?.lastPage ?: 1

                        // An empty page shows the empty text and leaves the adapter untouched,
                        // even when it is a later page.
                        if (it.data.isNullOrEmpty()) {
                            binding.txtEmpty.isVisible = true
                            return@observe
                        }

                        // Page 1 replaces the rows and later pages are appended, so a reload of
                        // page 1 does not duplicate rows.
                        if (page == 1) {
                            blackListAdapter.setAll(it.data)
                        } else {
                            blackListAdapter.addAll(it.data)
                        }
                    }
                }
            }
        }
    }

    override fun onButtonClicked(id: Int, position: Int) {
        // Each click gets its own LiveData, and the clicked row is removed only after the server
        // reports success, shifted past rows removed while the request was pending.
        val removalsBefore = removedPositions.size
        viewModel.cancelBlock(userToken, userID, id).observe(viewLifecycleOwner) { result ->
            if (isResponseValid(result)) {
                result.data?.let {
                    var current = position
                    // For example, if position 5 was clicked and rows 2 and 7 were removed while
                    // this request was pending, only 2 is below 5, so row 4 is removed.
                    removedPositions.drop(removalsBefore).forEach { removed -> if (removed < current) current-- }
                    blackListAdapter.removeAt(current)
                    // The adjusted index is recorded so that callbacks still pending can shift
                    // their own positions past it.
                    removedPositions.add(current)
                    displayServerMessageError(true, it.meta?.message)
                }
            }
        }
    }

    override fun onOpenProfile(id: Int) {
    }
}
