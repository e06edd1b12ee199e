/*
 * Holds the All-tab test and a helper that pulls the tab's RoomsAdapter out of HomeActivity. The
 * test seeds StandInServer with an ordinary room, a followed owner's room, a fixed room and a
 * ludo-type room. It then launches Home as a viewer who follows one owner and checks the Trending
 * list, the banner slider, that key views on the first screen are shown whole, joining by row, the
 * Following chip and the ludo quick-join. Each join is read from joinedRooms().last().
 */
package com.calvemex.lite.ui.fragment.home

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.ui.activity.home.HomeActivity
import com.calvemex.lite.ui.activity.home.clickRow
import com.calvemex.lite.ui.activity.home.id
import com.calvemex.lite.ui.activity.home.joinedRooms
import com.calvemex.lite.ui.activity.home.launchHome
import com.calvemex.lite.ui.activity.home.newRoom
import com.calvemex.lite.ui.activity.home.texts
import com.calvemex.lite.ui.activity.home.token
import com.calvemex.lite.ui.activity.home.waitForText
import com.calvemex.lite.ui.adapter.RoomsAdapter
import com.calvemex.lite.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The All tab's adapter, as HomeAllFragment made it. */
internal fun HomeActivity.homeAllAdapter(): RoomsAdapter {
    // Searches every fragment in the activity, nested ones included, and throws
    // NoSuchElementException while no HomeAllFragment is attached, which HomeEmptyPathsTest relies
    // on while it waits.
    val all = allFragments(supportFragmentManager.fragments).first { it is HomeAllFragment }
    // adapter$delegate is the field Kotlin gives a property declared with by lazy; reading value
    // builds the adapter if it does not exist yet.
    val field = HomeAllFragment::class.java.getDeclaredField("adapter\$delegate").apply { isAccessible = true }
    return (field.get(all) as Lazy<*>).value as RoomsAdapter
}

/**
 * Depth-first: each fragment comes before its children, so an outer fragment is found before the
 * ones nested in it.
 */
private fun allFragments(list: List<Fragment>): List<Fragment> =
    list.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

/** J7 Browse rooms on the All tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class HomeAllFragmentTest {

    @Test
    fun showsBannersFixedAndTrendingRoomsSwitchesToFollowingAndJoins() {
        val owner = StandInServer.newUser("name" to "Owner")
        val friend = StandInServer.newUser("name" to "Friend")
        val trendUid = newRoom(owner.id, "Trend Room")
        val friendUid = newRoom(friend.id, "Friend Room")
        val pinnedUid = newRoom(StandInServer.newUser("name" to "Staff").id, "Pinned Room")
        // Marks the room as fixed, so it shows among the fixed rooms above the list.
        StandInServer.post("test/rooms/$pinnedUid/fixed", emptyMap())
        val ludoUid = newRoom(StandInServer.newUser("name" to "Gamer").id, "Ludo Room", "type" to "ludo")
        val viewer = StandInServer.newUser("name" to "Viewer")
        // The viewer follows Friend, the only followed owner, so Following should carry Friend
        // Room and not Trend Room.
        StandInServer.post("users/${friend.id}/follow", emptyMap(), viewer.token)

        val activity = launchHome(viewer)
        // Trending lists every room, with the banner slider and the fixed rooms above.
        activity.waitForText("Trend Room")
        activity.waitForText("Friend Room")
        activity.waitForText("Pinned Room")
        val slider = activity.window.decorView.requireViewById<ViewPager2>(R.id.viewPager2)!!
        assertEquals(3, slider.adapter!!.itemCount)
        // The first screen shows, whole, the banner, the chips with the Ludo tile and rooms with their names.
        val root = activity.window.decorView
        for (view in listOf(slider, root.requireViewById(R.id.chip_trend), root.requireViewById(R.id.ludo), activity.waitForText("Trend Room"), activity.waitForText("Friend Room"))) {
            // getGlobalVisibleRect is true only when part of the view is on screen, and a visible
            // height equal to the view's height means none of it is clipped; the w360dp-h760dp
            // qualifier sets the screen this is measured on.
            assertTrue(Rect().let { view.getGlobalVisibleRect(it) && it.height() == view.height })
        }

        clickRow(activity.waitForText("Trend Room"))
        assertEquals(trendUid, joinedRooms().last())

        // Following lists the rooms of the users the viewer follows.
        activity.window.decorView.requireViewById<View>(R.id.chip_following)!!.performClick()
        // Trend Room's owner is not followed, so its row leaving the window shows the Following
        // list has replaced Trending.
        waitUntil { activity.window.decorView.texts("Trend Room").isEmpty() }
        activity.waitForText("Friend Room")
        // The fixed row stays above the Following list, so Pinned Room can still be joined from
        // here.
        clickRow(activity.waitForText("Pinned Room"))
        assertEquals(pinnedUid, joinedRooms().last())

        // The game tile quick-joins the first room of that game.
        activity.window.decorView.requireViewById<View>(R.id.ludo)!!.performClick()
        waitUntil { joinedRooms().last() == ludoUid }
        // friendUid is never joined in this test, not even by the quick-join.
        assertTrue(friendUid !in joinedRooms())
    }
}
