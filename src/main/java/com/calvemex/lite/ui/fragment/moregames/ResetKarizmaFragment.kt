/*
 * Shows a bottom sheet with two actions whose effect comes from the host through the two callback
 * properties, so a tap does nothing if its callback is unset. The stop button's label is chosen
 * once, from the current room's isKarizmaOpen flag, when the view is created.
 */
package com.calvemex.lite.ui.fragment.moregames

import android.os.Bundle
import android.util.Log
import android.view.View
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.KarizmaBottomSheetBinding
import com.calvemex.lite.helper.set
import com.calvemex.lite.services.RoomService

class ResetKarizmaFragment :
    BaseBottomSheet<KarizmaBottomSheetBinding>(KarizmaBottomSheetBinding::inflate) {

    var StopKarizma: (() -> Unit)? = null
    var ResetKarizma: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {

            // A missing room or a null flag counts as closed, so the label falls back to
            // open_karizma.
            if (RoomService.currentRoomLiveData?.value?.isKarizmaOpen==true){
                Log.d("tester", "RoomService $: true  ")
                stopKarizma.set( resources.getString( R.string.stop_karizma))
            }else{
                Log.d("tester", "RoomService $: false  ")
                stopKarizma.set( resources.getString( R.string.open_karizma))
            }

            // Reset runs its callback and then dismisses the sheet.
            resetKarizma.setOnClickListener {
               ResetKarizma?.invoke()
                dismiss()
            }
            stopKarizma.setOnClickListener {

                // These two logs bracket the callback to show whether it changed the flag; the
                // sheet stays open and its label is not refreshed.
                Log.d("tester", "ResetKarizmaFragment 1 $: ${ RoomService.currentRoomLiveData?.value?.isKarizmaOpen}  ")

                StopKarizma?.invoke()

                Log.d("tester", "ResetKarizmaFragment 2$: ${ RoomService.currentRoomLiveData?.value?.isKarizmaOpen}  ")


            }
        }

    }

}
