/*
 * Gives a new MomentsProfileAdapter on each invoke call, usable wherever a no-argument factory
 * function is expected.
 */
package com.calvemex.lite.ui.activity.user_profile

import com.calvemex.lite.ui.adapter.MomentsProfileAdapter

object MomentsProfileAdapterProvider :  () -> MomentsProfileAdapter{
    override fun invoke(): MomentsProfileAdapter {
       return MomentsProfileAdapter()
    }
}
