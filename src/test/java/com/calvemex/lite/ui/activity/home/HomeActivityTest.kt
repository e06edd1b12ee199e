/*
 * Launches HomeActivity through launchHome for a new user. It checks that RoomService is started,
 * that the bottom bar has five items, and that clicking each item navigates to its destination and
 * selects it. The run ends on the home screen with its "discover" tab showing.
 */
package com.calvemex.lite.ui.activity.home

import android.view.View
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J6 Home shell. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Test
    fun hostsTheTopLevelScreensUnderTheBottomBarAndStartsTheRoomService() {
        val activity = launchHome(StandInServer.newUser("name" to "Shell"))
        val app = RuntimeEnvironment.getApplication()
        // The first service the application started must be RoomService.
        assertEquals(RoomService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        val bar = activity.requireViewById<BottomNavigationView>(R.id.bottom_app_bar)
        val controller = activity.navController()
        assertEquals(R.id.homeFragment, controller.currentDestination!!.id)
        // The list ends with homeFragment, so the loop returns home before the final text check.
        val tabs = listOf(R.id.fragmentAllGames, R.id.postsFragment, R.id.inboxFragment, R.id.profileFragment, R.id.homeFragment)
        assertEquals(5, bar.menu.size())
        for (tab in tabs) {
            activity.requireViewById<View>(tab).performClick()
            // Navigation may settle after the click, so the destination is polled before the
            // selected item is checked.
            waitUntil { controller.currentDestination!!.id == tab }
            assertEquals(tab, bar.selectedItemId)
        }
        // The home screen's tabs show.
        activity.waitForText(activity.getString(R.string.discover))
    }
}
