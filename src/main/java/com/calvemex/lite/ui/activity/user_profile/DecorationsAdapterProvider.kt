/*
 * Hands out a new ImageTextAdapter on every invoke, usable as a factory function.
 */
package com.calvemex.lite.ui.activity.user_profile

import com.calvemex.lite.ui.adapter.ImageTextAdapter

object DecorationsAdapterProvider :  () -> ImageTextAdapter{
    override fun invoke(): ImageTextAdapter {
       return ImageTextAdapter()
    }
}
