/*
 * Shows one user's content in a single RecyclerView in one of three modes: paged posts in a
 * vertical list, paged received gifts in a four-column grid, or profile images in a three-column
 * grid. Each mode sends its request, installs its layout manager and adapter, then observes the
 * matching LiveData. In both paged modes the progress bar's visibility is the loading flag, and
 * the page counters are overwritten from the server's meta. Post callbacks open an image full
 * screen or the comments in a bottom sheet.
 */
package com.calvemex.lite.ui.fragment.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.UserProfileImagesAndDiaryFragmentBinding
import com.calvemex.lite.helper.PaginationScrollListener
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.DecorationsResponse
import com.calvemex.lite.network.data.PostsResponse
import com.calvemex.lite.network.data.UserByIDResponse
import com.calvemex.lite.ui.activity.full_screen_image.FullScreenImageActivity
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import com.calvemex.lite.ui.adapter.ImagesProfileAdapter
import com.calvemex.lite.ui.adapter.PostsAdapter
import com.calvemex.lite.ui.adapter.UserDecorationAdapter
import com.calvemex.lite.ui.fragment.post_comments.FramentPostComments
import com.calvemex.lite.ui.fragment.posts.PostsViewModel
import org.koin.android.ext.android.inject

private const val TAG = "UserProfileImagesAndDia"

