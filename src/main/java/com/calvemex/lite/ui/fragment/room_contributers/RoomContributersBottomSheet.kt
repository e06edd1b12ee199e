/*
 * Shows a room's top contributors in a bottom sheet: the first three entries go into fixed header
 * slots, and whatever is left goes into a list. Once the view exists, setup is posted to the root
 * view. That setup attaches the adapter, asks the view model for contributors using userToken, and
 * observes its LiveData. Each emission toggles the spinner. On a valid success, the sheet resets
 * and refills the header, then hands the remaining entries to setAll. Taps on header slots and
 * adapter rows both end in onOpenProfile, which opens the profile through SocketEventsHelper.
 */
package com.calvemex.lite.ui.fragment.room_contributers

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.BottomSheetRoomContributersBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.prettyCount
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.setLinear
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.TopPersonsResponse
import com.calvemex.lite.ui.adapter.RoomContributersAdapter
import org.koin.android.ext.android.inject

/**
 * Implements the adapter's UserInteractions so list rows can call back into onOpenProfile.
 */
class RoomContributersBottomSheet : BaseBottomSheet<BottomSheetRoomContributersBinding>(
    BottomSheetRoomContributersBinding::inflate
) , RoomContributersAdapter.UserInteractions{

    companion object{
        /**
         * Takes no arguments; everything the sheet shows comes from the injected view model.
         */
        fun newInstance() : RoomContributersBottomSheet {
            return RoomContributersBottomSheet()
        }
    }

    /**
     * Resolved lazily through Koin on first access, which happens inside the posted setup block.
     */
    private val viewModel : RoomContributersViewModel by inject()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.root.post {
                // The adapter is attached to the RecyclerView before any data arrives, so results
                // always have a target.
                RoomContributersAdapter(this@RoomContributersBottomSheet).apply {
                    binding.recyclerView.setLinear()
                    binding.recyclerView.adapter = this
                    // The request is issued before observing. LiveData delivers its current value
                    // to a newly active observer, so an early result still reaches the observer.
                    viewModel.getRoomContributers(userToken.toString())
                    // Bound to viewLifecycleOwner, so updates stop once the sheet's view is
                    // destroyed.
                    viewModel.livedata.observe(viewLifecycleOwner){
                        // The spinner shows only for LOADING. Any other status hides it, and
                        // statuses other than SUCCESS change nothing else.
                        binding.progress.isVisible = it.status == ApiStatus.LOADING
                        if (it.status == ApiStatus.SUCCESS){
                            if (isResponseValid(it)){
                                // A null data value gives a null list, but data of another
                                // non-null type makes this cast throw.
                                val response = (it.data as TopPersonsResponse?)?.data
                                binding.apply {
                                    // All header views are hidden first, so slots filled by an
                                    // earlier emission disappear when a later list is shorter.
                                    tvUsername1.isVisible = false
                                    tvCoins1.isVisible = false
                                    ivLevel1.isVisible = false
                                    ivUserTop1.isVisible = false
                                    ivUserTop1Tag.isVisible = false

                                    tvUsername2.isVisible = false
                                    tvCoins2.isVisible = false
                                    ivLevel2.isVisible = false
                                    ivUserTop2.isVisible = false
                                    ivUserTop2Tag.isVisible = false

                                    tvUsername3.isVisible = false
                                    tvCoins3.isVisible = false
                                    ivLevel3.isVisible = false
                                    ivUserTop3.isVisible = false
                                    ivUserTop3Tag.isVisible = false

                                    // The top three contributors are shown in the header, the rest go to the list
                                    if ((response?.size ?: 0) > 0){
                                        tvCoins1.isVisible = true
                                        tvUsername1.isVisible = true
                                        ivLevel1.isVisible = true
                                        ivUserTop1.isVisible = true
                                        ivUserTop1Tag.isVisible = true
                                        // Index 0 is always read because each filled slot removes
                                        // its entry. With five entries, slots 1 to 3 take the
                                        // original entries 0, 1 and 2, leaving two for the list.
                                        val user = response?.get(0)
                                        tvUsername1.set(user?.name)
                                        ivLevel1.loadImage(user?.level?.icon, 200)
                                        // The profile image is loaded only when the entry itself
                                        // is non-null.
                                        user?.let { ivUserTop1.loadProfile(it) }
                                        tvCoins1.set(user?.score?.prettyCount())
                                        // The listener captures this slot's user. A null id makes
                                        // the tap do nothing.
                                        ivUserTop1.setOnClickListener {
                                            user?.id?.let { id -> onOpenProfile(id) }
                                        }
                                        tvUsername1.setOnClickListener {
                                            user?.id?.let { id -> onOpenProfile(id) }
                                        }
                                        // This removes from the response list itself, not from a
                                        // copy made here.
                                        response?.removeAt(0)
                                    }
                                    if ((response?.size ?: 0) > 0){
                                        tvCoins2.isVisible = true
                                        tvUsername2.isVisible = true
                                        ivLevel2.isVisible = true
                                        ivUserTop2.isVisible = true
                                        ivUserTop2Tag.isVisible = true
                                        val user = response?.get(0)
                                        tvUsername2.set(user?.name)
                                        ivLevel2.loadImage(user?.level?.icon, 200)
                                        user?.let { ivUserTop2.loadProfile(it) }

                                        tvCoins2.set(user?.score?.prettyCount())
                                        ivUserTop2.setOnClickListener {
                                            user?.id?.let { id -> onOpenProfile(id) }
                                        }
                                        tvUsername2.setOnClickListener {
                                            user?.id?.let { id -> onOpenProfile(id) }
                                        }
                                            response?.removeAt(0)
                                    }
                                    if ((response?.size ?: 0) > 0){
                                        tvCoins3.isVisible = true
                                        tvUsername3.isVisible = true
                                        ivLevel3.isVisible = true
                                        ivUserTop3.isVisible = true
                                        ivUserTop3Tag.isVisible = true
                                        val user = response?.get(0)
                                        tvUsername3.set(user?.name)
                                        ivLevel3.loadImage(user?.level?.icon, 200)
                                        user?.let { ivUserTop3.loadProfile(it) }
                                        tvCoins3.set(user?.score?.prettyCount())
                                        ivUserTop3.setOnClickListener {
                                            user?.id?.let { id -> onOpenProfile(id) }
                                        }
                                        tvUsername3.setOnClickListener {
                                            user?.id?.let { id -> onOpenProfile(id) }
                                        }
                                        response?.removeAt(0)
                                    }
                                }
                                // Receives what remains after up to three removals. With three or
                                // fewer entries that list is empty, and with no data it is null.
                                setAll(response)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onOpenProfile(id: Int) {
        // With no context, because the sheet is detached, the tap is ignored.
        context?.let { SocketEventsHelper.openProfile(it, id) }
    }
}
