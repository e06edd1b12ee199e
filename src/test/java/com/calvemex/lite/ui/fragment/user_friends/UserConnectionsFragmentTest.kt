/*
 * Tests the connections screen with three users on StandInServer: Me and Friend follow each other,
 * and Fan follows Me. A socket for Friend joins a room so that the server reports Friend's
 * current_room_uid. The friends list's in-room button must then broadcast a ROOM_RECEIVER join for
 * that room. Back on the Profile tab, the followers list is opened and Fan is followed back, after
 * which the server must count two friends for Me. tabList finds each list page by its users_status
 * argument among the connections fragment's child fragments.
 */
package com.calvemex.lite.ui.fragment.user_friends

import android.view.View
import android.widget.TextView
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.ui.fragment.profile.ProfileFragment
import com.calvemex.lite.ui.fragment.profile.ProfileTab
import com.calvemex.lite.waitUntil
import io.socket.client.IO
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J36 Connections: the friends and followers lists, following back, and joining a friend's room. */
@RunWith(RobolectricTestRunner::class)
class UserConnectionsFragmentTest {

    /**
     * Each user JSON holds the token under "meta" and the numeric id under "data".
     */
    private fun token(user: JSONObject) = user.getJSONObject("meta").getString("token")
    private fun id(user: JSONObject) = user.getJSONObject("data").getInt("id")

    /** The list of one tab, once it shows. */
    private fun tabList(tab: ProfileTab, status: String): View {
        // Polls until a child fragment with this status exists and has a view; the lookup after
        // the wait then takes the first fragment with that status.
        waitUntil {
            tab.fragment()!!.childFragmentManager.fragments
                .any { it.arguments?.getString("users_status") == status && it.view != null }
        }
        return tab.fragment()!!.childFragmentManager.fragments
            .first { it.arguments?.getString("users_status") == status }.requireView()
    }

    @Test
    fun listsFriendsAndFollowersFollowsBackAndJoinsAFriendsRoom() {
        val me = StandInServer.newUser("name" to "Me")
        val friend = StandInServer.newUser("name" to "Friend")
        val fan = StandInServer.newUser("name" to "Fan")
        StandInServer.post("users/${id(friend)}/follow", emptyMap(), token(me))
        StandInServer.post("users/${id(me)}/follow", emptyMap(), token(friend))
        StandInServer.post("users/${id(me)}/follow", emptyMap(), token(fan))
        // the friend sits in their room
        val room = StandInServer.post("test/rooms", mapOf("owner_id" to id(friend))).getJSONObject("data").getString("uid")
        // The socket sends Friend's user_id in its query, and emitting one-to-room:join with the
        // room uid places Friend in the room; the wait below confirms this through the server.
        val socket = IO.socket("http://127.0.0.1:${StandInServer.PORT}", IO.Options().apply { query = "user_id=${id(friend)}" })
        socket.connect()
        socket.emit("one-to-room:join", room)
        waitUntil { StandInServer.get("users/${id(friend)}", token(me)).getJSONObject("data").optString("current_room_uid") == room }

        val tab = ProfileTab(me)
        // The finally block closes the socket however the block ends.
        try {
            tab.open(R.id.tv_friends_txt, R.id.userConnectionsFragment)
            val friends = tabList(tab, "friends")
            val row = tab.item(R.id.recyclerView_user_followersAndFollowing, 0, friends)
            assertEquals("Friend", row.requireViewById<TextView>(R.id.tv_username).text.toString())
            row.requireViewById<View>(R.id.btnInRoom).performClick()
            // Joining is sent as an app broadcast; the last ROOM_RECEIVER intent must carry
            // ACTION_JOIN and the room's uid.
            val join = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last { it.action == "ROOM_RECEIVER" }
            assertEquals("ACTION_JOIN", join.getStringExtra("ACTION_TYPE"))
            assertEquals(room, join.getStringExtra("ROOM_ID"))
        } finally {
            socket.disconnect()
        }

        // the followers tab: follow the fan back
        tab.activity.onBackPressedDispatcher.onBackPressed()
        // Back returns to ProfileFragment, and the followers row is clicked only after its
        // listener is set.
        waitUntil { tab.fragment() is ProfileFragment && tab.view<View>(R.id.tv_followers_txt).hasOnClickListeners() }
        tab.open(R.id.tv_followers_txt, R.id.userConnectionsFragment)
        val followers = tabList(tab, "followers")
        // both follow me: the friend, then the fan
        val fanRow = tab.item(R.id.recyclerView_user_followersAndFollowing, 1, followers)
        assertEquals("Fan", fanRow.requireViewById<TextView>(R.id.tv_username).text.toString())
        fanRow.requireViewById<View>(R.id.btn_follow).performClick()
        // Following back makes Fan a friend, so Me's friends count becomes 2: Friend and Fan.
        waitUntil { StandInServer.get("users/${id(fan)}", token(me)).getJSONObject("data").optBoolean("is_friend") }
        assertTrue(StandInServer.get("users/${id(me)}/stats", token(me)).getJSONObject("data").getInt("friends") == 2)
    }
}