class UserProfileImagesAndDiaryFragment : BaseFragment<UserProfileImagesAndDiaryFragmentBinding>(UserProfileImagesAndDiaryFragmentBinding::inflate),
    PostsAdapter.PostInteraction {
    /**
     * page and lastPage track the gift wall, and page_post and lastPage_post track posts. Example:
     * a reply with currentPage 1 and lastPage 3 lets scrolling ask for page 2, then 3; once 3
     * equals 3, paging stops.
     */
    var page = 1
    var lastPage = 1
    var page_post = 1
    var lastPage_post = 1
    private val viewModel by inject<UserProfileViewModel>()
    internal val userProfileImagesAndDiaryViewModele by inject<UserProfileImagesAndDiaryViewModel>()
    private val postsViewModel by inject<PostsViewModel>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun getUserPosts() {
        //data
        userProfileImagesAndDiaryViewModele.getPostsBy(userToken, userID, page_post)
        val postsAdapter = PostsAdapter(this@UserProfileImagesAndDiaryFragment)

        //setting recyclerview
        val layoutManager = LinearLayoutManager(context)
        binding?.recyclerViewUser?.layoutManager = layoutManager
        binding?.recyclerViewUser?.adapter = postsAdapter

        //observe data
        userProfileImagesAndDiaryViewModele.userPostsLiveData.observe(viewLifecycleOwner) { result ->
            binding?.progressBar?.visibility =
                if (result.status == ApiStatus.LOADING) View.VISIBLE else View.GONE

            if (isResponseValid(result)) {
                val postsResponse = result.data as PostsResponse?
                if (postsResponse != null) {
                    // Missing meta defaults both values to 1, so the reply replaces the list and
                    // paging stops.
                    page_post = postsResponse.meta?.currentPage ?: 1
                    lastPage_post = postsResponse.meta?.lastPage ?: 1
                    // An empty data list, on any page, shows txtEmpty and leaves the adapter
                    // unchanged.
                    if (postsResponse.data?.isNotEmpty() == true) {
                        // Page 1 replaces the adapter contents; later pages are appended.
                        if (page_post == 1) {
                            postsAdapter.setAll(postsResponse.data, true)
                        } else {
                            postsAdapter.addAll(postsResponse.data)
                        }
                    } else {
                        binding?.txtEmpty?.visibility = View.VISIBLE
                    }
                }
            }
        }
        //pagination
        binding?.recyclerViewUser?.itemAnimator = null
        // Reads back the layout manager just set, so the scroll listener measures the same one.
        binding?.recyclerViewUser?.layoutManager?.let { layout ->
            binding?.recyclerViewUser?.addOnScrollListener(object :
                PaginationScrollListener(layout) {
                override fun isLastPage(): Boolean {
                    return page_post == lastPage_post
                }

                override fun isLoading(): Boolean {
                    // No separate flag: loading means the progress bar is visible.
                    return binding?.progressBar?.visibility == View.VISIBLE
                }

                override fun loadMoreItems() {
                    if (isLoading() || isLastPage()) return
                    // Shown at once, so scroll callbacks that come before the LOADING emission
                    // return early instead of asking for the same page twice.
                    binding?.progressBar?.visibility = View.VISIBLE
                    // page follows the server's currentPage, so a failed page is asked for again.
                    userProfileImagesAndDiaryViewModele.getPostsBy(
                        userToken,
                        userID,
                        page_post + 1
                    )
                }
            })
        }
    }

    private fun getUserGiftWall() {
        // The same filter arguments are passed again in loadMoreItems, so later pages extend the
        // same list.
        userProfileImagesAndDiaryViewModele.getUserDecorations(
            userToken,
            userID,
            "gift",
            "received",
            page
        )
        // Built once for this call and captured by the observer, so each reply updates this
        // adapter.
        val decorationAdapter = UserDecorationAdapter(context)

        binding?.recyclerViewUser?.layoutManager = GridLayoutManager(context, 4)
        binding?.recyclerViewUser?.adapter = decorationAdapter

        //observe data
        userProfileImagesAndDiaryViewModele.decorationLiveData.observe(viewLifecycleOwner) { result ->
            binding?.progressBar?.visibility =
                if (result.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
            if (isResponseValid(result)) {
                val decorationData = result.data as DecorationsResponse?
                if (decorationData != null) {
                    page = decorationData.meta?.currentPage ?: 1
                    lastPage = decorationData.meta?.lastPage ?: 1
                    if (decorationData.data?.isNotEmpty() == true) {
                        if (page == 1) {
                            decorationAdapter.setAll(decorationData.data)
                        } else {
                            decorationAdapter.addAll(decorationData.data)
                        }
                    } else {
                        binding?.txtEmpty?.visibility = View.VISIBLE
                    }
                }
            }
        }
        //pagination
        binding?.recyclerViewUser?.itemAnimator = null
        binding?.recyclerViewUser?.layoutManager?.let { layout ->
            binding?.recyclerViewUser?.addOnScrollListener(object :
                PaginationScrollListener(layout) {
                override fun isLastPage(): Boolean {
                    return page == lastPage
                }

                override fun isLoading(): Boolean {
                    return binding?.progressBar?.visibility == View.VISIBLE
                }

                override fun loadMoreItems() {
                    if (isLoading() || isLastPage()) return
                    binding?.progressBar?.visibility = View.VISIBLE
                    // page follows the server's currentPage, so a failed page is asked for again.
                    userProfileImagesAndDiaryViewModele.getUserDecorations(
                        userToken,
                        userID,
                        "gift",
                        "received",
                        page + 1
                    )
                }
            })
        }
    }

    /**
     * Images are not paged: the whole list comes from the profile response.
     */
    private fun getUserImages() {
        //get data
        viewModel.getUserProfile(userToken, userID)

        val imagesProfileAdapter = ImagesProfileAdapter(userID, "images",null)

        binding?.recyclerViewUser?.layoutManager = GridLayoutManager(context, 3)
        binding?.recyclerViewUser?.adapter = imagesProfileAdapter

        //observe data
        viewModel.userLiveData.observe(viewLifecycleOwner) { result ->

            if (isResponseValid(result)) {
                val images = (result.data as UserByIDResponse?)?.data?.profileImages
                // A null or empty list shows txtEmpty instead of setting data.
                if (images?.isNotEmpty() == true) {
                    imagesProfileAdapter.setData(images)
                } else {
                    binding?.txtEmpty?.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * The link is passed as the "image" extra, and the transition animation is set right after the
     * activity starts.
     */
    override fun openImage(link:String) {
        val intent = Intent(context, FullScreenImageActivity::class.java)
        intent.putExtra("image", link)
        startActivity(intent)
        activity?.overridePendingTransition(R.anim.slide_up, R.anim.slide_bottom)
    }
    /**
     * Passes the post id and its list position on to the comments sheet.
     */
    override fun openComments(id: Int, position: Int) {
        val bottomSheetFragment = FramentPostComments.newInstance(id, position)
        showBottomSheet(bottomSheetFragment)
    }

    /**
     * Likes and follows from the posts list are accepted but have no effect in this fragment.
     */
    override fun addLike(id: Int, position: Int) {}
    override fun followUser(id: Int, position: Int) {}
}
