/*
 * Search screen: the user types a query and picks a tab, and SearchViewModel runs the search for
 * users or rooms. Its LiveData drives a progress bar and fills one of two lists. The tab is read
 * through getType both when a search is sent and when a result arrives, so a response is drawn as
 * users or rooms according to the tab selected at that moment. Taps on a user open the profile or
 * follow through the SearchAdapter callbacks, and a tap on a room joins it over the socket.
 */
package com.calvemex.lite.ui.fragment.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentSearchBinding
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.SearchAllResponse
import com.calvemex.lite.ui.activity.user_profile.ActivityUserProfile
import com.calvemex.lite.ui.adapter.SearchAdapter
import com.calvemex.lite.ui.adapter.SpecialAdapter
import org.koin.android.ext.android.inject

class FragmentSearch :
    BaseFragment<FragmentSearchBinding>(FragmentSearchBinding::inflate) , TabLayout.OnTabSelectedListener ,
    SearchAdapter.UserInteraction {

    private val viewModel: SearchViewModel by inject()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // One SearchAdapter is built per view and reused for every user result; passing this
            // wires its taps to openProfile and follow below.
            val adapter = SearchAdapter(this)
            it.tvCancel.setOnClickListener {
                findNavController().navigateUp()
            }

            // Returning true marks every editor action as handled, but only the search action
            // starts a query.
            it.edtSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.search(userToken, it.edtSearch.text.toString(), getType())
                }
                true
            }

            it.tabs.addOnTabSelectedListener(this)

            viewModel.liveData.observe(viewLifecycleOwner) { apiResult ->
                it.progress.visibility =
                    if (apiResult.status == ApiStatus.LOADING) View.VISIBLE else View.GONE


                // Nothing is redrawn unless the result is valid; the cast allows null data, which
                // reaches setAll as a null list.
                if (apiResult.isResponseValid()) {
                    val data = apiResult.data as SearchAllResponse?
                    if (getType() == "user") {
                        it.recyclerViewSearchResultRoom.visibility = View.GONE
                        it.recyclerViewSearchResult.visibility = View.VISIBLE

                        it.recyclerViewSearchResult.adapter = adapter
                        adapter.setAll(data?.data?.users)
                    } else {
                        it.recyclerViewSearchResultRoom.visibility = View.VISIBLE
                        it.recyclerViewSearchResult.visibility = View.GONE
                        // A new room adapter is created for each room result; rooms with a null
                        // uid are ignored on tap.
                        val specialAdapter = SpecialAdapter { room->
                            room.uid?.let{
                                SocketEventsHelper.joinRoom(requireContext(),it)
                            }
                        }
                        it.recyclerViewSearchResultRoom.adapter = specialAdapter
                        specialAdapter.setAll(data?.data?.rooms)
                    }

                }
            }
        }


    }

    // Maps the selected tab to the search type sent to the server
    private fun getType(): String {
        val selected = binding?.tabs?.selectedTabPosition

        // Position 0 gives "user" and 1 gives "rooms"; any other position, or a null binding,
        // gives an empty type.
        return if (selected == 0) {
            "user"
        } else if (selected == 1) {
            "rooms"
        } else {
            ""
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Switching tabs re-runs the current query for the new type, but only when the search box
        // holds some text.
        if (binding!=null && binding!!.edtSearch!=null && binding!!.edtSearch.text!=null && binding!!.edtSearch.text!!.isNotEmpty())
        viewModel.search(userToken, binding!!.edtSearch.text.toString(), getType())
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
    override fun openProfile(id: Int) {
        // The profile is opened only while the fragment has a context; the fade transition is
        // requested either way.
        context?.let { ActivityUserProfile.newInstance(it,id) }
        activity?.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out)
    }

    override fun follow(id: Int, position: Int) {
        // The list position is passed along with the user id.
        viewModel.followUser(userToken,id,position)
    }
}
