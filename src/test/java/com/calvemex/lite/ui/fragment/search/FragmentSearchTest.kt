/*
 * Checks search from the home screen. A user and that user's room are created on StandInServer
 * first; a second user then searches by the first user's uid, follows them from the user results,
 * switches to the room results and joins the room. The follow is checked by polling the server's
 * view of the star user with the searcher's token, and the join by the last entry of
 * joinedRooms().
 */
package com.calvemex.lite.ui.fragment.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.ui.activity.home.clickRow
import com.calvemex.lite.ui.activity.home.getJson
import com.calvemex.lite.ui.activity.home.id
import com.calvemex.lite.ui.activity.home.joinedRooms
import com.calvemex.lite.ui.activity.home.launchHome
import com.calvemex.lite.ui.activity.home.navController
import com.calvemex.lite.ui.activity.home.newRoom
import com.calvemex.lite.ui.activity.home.token
import com.calvemex.lite.ui.activity.home.waitForText
import com.calvemex.lite.waitUntil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J12 Search users and rooms; follow from the results. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h3000dp")
class FragmentSearchTest {

    @Test
    fun findsUsersToFollowAndRoomsToJoin() {
        val star = StandInServer.newUser("name" to "Zephyr Star")
        val roomUid = newRoom(star.id, "Zephyr Lounge")
        val me = StandInServer.newUser("name" to "Seeker")

        val activity = launchHome(me)
        // The search icon is clicked only after the home screen shows it.
        waitUntil { activity.requireViewById<View>(R.id.iv_search)?.isShown == true }
        activity.requireViewById<View>(R.id.iv_search).performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.fragmentSearch }

        val box = activity.requireViewById<EditText>(R.id.edt_search)
        // By the user's ID, which also finds the rooms of that ID.
        val uid = star.getJSONObject("data").getString("uid")
        box.setText(uid)
        // The search runs on the keyboard's search action, which this call sends as the IME would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        activity.waitForText("Zephyr Star")
        activity.requireViewById<View>(R.id.follow).performClick()
        // The server is polled with a new GET on each try until it reports that the searcher
        // follows the star user.
        waitUntil { getJson("users/${star.id}", me.token).getJSONObject("data").optBoolean("is_following") }

        // The users appeared on the default tab, and the room results are on tab index 1.
        activity.requireViewById<TabLayout>(R.id.tabs).let { it.selectTab(it.getTabAt(1)) }
        clickRow(activity.waitForText("Zephyr Lounge"))
        // The room joined last must be the one created for the star user at the start.
        assertEquals(roomUid, joinedRooms().last())
    }
}
