/*
 * Gives a new ProfileImagesAdapter on each invoke, usable wherever a no-argument factory is
 * expected.
 */
package com.calvemex.lite.ui.activity.user_profile

import com.calvemex.lite.ui.adapter.ProfileImagesAdapter

object ProfileImagesAdapterProvider :  () -> ProfileImagesAdapter{
    override fun invoke(): ProfileImagesAdapter {
       return ProfileImagesAdapter()
    }
}
