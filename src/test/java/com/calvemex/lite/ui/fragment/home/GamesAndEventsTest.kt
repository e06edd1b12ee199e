/*
 * Two Home-screen tests. One puts two events on StandInServer, one of them with a starts_at the
 * Events tab must not list, and checks that tapping the listed event joins its room. The other
 * opens the games destination and checks which activity and url each entry starts: the list row
 * opens ActivityWebView, and a top-game tile opens WebviewForGameActivity. Both read the started
 * intents from the Robolectric shadow of the activity.
 */
package com.calvemex.lite.ui.fragment.home

import android.view.View
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.ui.activity.home.clickRow
import com.calvemex.lite.ui.activity.home.id
import com.calvemex.lite.ui.activity.home.joinedRooms
import com.calvemex.lite.ui.activity.home.launchHome
import com.calvemex.lite.ui.activity.home.navController
import com.calvemex.lite.ui.activity.home.newRoom
import com.calvemex.lite.ui.activity.home.texts
import com.calvemex.lite.ui.activity.home.waitForText
import com.calvemex.lite.ui.activity.web_view.ActivityWebView
import com.calvemex.lite.ui.activity.web_view.WebviewForGameActivity
import com.calvemex.lite.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Uses the tall w480dp-h3000dp screen so the rows the tests look up by text are laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h3000dp")
class GamesAndEventsTest {

    /** J10 Events tab: the activity banners; a tap joins the event's room. */
    @Test
    fun eventsTabListsRunningEventsAndJoinsTheirRoom() {
        val host = StandInServer.newUser("name" to "Host")
        val partyUid = newRoom(host.id, "Party Hall")
        // No starts_at is given, so this is the event the tab is expected to list.
        StandInServer.post("test/events", mapOf("room_uid" to partyUid, "subject_name" to "Friday Party"))
        val old = newRoom(StandInServer.newUser("name" to "Late").id, "Old Hall")
        // Given a fixed earlier starts_at; the last check expects no "Past Party" text anywhere in
        // the window.
        StandInServer.post("test/events", mapOf("room_uid" to old, "subject_name" to "Past Party", "starts_at" to "2020-01-01T00:00:00Z"))

        val activity = launchHome(StandInServer.newUser("name" to "Guest"))
        activity.waitForText(activity.getString(R.string.activity)).performClick()
        clickRow(activity.waitForText("Friday Party"))
        assertEquals(partyUid, joinedRooms().last())
        assertTrue(activity.window.decorView.texts("Past Party").isEmpty())
    }

    /** J11 Games list: the five tiles open the game page, the list opens its web page. */
    @Test
    fun gamesTilesAndListOpenTheirPages() {
        val activity = launchHome(StandInServer.newUser("name" to "Player"))
        // The view tapped has the same id as the destination the wait below expects.
        activity.requireViewById<View>(R.id.fragmentAllGames).performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.fragmentAllGames }

        clickRow(activity.waitForText("Ludo"))
        // nextStartedActivity removes the intent from the queue, so the tile check later sees only
        // the tile's own start.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityWebView::class.java.name, page.component!!.className)
        assertEquals("https://games.example/ludo/", page.getStringExtra("url"))

        // The tiles answer once the top games have arrived.
        waitUntil {
            // Each poll taps the tile again, since a tap before the top games arrive starts
            // nothing; peek leaves the intent queued for the read below.
            activity.requireViewById<View>(R.id.tiger_game).performClick()
            shadowOf(activity).peekNextStartedActivity() != null
        }
        val game = shadowOf(activity).nextStartedActivity
        assertEquals(WebviewForGameActivity::class.java.name, game.component!!.className)
        assertEquals("https://games.example/tiger/", game.getStringExtra("url"))
    }
}
