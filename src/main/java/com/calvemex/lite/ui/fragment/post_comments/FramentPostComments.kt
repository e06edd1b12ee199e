/*
 * Shows a post's comments in a bottom sheet with page-by-page loading, instant posting and
 * deleting of the user's own comments. newInstance stores the post id under "id", which every
 * request reads back from the arguments. A single observer on commentsLivedata drives the loading
 * flag, the progress bar and the page counters, and it replaces or appends list items. The scroll
 * listener, loadMoreItems and that observer all share page, lastPage and isLoading. A new request
 * for the next page starts only once the observer has cleared isLoading.
 */
package com.calvemex.lite.ui.fragment.post_comments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.FragmentPostCommentsBinding
import com.calvemex.lite.helper.NetworkConnectionHelper
import com.calvemex.lite.helper.PaginationScrollListener
import com.calvemex.lite.helper.setLinear
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.CommentDataItem
import com.calvemex.lite.network.data.PostCommentsResponse
import com.calvemex.lite.network.data.User
import com.calvemex.lite.ui.adapter.PostCommentsAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.inject

class FramentPostComments : BaseBottomSheet<FragmentPostCommentsBinding>
    (FragmentPostCommentsBinding::inflate) {
    companion object{
        /**
         * Only "id" is read back in this class.
         */
        fun newInstance(postID : Int, position: Int): FramentPostComments {
            val bundle = Bundle()
            bundle.putInt("id", postID)
            bundle.putInt("pos", position)
            val newMyChannelFragment = FramentPostComments()
            newMyChannelFragment.arguments = bundle
            return newMyChannelFragment
        }
    }
    var page = 1
    var lastPage = 1
    /**
     * Starting as true blocks loadMoreItems until the first response clears it, so the first page
     * is never requested twice.
     */
    var isLoading = true

    val viewModel by inject<PostCommentsViewModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Setup is posted to run after the root view is attached, and everything else depends
            // on the adapter created here.
            root.post {
                val adapter = PostCommentsAdapter()
                recyclerViewComments.adapter = adapter
                recyclerViewComments.setLinear()
                // Only the user's own comments, once the server has given them an id, can be
                // deleted; the view model then reloads the first page without it.
                adapter.onLongPressComment = { comment ->
                    if (comment.creator?.id == getUserID() && comment.id != null) {
                        MaterialAlertDialogBuilder(requireContext())
                            .setMessage(getString(R.string.confirm_comment_delete))
                            .setPositiveButton(getString(R.string.delete)) { _, _ ->
                                viewModel.deleteComment(getUserToken().toString(), comment.id, arguments?.getInt("id") ?: 0)
                            }
                            .setNegativeButton(getString(R.string.cancel), null)
                            .show()
                    }
                }
                ivSendComment.setOnClickListener {
                    // When offline it returns before the comment is added to the list, so nothing
                    // is shown that was never sent.
                    if (!NetworkConnectionHelper.isConnected()) {
                        displayServerMessageError(false,"")
                        return@setOnClickListener
                    }
                    val commentText = edtComment.text.toString()
                    // Text made only of spaces is not empty, so it is still posted.
                    if (edtComment.text.isNotEmpty()){
                        // Show the new comment in the list before the server answers
                        adapter.addComment(CommentDataItem(
                            creator = User(
                                name = getUserName(),
                                id = getUserID(),
                                currentProfileImageUrl = getUserImage()
                            ),
                            body = commentText
                        ))
                        // Each send creates and observes a new LiveData. Its response is only
                        // checked, and the list is not reloaded from it.
                        viewModel.addCommentsLivedata(getUserToken().toString(), arguments?.getInt("id") ?: 0, commentText).observe(viewLifecycleOwner){
                            it.isResponseValid()
                        }
                    }
                }
                viewModel.getComments(getUserToken().toString(), arguments?.getInt("id") ?: 0, page)
                // The scroll listener is attached only if a layout manager already exists at this
                // point, so this must come after setLinear.
                recyclerViewComments.layoutManager?.let { layoutManager ->
                    recyclerViewComments.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
                        override fun isLastPage(): Boolean {
                            // For example, after meta gives currentPage 5 and lastPage 5, no
                            // further pages are requested.
                            return lastPage == page
                        }

                        override fun isLoading(): Boolean {
                            return isLoading
                        }

                        override fun loadMoreItems() {
                            // The listener also calls this at the list's end while a page loads.
                            if (isLoading || isLastPage()) return
                            isLoading = true
                            viewModel.getComments(getUserToken().toString(), arguments?.getInt("id") ?: 0, page + 1)
                        }

                    })
                }
                viewModel.commentsLivedata.observe(viewLifecycleOwner){
                   // The flag turns false on both success and error, so after a failed page,
                   // scrolling to the end again asks for the same page.
                   isLoading = it.status == ApiStatus.LOADING
                    progress.isVisible= (it.status == ApiStatus.LOADING)

                    if (it.isResponseValid()){
                        (it.data as PostCommentsResponse?)?.meta?.let {
                            // Example: meta with currentPage 2 and lastPage 5 sets page to 2, so
                            // the next scroll asks for page 3. If meta is missing, both counters
                            // keep their old values.
                            page= it.currentPage
                            lastPage= it.lastPage
                        }
                        // Page 1 replaces the whole list, both on the first load and on the reload
                        // after a delete. Later pages are appended.
                        if (page == 1) {
                            adapter.setAll((it.data as PostCommentsResponse?)?.data)
                        } else {
                            adapter.addAll((it.data as PostCommentsResponse?)?.data)
                        }
                    }
                }
            }
        }
    }
}
