/*
 * Gives a new MedalsAdapter on each invoke, usable wherever a no-argument factory is expected.
 */
package com.calvemex.lite.ui.activity.user_profile

import com.calvemex.lite.ui.adapter.MedalsAdapter

object MedalsAdapterProvider :  () -> MedalsAdapter{
    override fun invoke(): MedalsAdapter {
       return MedalsAdapter()
    }
}
