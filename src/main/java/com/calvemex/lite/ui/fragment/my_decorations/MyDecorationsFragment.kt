/*
 * Shows the user's owned decorations as a paged list with one tab per decoration kind, and lets
 * the user set one as default. The selected tab decides the type string from getType, and each tab
 * change runs loadFromApi, which clears the adapter and collects a new paging flow from the view
 * model. Picking an item calls the view model. The observed result then shows the server message
 * and reloads the current tab. Previews play only for frames and effects.
 */
package com.calvemex.lite.ui.fragment.my_decorations

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.google.android.material.tabs.TabLayout
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentMyDecorationsBinding
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.playEffectFullScreenSvga
import com.calvemex.lite.helper.playProfileFullScreenSvga
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.ui.adapter.StoreAdapter
import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MyDecorationsFragment : BaseFragment<FragmentMyDecorationsBinding>(FragmentMyDecorationsBinding::inflate)
    , StoreAdapter.OnItemClicked , TabLayout.OnTabSelectedListener{

    private val viewModel: MyDecorationsViewModel by inject()

    /**
     * The lazy adapter belongs to the fragment instance, so it outlives a recreated view and keeps
     * its registered listeners.
     */
    private val adapter: StoreAdapter by lazy { StoreAdapter(this) }

    private var loadJob: Job? = null

    /**
     * Holds the last default-decoration response already acted on. LiveData hands its latest value
     * to each new observer, so the identity check stops the same message and reload from
     * repeating.
     */
    private var handledDefaultResponse: Any? = null

    /**
     * Shows the progress bar only while the adapter's refresh load is in the Loading state.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = {
        getBinding()?.apply {
            progressBar.visibility = if (it.refresh == LoadState.Loading) View.VISIBLE else View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        getBinding()?.apply {

            setuptabs()

            // The back button, first load, adapter binding and observers run in a posted block on
            // the root view's queue, after the tabs are added.
            root.post {

            ivBack.setOnClickListener { findNavController().navigateUp() }

            ///////////////////////////////////////////////////
            //// load data
            loadFromApi()

            recyclerView.adapter = adapter

            //observer states
            setupObserver()
        }
      }
    }

     private fun setuptabs(){
        getBinding()?.tabs?.apply {
            addTab(newTab().setText(getString(R.string.frames)))
            addTab(newTab().setText(getString(R.string.effects)))
            addTab(newTab().setText(getString(R.string.room_frames)))
            addTab(newTab().setText(getString(R.string.chat_bubble)))
            addTab(newTab().setText(getString(R.string.enter_effects)))
            addOnTabSelectedListener(this@MyDecorationsFragment)
         }
    }


    private fun setupObserver(){

        // The listener is removed before it is added so the long-lived adapter never holds it
        // twice across view recreations.
        adapter.removeLoadStateListener(loadStateListener)
        adapter.addLoadStateListener(loadStateListener)

        viewModel.setDefaultDecorationLiveData
            .observe(viewLifecycleOwner) {
                if (isResponseValid(it) && it !== handledDefaultResponse) {
                    handledDefaultResponse = it
                    //message handle
                    displayServerMessageError(true, it.data?.meta?.message)
                    loadFromApi()
                }

                // The loading indicator follows every emitted status, including responses that
                // were already handled.
                if (it.status == ApiStatus.LOADING)
                    showLoading()
                else
                    cancelLoading()

            }

    }

    private fun loadFromApi(){
        // An empty page goes in first so the old tab's items disappear before the new type's data
        // arrives.
        adapter.submitData(lifecycle , PagingData.empty())
        adapter.setType(getType())
        // The earlier collection is cancelled so a slower flow for a previously selected tab
        // cannot overwrite the current list.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // runCatching keeps failures from the flow inside this coroutine.
            runCatching {
               viewModel.getDecorations(
                getUserToken(), getType(), "bag", getUserID()
                ).collect { adapter.submitData(lifecycle, it) }
            }
        }
    }

    private fun getType():String{
        getBinding()?.tabs?.apply {
            // Tab positions follow the order in setuptabs, so position 2 gives "room_frame". With
            // no tab selected (position -1) or no binding, the result is "".
            return when(selectedTabPosition){
                0 -> DECORATOIN_CASES.frame.name
                1 -> DECORATOIN_CASES.effect.name
                2 -> DECORATOIN_CASES.room_frame.name
                3 -> DECORATOIN_CASES.chat_box.name
                4 -> DECORATOIN_CASES.entering_effect.name
                else -> ""
            }
        }
        return ""
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onItemView(path: String) {
        // Only frame and effect items get a full-screen preview; the other types do nothing, as
        // does a missing context.
        if (getType() == DECORATOIN_CASES.frame.name)
            playProfileFullScreenSvga(context ?: return , path)
        else if (getType() == DECORATOIN_CASES.effect.name)
        playEffectFullScreenSvga(context ?: return , path)
    }

    override fun onItemBuy(id: Int) {
        // The outcome comes back through setDefaultDecorationLiveData, where setupObserver reloads
        // the list.
        viewModel.setDefaultDecoration(getUserToken() , getUserID() ,id)
    }

    /**
     * Every tab change reloads the list for the newly selected type.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) = loadFromApi()

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

}
