/*
 * A bottom sheet for games. loadGames requests the list, and the observer on gamesLiveDataNew
 * passes the response body's data to a SliderAdapter. The adapter's callback hands each tapped
 * title and URL to BottomSheetBackgroundedWebView, shown as a second sheet.
 */
package com.calvemex.lite.ui.fragment.game

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.FragmentGamesInRoomAllBinding
import com.calvemex.lite.ui.activity.web_view.BottomSheetBackgroundedWebView
import com.calvemex.lite.ui.adapter.SliderAdapter
import com.calvemex.lite.ui.fragment.home.GamesViewModel
import org.koin.android.ext.android.inject

/**
 * The room's game center: lists every game; a tapped game link opens over the room.
 */
class ALLGamesInRoomFragment :
    BaseBottomSheet<FragmentGamesInRoomAllBinding>(FragmentGamesInRoomAllBinding::inflate) {

    private val viewModel: GamesViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = SliderAdapter { title: String, url: String ->
            showBottomSheet(BottomSheetBackgroundedWebView.newInstance(title, url))
        }
        binding?.gameRecycler?.apply {
            // A vertical, single-column list.
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // The request is made before observing. If the LiveData already holds a value, the
        // observer receives that value as soon as it attaches.
        viewModel.loadGames(userToken)
        // A failed request posts null, which leaves the list empty.
        viewModel.gamesLiveDataNew.observe(viewLifecycleOwner) { response ->
            adapter.setAll(response?.body()?.data)
        }
    }
}
