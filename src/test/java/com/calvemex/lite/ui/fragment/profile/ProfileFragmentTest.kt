/*
 * Tests the user's own Profile tab through ProfileTab. A second user follows the first on the
 * server, and the test waits until the followers text starts with the count before checking the
 * name, the uid, the bio, and that the agency search row shows. Clicking the level row must start
 * ActivityWebView with a url that ends in /levels.
 */
package com.calvemex.lite.ui.fragment.profile

import android.view.View
import android.widget.TextView
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.ui.activity.web_view.ActivityWebView
import com.calvemex.lite.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J33 Own profile: the Profile tab shows the user's stats, bio and level, and opens its links. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    @Test
    fun showsStatsAndOpensTheLevelPage() {
        val me = StandInServer.newUser("name" to "Mona", "bio" to "Hello there")
        val myId = me.getJSONObject("data").getInt("id")
        val fan = StandInServer.newUser("name" to "Fan")
        // The follow is posted with the second user's token against the first user's id.
        StandInServer.post("users/$myId/follow", emptyMap(), fan.getJSONObject("meta").getString("token"))

        val tab = ProfileTab(me)
        val followers = tab.view<TextView>(R.id.tv_followers_txt)
        // The followers text is the count, a space, and the followers string.
        waitUntil { followers.text.startsWith("1 ") }
        assertEquals("1 ${tab.activity.getString(R.string.followers)}", followers.text.toString())
        // The remaining fields are checked once clubLinear has become visible.
        waitUntil { tab.view<View>(R.id.clubLinear).visibility == View.VISIBLE }
        assertEquals("Mona", tab.view<TextView>(R.id.tv_username).text.toString())
        assertEquals(me.getJSONObject("data").getString("uid"), tab.view<TextView>(R.id.tv_uid).text.toString())
        assertEquals("Hello there", tab.view<TextView>(R.id.tv_bio).text.toString())
        // not in an agency: the agency search is offered
        assertEquals(View.VISIBLE, tab.view<View>(R.id.linear_check_name).visibility)

        tab.view<View>(R.id.lienar_level).performClick()
        // The shadow records the activity started by the click, so its class and url extra can be
        // checked.
        val started = shadowOf(tab.activity).nextStartedActivity
        assertEquals(ActivityWebView::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("url")!!.endsWith("/levels"))
    }
}
