/*
 * Gives a new MedalsUserAdapter on each invoke, usable wherever a no-argument factory is expected.
 */
package com.calvemex.lite.ui.activity.user_profile

import com.calvemex.lite.ui.adapter.MedalsUserAdapter

object MedalsUserAdapterProvider :  () -> MedalsUserAdapter{
    override fun invoke(): MedalsUserAdapter {
       return MedalsUserAdapter()
    }
}
