package com.calvemex.lite.ui.activity.room

import android.animation.ObjectAnimator
import android.view.View
import com.calvemex.lite.databinding.LayoutEnteringBannerBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/** Slides the entering banner in and out, then hides it and plays the next one. */
suspend fun RoomActivity.animateEnteringBanner(binding: LayoutEnteringBannerBinding, lastPosition: Ref.FloatRef) {
    // Slides in to width / 2.9; a 1080 px root gives a target of about 372 px.
    val viewAnimatorIn =
        ObjectAnimator.ofFloat(
            binding.relativeLayoutEnteringBanner,
            "translationX",
            (binding.root.width / 2.9).toFloat()
        )
    viewAnimatorIn.duration = 4000
    viewAnimatorIn.start()
    delay(2800)
    val viewAnimatorOut =
        ObjectAnimator.ofFloat(binding.relativeLayoutEnteringBanner, "translationX", ((binding.root.width * 3).toFloat()))
    viewAnimatorOut.duration = 4000
    viewAnimatorOut.start()
    delay(2800)
    // Restores the saved start position so the next banner slides in from the same place.
    binding.relativeLayoutEnteringBanner.translationX = lastPosition.element
    binding.relativeLayoutEnteringBanner.visibility = View.GONE
    // Chains to the next queued banner.
    playEnteringBanner(null)
}
