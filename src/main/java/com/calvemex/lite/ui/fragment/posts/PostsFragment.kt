/*
 * Shows a paged social feed with three tabs (suggestions, friends and the user's own posts) in one
 * RecyclerView whose adapter also carries a banner slider. Tab clicks, refreshes and scroll paging
 * ask a view model for a page. Observers on the view models' LiveData then feed the adapter, swap
 * the list for an empty view and copy the response's page numbers into currentPage and lastPage.
 * The selected tab is kept only in the views: friends when viewFriends has scaleX 1, my posts when
 * the myPosts label is white. loadApi and getType read the tab back from those views, so every
 * later request follows whatever they mark.
 */
package com.calvemex.lite.ui.fragment.posts

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentPostsBinding
import com.calvemex.lite.helper.PaginationScrollListener
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.ui.activity.full_screen_image.FullScreenImageActivity
import com.calvemex.lite.ui.adapter.PostsAllAdapterr
import com.calvemex.lite.ui.fragment.post_comments.FramentPostComments
import com.calvemex.lite.ui.fragment.profile.UserProfileImagesAndDiaryViewModel
import org.koin.android.ext.android.inject

/**
 * Acts as the adapter's PostInteraction, so taps on likes, deletes, follows, images and comments
 * come back to the override methods at the end of the class.
 */
