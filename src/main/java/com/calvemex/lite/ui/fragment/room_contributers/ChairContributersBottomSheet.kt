/*
 * Shows a bottom sheet listing the contributors of one chair, whose id newInstance stores in the
 * arguments. After layout, it wires up the adapter, requests contributors from the injected view
 * model with the user token and that id, and observes its live data to toggle progress and fill
 * the list. Taps in the adapter come back through onOpenProfile.
 */
package com.calvemex.lite.ui.fragment.room_contributers

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.BottomSheetChairContributersBinding
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.setLinear
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.TopPersonsResponse
import com.calvemex.lite.ui.adapter.RoomContributersAdapter
import org.koin.android.ext.android.inject

class ChairContributersBottomSheet : BaseBottomSheet<BottomSheetChairContributersBinding>(
    BottomSheetChairContributersBinding::inflate
),
    RoomContributersAdapter.UserInteractions {
    private val viewModel: RoomContributersViewModel by inject()

    companion object {
        // onViewCreated reads this id back under the same key, using -1 when the arguments are
        // missing.
        fun newInstance(chair: Int) = ChairContributersBottomSheet().apply {
            arguments = Bundle().apply {
                putInt("id", chair)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            root.post {
                val adapter = RoomContributersAdapter(this@ChairContributersBottomSheet)
                recyclerView.setLinear()
                recyclerView.adapter = adapter

                viewModel.getRoomContributers(getUserToken(), arguments?.getInt("id") ?: -1)
                viewModel.livedata.observe(viewLifecycleOwner, Observer {
                    /* For progress */
                    progress.isVisible = it.status == ApiStatus.LOADING

                    // Other statuses only change the progress visibility, so the list keeps its
                    // last contents.
                    if (it.status == ApiStatus.SUCCESS) {
                        if (isResponseValid(it)) {
                            val response = it.data as TopPersonsResponse?
                            adapter.setAll(response?.data)
                        }
                    }
                })
            }
        }
    }

    override fun onOpenProfile(id: Int) {
        // Does nothing if the sheet has no context, such as after it is detached.
        context?.let { ctx ->
            SocketEventsHelper.openProfile(ctx, id)
        }
    }
}
