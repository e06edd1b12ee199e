/*
 * Shows a games screen built from two banner lists that the view model fetches with the user
 * token. Items from the top list are stored by position, and five fixed game views each read one
 * position to open that item's action path in the game web view. The bottom list is handed to a
 * RecyclerView adapter, and tapping one of its items opens a full-screen web view with a back
 * button.
 */
package com.calvemex.lite.ui.fragment.home

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentGamesBinding
import com.calvemex.lite.network.data.BannerDataItem
import com.calvemex.lite.network.data.BannerResponse
import com.calvemex.lite.ui.activity.web_view.ActivityWebView
import com.calvemex.lite.ui.activity.web_view.WebviewForGameActivity
import com.calvemex.lite.ui.adapter.HomeGamesAdapter
import org.koin.android.ext.android.inject
import retrofit2.Response

class FragmentAllGames :
    BaseFragment<FragmentGamesBinding>(FragmentGamesBinding::inflate) {
     /**
      * Items are added in response order, so indices 0 to 4 belong to the wheel, tiger, shoot,
      * fish and monkey views.
      */
     private val topList = ArrayList< BannerDataItem?>()

    private val adapter = HomeGamesAdapter()
    private val viewModel: GamesViewModel by inject()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getGamesTop(getUserToken())
        viewModel.getGamesBottom(getUserToken())
        binding?.wheelGame?.setOnClickListener {
            // A tap does nothing until the top response has supplied enough items, or if the item
            // or its actionPath is null.
            if (topList.size > 0){
                topList[0]?.actionPath?.let { openGame(it) }
            }
        }

        binding?.tigerGame?.setOnClickListener {
            if (topList.size > 1){
                topList[1]?.actionPath?.let { openGame(it) }
            }
        }
        binding?.shootGame?.setOnClickListener {
            if (topList.size > 2){
                topList[2]?.actionPath?.let { openGame(it) }
            }
        }
        binding?.fishGame?.setOnClickListener {
            if (topList.size > 3){
                topList[3]?.actionPath?.let { openGame(it) }
            }
        }
        binding?.monkeyGame?.setOnClickListener {
            if (topList.size > 4){
                topList[4]?.actionPath?.let { openGame(it) }
            }
        }

        viewModel.gamesLiveDataTop.observe(viewLifecycleOwner) { response ->
            val apiResponse = response?.body() as? BannerResponse
            apiResponse?.data?.let {
                topList.addAll(it)
            }
        }

        binding?.let {
            it.recyclergame.adapter = adapter
            viewModel.gamesLiveData.observe(viewLifecycleOwner) { response ->
                val apiResponse = response?.body() as? BannerResponse
                adapter.setList(apiResponse?.data)
            }
        }
        // Both selection values pass straight through to newInstance.
        adapter.onItemSelected = { s, s1 ->
            context?.let {
                ActivityWebView.newInstance(
                    it,
                    s,
                    s1,
                    ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK
                )
            }
        }

    }

    fun openGame(url: String) {
        // The URL goes in the third argument, after an empty string.
        WebviewForGameActivity.newInstance(requireContext(),"",url)
    }
}