class PostsFragment : BaseFragment<FragmentPostsBinding>(FragmentPostsBinding::inflate),
    PostsAllAdapterr.PostInteraction {
    /**
     * The list in viewModel's postsListLiveData also collects the my-posts pages fetched through
     * viewModelMyPosts.
     */
    private val viewModel by inject<PostsViewModel>()
    /**
     * Built with the fragment, so it outlives any one view; onViewCreated attaches it to each new
     * RecyclerView.
     */
    val adapter = PostsAllAdapterr(this)
    private val viewModelMyPosts by inject<UserProfileImagesAndDiaryViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // Setup runs in a posted message. setupObserver comes before setupLoading, so the
            // observers exist when the first request goes out.
            root.post {
                recyclerView.adapter = adapter
                setupObserver(adapter)
                setubBanners(adapter)
                setupLoading()
                setupPagination()
                // Refresh restarts the active tab from page 1; loadApi works out the tab from the
                // views, so this listener needs no tab of its own.
                swipeRefreshLayout.setOnRefreshListener {
                    currentPage = 1
                    loadApi()
                }


                ivAddPost.setOnClickListener {
                    (findNavController().navigate(R.id.postAMomentFragment))
                }

                tvSuggestion.setOnClickListener {
                    // Restarts from the first page of the suggestions feed.
                    currentPage = 1
                    viewModel.getPosts(getUserToken(), "suggestions", currentPage)
                    // Scale 0 makes getType report suggestions for later pages, and graying
                    // myPosts keeps loadApi off the my-posts branch.
                    binding?.viewFriends?.scaleX = 0F
                    binding?.tvSuggestion?.setTextSize(15F)
                    binding?.root?.getContext()?.let {
                        ContextCompat.getColor(
                            it,
                            R.color.white
                        )
                    }?.let {
                        binding?.tvSuggestion?.setTextColor(
                            it
                        )
                    }
                    binding?.myPosts?.setTextSize(13F)
                    binding?.root?.getContext()?.let {
                        ContextCompat.getColor(
                            it,
                            R.color.gray
                        )
                    }?.let {
                        binding?.myPosts?.setTextColor(
                            it
                        )
                    }
                    binding?.tvFriends?.setTextSize(13F)
                    binding?.root?.getContext()?.let {
                        ContextCompat.getColor(
                            it,
                            R.color.gray
                        )
                    }?.let {
                        binding?.tvFriends?.setTextColor(
                            it
                        )
                    }
                }
                binding?.tvFriends?.setOnClickListener {
                    // Empties both cached lists in place before the first friends page is
                    // requested; in-place changes do not notify the lists' observers.
                    viewModel.followerListLiveData.value?.clear()
                    viewModel.postsListLiveData.value?.clear()
                    currentPage = 1
                    viewModel.getFollowerPosts(
                        getUserToken(),
                        "friends",
                        currentPage
                    )
                    // An exact 1F is what getType checks to return friends on later pages and
                    // refreshes.
                    binding?.viewFriends?.scaleX = 1F
                    binding?.tvFriends?.setTextSize(15F)
                    binding?.root?.getContext()?.let {
                        ContextCompat.getColor(
                            it,
                            R.color.white
                        )
                    }?.let {
                        binding?.tvFriends?.setTextColor(
                            it
                        )
                    }

                    binding?.myPosts?.setTextSize(13F)
                    binding?.root?.getContext()?.let {
                        ContextCompat.getColor(
                            it,
                            R.color.gray
                        )
                    }?.let {
                        binding?.myPosts?.setTextColor(
                            it
                        )
                    }

                    binding?.tvSuggestion?.setTextSize(13F)
                    binding?.root?.getContext()?.let {
                        ContextCompat.getColor(
                            it,
                            R.color.gray
                        )
                    }?.let {
                        binding?.tvSuggestion?.setTextColor(
                            it
                        )
                    }
                }
                binding?.myPosts?.setOnClickListener {
                    // currentPageMypso is private and never reassigned in this class, so this
                    // always asks for page 1; later my-posts pages come through loadApi with
                    // currentPage.
                    viewModelMyPosts.getPostsBy(getUserToken(), getUserID(), currentPageMypso)
                    binding?.viewFriends?.scaleX = 0F
                    viewModel.followerListLiveData.value?.clear()
                    viewModel.postsListLiveData.value?.clear()
                    currentPage = 1
                    // With lastPage equal to currentPage, the scroll listener treats the list as
                    // complete until the response observer stores the real last page.
                    lastPage = 1
                    // The white label is what loadApi tests to take the my-posts branch.
                    binding?.myPosts?.setTextSize(15F)
                    binding?.root?.getContext()?.let {
                        ContextCompat.getColor(
                            it,
                            R.color.white
                        )
                    }?.let {
                        binding?.myPosts?.setTextColor(
                            it
                        )
                    }
                    binding?.tvSuggestion?.setTextSize(13F)
                    binding?.root?.getContext()?.let {
                        ContextCompat.getColor(
                            it,
                            R.color.gray
                        )
                    }?.let {
                        binding?.tvSuggestion?.setTextColor(
                            it
                        )
                    }
                    binding?.tvFriends?.setTextSize(13F)
                    binding?.root?.getContext()?.let {
                        ContextCompat.getColor(
                            it,
                            R.color.gray
                        )
                    }?.let {
                        binding?.tvFriends?.setTextColor(
                            it
                        )
                    }
                }
            }
        }
    }

    private fun setubBanners(adapter: PostsAllAdapterr) {
        // Requests banners once per view; each emission, including a null body, is passed on to
        // the adapter's slider.
        viewModel.getBanner(getUserToken())
        viewModel.bannersLivedata.observe(viewLifecycleOwner) {
            adapter.setSlider(it?.data)
        }
    }

    private fun setupPagination() {
        // No scroll listener is added if the RecyclerView has no layout manager at this point.
        binding?.recyclerView?.layoutManager?.let { it1 ->
            binding?.recyclerView?.addOnScrollListener(object :
                PaginationScrollListener(it1) {
                // Compares the page numbers the response observers copy from meta; after meta
                // currentPage 5 and lastPage 5, no further page is requested.
                override fun isLastPage(): Boolean
                    = currentPage == lastPage
                // Only the pull-to-refresh spinner counts as loading here; requests made through
                // loadApi do not set it.
                override fun isLoading(): Boolean
                    {
                        return binding?.swipeRefreshLayout?.isRefreshing == true
                    }

                override fun loadMoreItems() {
                    // The listener also calls this at the list's end on the last page; there is no
                    // next page then.
                    if (isLastPage()) return
                    // With meta currentPage 2 and lastPage 5, this requests page 3 for whichever
                    // tab loadApi detects.
                    currentPage++
                    loadApi()
                }
            })
        }
    }

    private fun setupLoading() {
        // currentPage lives on the fragment, so a rebuilt view whose fragment already moved past
        // page 1 skips this first load.
        if (currentPage == 1) {
            loadApi()
        }
    }

    /**
     * The page last requested or, after a response, the page its meta reports as current.
     */
    internal var currentPage = 1
    private var currentPageMypso = 1

    internal fun loadApi() {
        // A white "my posts" label means that tab is the selected one
        val colorInt = binding?.myPosts?.currentTextColor
        // Masks off the alpha byte and formats the RGB as six hex digits, so opaque white
        // 0xFFFFFFFF becomes #FFFFFF; the !! throws if the binding or the label is gone.
        val hexColor = String.format("#%06X", 0xFFFFFF and colorInt!!)
        when (hexColor) {
            "#FFFFFF" -> {
                // The "my posts" branch pages with currentPage, like the other tabs, and its
                // later pages add to the first.
                if (currentPage == 1) {
                    // Starting over empties the shared list, since the my-posts observer appends
                    // each page to it.
                    viewModel.followerListLiveData.value?.clear()
                    viewModel.postsListLiveData.value?.clear()
                }
                // The indicator shown here is closed by cancelLoading in the userPostsLiveData
                // observer, on success or on error.
                showLoading()
                viewModelMyPosts.getPostsBy(getUserToken(), getUserID(), currentPage)
            }

            else -> {
                // Suggestions and friends both page through getPosts here, with getType choosing
                // the feed, while a friends tab click uses getFollowerPosts for page 1.
                viewModel.getPosts(getUserToken(), getType(), currentPage)
            }
        }
    }

    private fun getType(): String {
        // The friends indicator is shown at full scale while that tab is selected
        return if (binding?.viewFriends?.scaleX == 1.0f) "friends" else "suggestions"
    }

    /**
     * The last page from the most recent response meta; when it equals currentPage, scrolling
     * loads nothing more.
     */
    internal var lastPage = 1

    private fun setupObserver(adapter: PostsAllAdapterr) {
        // Only a successful response stops the spinner here and copies its page numbers.
        viewModel.livedata.observe(viewLifecycleOwner) {
            if (it.status == ApiStatus.SUCCESS) {
                binding?.swipeRefreshLayout?.isRefreshing = false
                it.data?.let { data ->
                    currentPage = data.meta.currentPage
                    lastPage = data.meta.lastPage
                }
            }
        }
        // Unlike livedata, this stops the spinner for every status, then copies the page numbers
        // only on success.
        viewModel.FollowerResponse.observe(viewLifecycleOwner) {
            binding?.swipeRefreshLayout?.isRefreshing = false
            if (it?.status == ApiStatus.SUCCESS) {
                it.data?.let { data ->
                    currentPage = data.meta.currentPage
                    lastPage = data.meta.lastPage
                }
            }
        }
        // A null list keeps the RecyclerView visible rather than the empty view, because
        // null?.isEmpty() == true is false.
        viewModel.followerListLiveData.observe(viewLifecycleOwner) {
            adapter.setAll(it)
            if (it?.isEmpty() == true) {
                binding?.recyclerView?.visibility = View.GONE
                binding?.empty?.visibility = View.VISIBLE
            } else {
                binding?.empty?.visibility = View.GONE
                binding?.recyclerView?.visibility = View.VISIBLE
            }
        }

        var i = -1
        viewModel.postsListLiveData.observe(viewLifecycleOwner) { posts ->
            binding?.swipeRefreshLayout?.isRefreshing = false
            Log.d("rowan", "setupObserver  : " + (i + 1) + "  ")
            adapter.setAll(posts)
            if (posts?.isEmpty() == true) {
                binding?.recyclerView?.visibility = View.GONE
                binding?.empty?.visibility = View.VISIBLE
            } else {
                binding?.empty?.visibility = View.GONE
                binding?.recyclerView?.visibility = View.VISIBLE
            }
        }
        // Hides the list as soon as any status arrives; it is shown again only after a successful
        // page that is not empty.
        viewModelMyPosts.userPostsLiveData.observe(viewLifecycleOwner) {
            binding?.recyclerView?.visibility = View.GONE
            binding?.swipeRefreshLayout?.isRefreshing = false
            if (it?.status == ApiStatus.SUCCESS) {
                it.data?.let { data ->
                    currentPage = data.meta.currentPage
                    lastPage = data.meta.lastPage
                }
                cancelLoading()
                if (it.data?.data?.isEmpty() == true) {
                    binding?.recyclerView?.visibility = View.GONE
                    binding?.empty?.visibility = View.VISIBLE
                } else {
                    binding?.empty?.visibility = View.GONE
                    binding?.recyclerView?.visibility = View.VISIBLE
                }
                // Appends the page to the shared list in place, which does not notify
                // postsListLiveData observers, so the adapter is handed the whole list directly;
                // two pages of 10 posts leave 20 shown.
                it.data?.data?.let { posts -> viewModel.postsListLiveData.value?.addAll(posts) }
                adapter.setAll(viewModel.postsListLiveData.value)
            } else if (it?.status == ApiStatus.ERROR) {
                cancelLoading()
                binding?.empty?.visibility = View.VISIBLE
            }
        }
    }

    override fun addLike(id: Int, position: Int) {
        // The feed type is read from the friends indicator at tap time and sent with the post id
        // and adapter position.
        viewModel.addFav(getUserToken(), id, getType(), position)
    }

    override fun deletePost(id: Int, position: Int) {
        // runCatching discards exceptions raised while building or showing the dialog, such as
        // requireContext on a detached fragment; the button callback runs later, outside it.
        runCatching {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(getString(R.string.confirm_post_delete))
                .setPositiveButton(getString(R.string.delete)) { _, _ ->
                    showLoading()
                    // Each confirmation observes a new LiveData bound to the view lifecycle, and a
                    // non-null data is taken as success.
                    viewModel.deletePost(
                        SharedHelper.getString(requireContext(), SharedHelper.TOKEN), id
                    ).observe(viewLifecycleOwner) {
                        cancelLoading()
                        if (it.data != null) {
                            // postIndex is asked before removeAt changes the adapter's rows.
                            val index = adapter.postIndex(position)
                            adapter.removeAt(position)
                            if (viewModel.postsListLiveData.value?.size!! > 0)
                                // The list index is the adapter position less the banner row, so
                                // with a banner position 1 removes element 0. The !! throws if the
                                // list value is null.
                                viewModel.postsListLiveData.value?.removeAt(index)
                            // Clears the spinner in code; the refresh listener is not called.
                            binding?.swipeRefreshLayout?.isRefreshing = false
                        }
                    }
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .show()
        }
    }

    override fun followUser(id: Int, position: Int) {
        viewModel.followUser(getUserToken(), id, position)
    }

    override fun openImage(link: String) {
        // The link travels under the "image" extra; overridePendingTransition follows
        // startActivity so the slide animations apply to this switch.
        val intent = Intent(context, FullScreenImageActivity::class.java)
        intent.putExtra("image", link)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom)
    }

    override fun openComments(id: Int, position: Int) {
        // The bottom sheet receives the post id and its adapter position.
        showBottomSheet(FramentPostComments.newInstance(id, position))
    }
}
