/*
 * A bottom sheet with three switches that turn the entering, gift and cover effects on or off.
 * Each switch starts from its stored boolean in SharedHelper. Each toggle saves the new value back
 * under the same key and then passes it to the host through changeCovers.
 */
package com.calvemex.lite.ui.fragment.moregames

import android.os.Bundle
import android.view.View

import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.EffectesControllerBinding
import com.calvemex.lite.helper.SharedHelper

class EffectsControllerdialog:BaseBottomSheet<EffectesControllerBinding>(EffectesControllerBinding::inflate) {
    companion object{
        fun newInstance():EffectsControllerdialog{
            return EffectsControllerdialog()
        }
    }
    /**
     * The host sets this callback. It receives only the new checked state, so the host cannot tell
     * which of the three switches changed. While it is null, toggles are only saved.
     */
    var changeCovers:((Boolean) -> Unit)?=null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The stored state is applied before the listener is attached, so restoring it neither
            // saves again nor fires changeCovers. Comparing with true leaves the switch off for
            // anything but a stored true, including null if the helper returns it.
            enteringEffect.isChecked = SharedHelper.getBoolean(requireContext(), SharedHelper.ENTERINGEFFECT) == true
            enteringEffect.setOnCheckedChangeListener { compoundButton, b ->
                SharedHelper.saveBoolean(requireContext(), SharedHelper.ENTERINGEFFECT, b)
                changeCovers?.invoke(b)
            }
            giftsEffect.isChecked = SharedHelper.getBoolean(requireContext(), SharedHelper.GIFTEFFECT) == true
            giftsEffect.setOnCheckedChangeListener { compoundButton, b ->
                SharedHelper.saveBoolean(requireContext(), SharedHelper.GIFTEFFECT, b)
                changeCovers?.invoke(b)
            }

            coverEffect.isChecked = SharedHelper.getBoolean(requireContext(), SharedHelper.COVEREFFECT) == true
            coverEffect.setOnCheckedChangeListener { compoundButton, b ->
                SharedHelper.saveBoolean(requireContext(), SharedHelper.COVEREFFECT, b)
                changeCovers?.invoke(b)
            }

        }
    }

}
