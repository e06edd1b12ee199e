/*
 * Lets the user change the room background from two sources: a list of themes from the room
 * settings view model, and a paged list of owned "room_background" decorations from the "bag".
 * Tabs switch which adapter the single recycler view shows. Picking a theme calls updateTheme, and
 * picking an owned decoration calls setDefaultDecoration. On success, each path sends a room
 * update through the socket helper and dismisses the sheet. Tapping a decoration's icon opens an
 * image preview dialog.
 */
package com.calvemex.lite.ui.fragment.room_bk

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.DialogImagDialogBinding
import com.calvemex.lite.databinding.FragmentRoomBackgroundsBinding
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.Decoration
import com.calvemex.lite.ui.activity.room_settings.RoomSettingsViewModel
import com.calvemex.lite.ui.adapter.RoomThemesAdapter
import com.calvemex.lite.ui.adapter.StoreAdapter2
import com.calvemex.lite.ui.fragment.my_decorations.MyDecorationsViewModel
import com.calvemex.lite.ui.fragment.store.StoreViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class FragmentRoomBackgrounds :
    BaseBottomSheet<FragmentRoomBackgroundsBinding>(FragmentRoomBackgroundsBinding::inflate),
    RoomThemesAdapter.OnThemeSelected, TabLayout.OnTabSelectedListener, StoreAdapter2.ItemClicked {
    private val viewModel: RoomSettingsViewModel by inject()
    private val storeViewModel: StoreViewModel by inject()
    /**
     * Both adapters are created once per fragment instance, so switching tabs keeps already loaded
     * items instead of reloading them.
     */
    private val adapter = RoomThemesAdapter(this)
    private val myDecorationAdapter = StoreAdapter2(this)
    private val myDecorationsViewModel: MyDecorationsViewModel by inject()

    companion object {
        fun newInstance(): FragmentRoomBackgrounds {
            return FragmentRoomBackgrounds()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Setup is posted to the root view's queue, so it runs after onViewCreated returns.
            root.post {
                viewModel.getThemes(userToken)
                tabs.addOnTabSelectedListener(this@FragmentRoomBackgrounds)
                // The themes adapter is attached first to match the initially selected first tab,
                // because onTabSelected does not fire for that default selection.
                recyclerView.adapter = adapter

                // The spinner shows only while the status is LOADING. The list is replaced only
                // when isResponseValid passes, so a failed response leaves the previous items on
                // screen.
                viewModel.themesLiveData.observe(viewLifecycleOwner) {
                    progress.isVisible = it.status == ApiStatus.LOADING
                    if (isResponseValid(it))
                        adapter.setAll(it.data?.data)
                }

                // Decorations start loading here even while the themes tab is shown, and each
                // PagingData emission replaces the adapter's content.
                lifecycleScope.launch {
                    myDecorationsViewModel.getDecorations(
                        userToken,
                        "room_background",
                        "bag",
                        userID
                    ).collect {
                        myDecorationAdapter.submitData(it)
                    }
                }

                // Only decorations of type "room_background" with a non-null path open a preview;
                // other icon taps do nothing.
                myDecorationAdapter.onIconClicked = {
                    if (it.type == "room_background"){
                        it.path?.let { it1 -> showImage(requireContext(),it1) }
                    }
                }
            }
        }
    }

    override fun onThemeSelected(id: Int) {
        upDateTheme(id)
    }

    /**
     * Each call observes a new LiveData from updateTheme. The loading overlay follows every status
     * change, and the sheet closes only after a valid response has been broadcast to the room.
     */
    fun upDateTheme(id: Int) {
        viewModel.updateTheme(userToken, id).observe(viewLifecycleOwner) {
            if (it.status == ApiStatus.LOADING) showLoading() else cancelLoading()
            if (isResponseValid(it)) {
                context?.let { it1 -> SocketEventsHelper.sendRoomUpdate(it1) }
                dismiss()
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Do nothing
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    /**
     * Position 0 shows themes and position 1 shows owned decorations; any other position leaves
     * the current adapter in place.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if(binding?.tabs?.selectedTabPosition==0){
            binding?.recyclerView?.adapter = adapter
        }else if (binding?.tabs?.selectedTabPosition==1){
            binding?.recyclerView?.adapter = myDecorationAdapter
        }
    }

    /**
     * The adapter's purchase callback is used here to wear the chosen decoration.
     */
    override fun itemPurchase(id: Int) {
        setWear(id)
    }

    /**
     * The request is sent only when a stored user id exists, but the observer below is attached
     * either way.
     */
    fun setWear(decoration: Int) {
        SharedHelper.getInt(requireContext(), SharedHelper.ID)?.let { userId ->
            storeViewModel.setDefaultDecoration(
                SharedHelper.getString(requireContext(), SharedHelper.TOKEN),
                userId,
                decoration
            )
        }
        // Old observers are removed first, so repeated taps don't stack observers that would each
        // show a toast and dismiss.
        storeViewModel.setDecorationLivedat.removeObservers(viewLifecycleOwner)
        storeViewModel.setDecorationLivedat.observe(viewLifecycleOwner) {
            if (it?.status == ApiStatus.LOADING) {
                showLoading()
            } else {
                cancelLoading()
            }

            // Success is judged by non-null data rather than by isResponseValid.
            it?.data?.let {
                context?.let { it1 -> SocketEventsHelper.sendRoomUpdate(it1) }
                Toast.makeText(
                    requireContext(),"BackGround has been updated",
                    Toast.LENGTH_SHORT
                ).show()
                dismiss()
            }
        }
    }

    override fun changeImageFrame(decoration: Decoration) {

    }

    /**
     * The dialog uses a light 0.1 dim and a transparent window background. Any failure from show
     * is swallowed by runCatching, and the image still starts loading afterward.
     */
    private fun showImage(context: Context, imageUrl: String) {
        val dialog = Dialog(context)
        val dialogBinding = DialogImagDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)
        dialog.window?.apply {
            setDimAmount(0.1f)
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        runCatching {
            dialog.show()
        }
        dialogBinding.bkImage.loadImage(imageUrl)
    }
}
