/*
 * An overlay that floats a heart up the screen each time a "HEARTS_RECEIVER" broadcast arrives
 * with a positive "id" extra. Each heart starts at the horizontal position passed to newInstance,
 * rises while drifting side to side for two seconds, then shrinks and is removed. The receiver is
 * registered after the view is posted and unregistered in onDestroy.
 */
package com.calvemex.lite.ui.activity.room.hearts

import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentHeartsAnimationBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class FragmentHeartsAnimation :
    BaseFragment<FragmentHeartsAnimationBinding>(FragmentHeartsAnimationBinding::inflate) {


    /**
     * Static start coordinates. The most recent newInstance call wins for every instance, and
     * playAnimate reads x as each heart's horizontal start.
     */
    companion object {
        private var x = -1f
        private var y = -1f
        fun newInstance(x: Float, y: Float): FragmentHeartsAnimation {
            this@Companion.x = x
            this@Companion.y = y
            return FragmentHeartsAnimation()
        }
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, p1: Intent?) {
            // A missing "id" extra reads as 0, which playAnimate ignores.
            if (p1 != null) playAnimate(p1.getIntExtra("id", 0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post {
            // With RECEIVER_NOT_EXPORTED, only broadcasts sent from inside the app reach this
            // receiver.
            view.context.registerReceiver(broadcastReceiver, IntentFilter("HEARTS_RECEIVER"), Context.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver was never registered, for example when the
        // fragment is destroyed before the posted registration runs. runCatching swallows that.
        runCatching { context?.unregisterReceiver(broadcastReceiver) }
    }

    private fun playAnimate(id: Int) {
        // IDs 2 to 8 get their own drawable. 1 and anything above 8 fall back to ic_heart1.
        if (id < 1) return
        val binding = binding ?: return
        lifecycleScope.launch {
            val icon = ImageView(context).apply {
                setImageResource(
                    when (id) {
                        2 -> com.calvemex.lite.R.drawable.ic_heart2
                        3 -> com.calvemex.lite.R.drawable.ic_heart3
                        4 -> com.calvemex.lite.R.drawable.ic_heart4
                        5 -> com.calvemex.lite.R.drawable.ic_heart5
                        6 -> com.calvemex.lite.R.drawable.ic_heart6
                        7 -> com.calvemex.lite.R.drawable.ic_heart7
                        8 -> com.calvemex.lite.R.drawable.ic_heart8
                        else -> com.calvemex.lite.R.drawable.ic_heart1
                    }
                )
                // These x and y are the ImageView's own properties. The start point is 230 px
                // above the bottom of the root, so a root 1000 px tall gives y = 770.
                x = FragmentHeartsAnimation.x
                y = binding.root.height.toFloat() - 230f
            }
            binding.root.addView(icon)

            // Set after addView because the layout params exist only once the view has a parent.
            // The size is 80 × 80 px.
            icon.layoutParams.width = 80
            icon.layoutParams.height = 80

            // Animates translationY from its current value to height / 2.4 over two seconds. A
            // root 1200 px tall gives 500.
            val endY1 = (binding.root.height / 2.4).toFloat()
            ObjectAnimator.ofFloat(
                icon,
                "translationY",
                endY1
            ).apply {
                duration = 2000
                start()
            }
            // Random.nextInt(-60, 60) yields -60 to 59. The first second drifts toward x plus that
            // offset, and the second second toward x minus a fresh offset.
            val endX1 = x + Random.nextInt(-60, 60)

            ObjectAnimator.ofFloat(
                icon,
                "translationX",
                endX1
            ).apply {
                duration = 1000;
                start()
            }
            // Suspends without blocking the main thread. lifecycleScope cancels the rest of the
            // sequence if the fragment is destroyed.
            delay(1000)

            val endX2 = x - Random.nextInt(-60, 60)
            ObjectAnimator.ofFloat(
                icon,
                "translationX",
                endX2
            ).apply {
                duration = 1000;
                start()
            }
            delay(1000)
            // After two seconds the heart shrinks to nothing over 150 ms. ViewPropertyAnimator
            // starts on its own, and the end action removes the view.
            icon.animate().apply {
                scaleX(0f).scaleY(
                    0f
                ).duration = 150
                withEndAction { binding.root.removeView(icon) }
            }

        }
    }

}
