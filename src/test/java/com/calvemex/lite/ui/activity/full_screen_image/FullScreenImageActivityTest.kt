/*
 * Opens FullScreenImageActivity with an "image" URL built from server_url, waits for the image to
 * load, then drags it downward and expects the activity to finish. The drag is three touch events
 * sharing one down time.
 */
package com.calvemex.lite.ui.activity.full_screen_image

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.waitUntil
import com.github.toxa2033.ScaleImageView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J53 Full-screen image viewer: a profile image, shown full screen and closed by dragging it away. */
@RunWith(RobolectricTestRunner::class)
class FullScreenImageActivityTest {

    @Test
    fun showsTheImageAndClosesWhenDraggedAway() {
        val app = RuntimeEnvironment.getApplication()
        StandInServer.signIn(app, StandInServer.newUser())
        // trimEnd('/') keeps a single slash before the path whether or not server_url ends with
        // one.
        val image = app.getString(R.string.server_url).trimEnd('/') + "/static/avatar.png"
        // As a profile image row opens it.
        val intent = Intent(app, FullScreenImageActivity::class.java).putExtra("image", image)
        val activity = Robolectric.buildActivity(FullScreenImageActivity::class.java, intent).setup().get()
        val view = activity.requireViewById<ScaleImageView>(R.id.scaleImage)
        // The drag only means something once the drawable has loaded.
        waitUntil { view.drawable != null }

        val t = SystemClock.uptimeMillis()
        // The drag is 30% of the view's height; a 1000-pixel-tall view, for example, gives 300
        // pixels.
        val drag = view.height * 0.3f
        // Down, move and up share downTime t and are 50 ms apart, moving straight down from (10,
        // 10).
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10f, 10f + drag, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10f, 10f + drag, 0))
        // The activity must be finishing right after the finger lifts.
        assertTrue(activity.isFinishing)
    }
}
