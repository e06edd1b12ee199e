/*
 * Base scroll listener that calls loadMoreItems when a RecyclerView nears the end of its items,
 * while subclasses supply the loading and last-page state along with the load itself. On each
 * scroll it branches on the layout manager type and compares the visible count plus the first
 * visible position against the total item count. The main trigger fires once that sum is within
 * eight items of the end, and only when nothing is loading and more pages remain.
 */
package com.calvemex.lite.helper

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

private const val TAG = "PaginationScrollListene"

abstract class PaginationScrollListener(var manager: RecyclerView.LayoutManager) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        /*
         * Check for scroll down
         * */
        when (manager) {
            is StaggeredGridLayoutManager -> {

                val visibleItemCount = manager.childCount
                val totalItemCount = manager.itemCount

                // One position per span is returned, and only span 0 is used in the checks below.
                val firstVisibleItemPositions =
                    (manager as StaggeredGridLayoutManager).findFirstCompletelyVisibleItemPositions(
                        null
                    )

                // check if we've reached the end of the list
                if (visibleItemCount + firstVisibleItemPositions[0] == totalItemCount) {
                    // loadMoreItems
                    loadMoreItems()
                }

                // check for scroll down
                if (!isLoading() && !isLastPage()) {
                    // Example: with 5 visible, first position 40 and 50 items, 45 >= 42, so a load
                    // starts. A position of -1, meaning none found, is excluded by the second
                    // test.
                    if (visibleItemCount + firstVisibleItemPositions[0] >= totalItemCount - 8 && firstVisibleItemPositions[0] >= 0) {
                        // loadMoreItems
                        loadMoreItems()
                    }
                }
            }

            is GridLayoutManager -> {
                // This branch must come before the LinearLayoutManager one, because
                // GridLayoutManager extends it and would otherwise be caught there. Unlike the
                // other branches, it has no exact-end check.
                val visibleItemCount = manager.childCount
                val totalItemCount = manager.itemCount

                val firstVisibleItemPosition =
                    (manager as GridLayoutManager).findFirstVisibleItemPosition()

                // check for scroll down
                if (!isLoading() && !isLastPage()) {
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount - 8 && firstVisibleItemPosition >= 0) {
                        // loadMoreItems
                        loadMoreItems()
                    }
                }
            }

            is LinearLayoutManager -> {
                val layoutManager = (manager as LinearLayoutManager)
                val visibleItemCount = manager.childCount
                val totalItemCount = manager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // check if we've reached the end of the list
                if (visibleItemCount + firstVisibleItemPosition == totalItemCount) {
                    // loadMoreItems
                    loadMoreItems()
                }

                // check for scroll down
                if (!isLoading() && !isLastPage()) {
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount - 8 && firstVisibleItemPosition >= 0) {
                        // loadMoreItems
                        loadMoreItems()
                    }
                }
            }
        }
    }

    /**
     * Called from scroll callbacks, possibly several times during one fling, so implementations
     * should guard themselves using isLoading.
     */
    abstract fun loadMoreItems()
    abstract fun isLoading(): Boolean
    abstract fun isLastPage(): Boolean
}
