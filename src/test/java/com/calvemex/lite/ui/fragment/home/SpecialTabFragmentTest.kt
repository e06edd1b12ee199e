/*
 * Checks the Special tab for a user who follows Pal and owns no room. The user sees Pal Room there
 * and joins it by tapping. The add button then leads to room creation, where the test picks the
 * Music subject, names the room and creates it. The test expects RoomActivity to start and reads
 * the user's room back from StandInServer to compare its name, subject and uid with the input and
 * the started intent.
 */
package com.calvemex.lite.ui.fragment.home

import android.view.View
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
import com.calvemex.lite.ui.activity.room.RoomActivity
import com.calvemex.lite.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J8 My room and followed rooms; creating a room when you have none. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h3000dp")
class SpecialTabFragmentTest {

    @Test
    fun listsFollowedRoomsAndCreatesYourRoom() {
        val friend = StandInServer.newUser("name" to "Pal")
        val palUid = newRoom(friend.id, "Pal Room")
        val me = StandInServer.newUser("name" to "Maker")
        // The new user follows Pal, which is what puts Pal Room on the Special tab.
        StandInServer.post("users/${friend.id}/follow", emptyMap(), me.token)

        val activity = launchHome(me)
        activity.waitForText(activity.getString(R.string.special)).performClick()
        clickRow(activity.waitForText("Pal Room"))
        assertEquals(palUid, joinedRooms().last())

        // With no room of your own, the add button opens room creation.
        activity.requireViewById<View>(R.id.add).performClick()
        // Maker owns no room, so add leads to createRoomFragment.
        waitUntil { activity.navController().currentDestination?.id == R.id.createRoomFragment }
        clickRow(activity.waitForText("Music"))
        activity.requireViewById<EditText>(R.id.edtGroupName).setText("Maker Hall")
        activity.requireViewById<View>(R.id.buttonCreate).performClick()

        // Creation is asynchronous; peek leaves the intent queued so the next line can take it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RoomActivity::class.java.name, started.component!!.className)
        val room = getJson("users/${me.id}/room", me.token).getJSONArray("data").getJSONObject(0)
        assertEquals("Maker Hall", room.getString("name"))
        assertEquals("Music", room.getJSONObject("subject").getString("name"))
        // The started RoomActivity gets the new room's uid under the "id" extra.
        assertEquals(room.getString("uid"), started.getStringExtra("id"))
    }
}
