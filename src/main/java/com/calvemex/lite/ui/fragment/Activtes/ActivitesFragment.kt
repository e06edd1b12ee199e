/*
 * Shows a list of activity banners and a button that opens an event-creation web page. When the
 * view is created it attaches the adapter and asks the injected view model to fetch banners with
 * the stored token. It then passes each result's banner list into the adapter.
 */
package com.calvemex.lite.ui.fragment.Activtes

import android.os.Bundle
import android.view.View
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentActivitesBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.network.data.ActiveBannerResponse
import com.calvemex.lite.ui.activity.web_view.ActivityWebView
import com.calvemex.lite.ui.adapter.ActiveHomeAdapter
import org.koin.android.ext.android.inject

class ActivitesFragment :
    BaseFragment<FragmentActivitesBinding>(FragmentActivitesBinding::inflate) {
    private val activeHomeAdapter by lazy { ActiveHomeAdapter() }
    private val viewModel : ActivityViewMode by inject()
    companion object {
        @JvmStatic
        fun newInstance() = ActivitesFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerRooms?.adapter=activeHomeAdapter
        // The fetch runs on every view creation, so the list reloads whenever the view is rebuilt.
        viewModel.getActivity(SharedHelper.getString(requireContext(), SharedHelper.TOKEN))

        // The page opens with no header but with a back control.
        binding?.addActive?.setOnClickListener{ v->
            ActivityWebView.newInstance(v.context,null,"https://app.example/app/create-event/",ActivityWebView.WEB_VIEW_TYPE.NO_HEADER_WITH_BACK)
        }

        viewModel.activityBanner.observe(viewLifecycleOwner) {
             it?.apply {

                 // If the result's data or its inner list is null, the adapter is not updated and
                 // keeps its previous list.
                 val data = data as ActiveBannerResponse?
                 data?.data?.let { it1 -> activeHomeAdapter.setList(it1) }
             }
        }

    }

}
