/*
 * Checks another user's profile screen end to end: it seeds users, a follow, a husband relation
 * and three gifts on the server through StandInServer, then reaches Sara's profile the way the app
 * does, from the signed-in user's followers list. The intent that the list row starts is the one
 * used to build ActivityUserProfile, so the check also covers the extras that the list passes
 * along. All data is seeded before any screen opens, so the screen's loads already see it. Each
 * screen reads the server asynchronously, so every on-screen value is polled with waitUntil rather
 * than read once. The later steps (follow, then chat) act on the same profile instance.
 */
package com.calvemex.lite.ui.activity.user_profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.ui.activity.chat.ChatActivity
import com.calvemex.lite.ui.fragment.profile.ProfileTab
import com.calvemex.lite.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J34 Another user's profile, opened from the followers list: CP, supporters, gifts, follow and chat. */
@RunWith(RobolectricTestRunner::class)
class ActivityUserProfileTest {

    /**
     * Reads the bearer token from the "meta" object of a user JSON in the shape that
     * StandInServer.newUser returns.
     */
    private fun token(user: JSONObject) = user.getJSONObject("meta").getString("token")
    private fun id(user: JSONObject) = user.getJSONObject("data").getInt("id")

    @Test
    fun showsTheirProfileAndFollowsAndChats() {
        // Omar and the other givers are given 10 diamonds each so that they can pay for the rose
        // they buy for Sara.
        val me = StandInServer.newUser("name" to "Me")
        val sara = StandInServer.newUser("name" to "Sara", "gender" to "female")
        val omar = StandInServer.newUser("name" to "Omar", "diamond" to 10)
        // Sara follows Me, and she is Me's only follower, so she is row 0 of the followers list
        // opened below.
        StandInServer.post("users/${id(me)}/follow", emptyMap(), token(sara))
        // The husband relation is what the userNameCP check further down expects to show as Omar.
        StandInServer.post("test/relations", mapOf("user_id" to id(sara), "peer_id" to id(omar), "type" to "husband"))
        // three users give Sara a rose each: three gifts on her wall
        val givers = listOf(omar) + (1..2).map { StandInServer.newUser("name" to "Giver $it", "diamond" to 10) }
        // Each of the three givers buys one unit of decoration 1 for Sara, which gives three
        // gifts; that is the count giftRecycler must reach.
        givers.forEach {
            StandInServer.post("decorations/1/buy-for-friend", mapOf("user_id" to id(it), "friend_id" to id(sara), "quantity" to 1), token(it))
        }

        // from the followers list of the Profile tab
        val tab = ProfileTab(me)
        // Opens the connections screen by tapping the followers label of the Profile tab.
        tab.open(R.id.tv_followers_txt, R.id.userConnectionsFragment)
        // The connections screen may hold more than one child list, so the followers list is
        // picked by its "users_status" argument, and the wait lasts until its view exists.
        waitUntil { tab.fragment()!!.childFragmentManager.fragments.any { it.arguments?.getString("users_status") == "followers" && it.view != null } }
        val list = tab.fragment()!!.childFragmentManager.fragments.first { it.arguments?.getString("users_status") == "followers" }.requireView()
        tab.item(R.id.recyclerView_user_followersAndFollowing, 0, list).performClick()
        val intent = shadowOf(tab.activity).nextStartedActivity
        // The row passes the user's id under "id", and it must be Sara's, not Me's.
        assertEquals(id(sara), intent.getIntExtra("id", 0))

        val profile = Robolectric.buildActivity(ActivityUserProfile::class.java, intent).setup().get()
        val name = profile.requireViewById<TextView>(R.id.userName)
        // The name, the CP, the supporters row and the gifts each load on their own, so each one
        // is polled separately.
        waitUntil { name.text.toString() == "Sara" }
        waitUntil { profile.requireViewById<TextView>(R.id.userNameCP).text.toString() == "Omar" }
        waitUntil { profile.requireViewById<View>(R.id.mostSupporters).visibility == View.VISIBLE }
        assertTrue(profile.requireViewById<TextView>(R.id.firstUser).text.startsWith("Omar"))
        waitUntil { (profile.requireViewById<RecyclerView>(R.id.giftRecycler).adapter?.itemCount ?: 0) == 3 }
        // my look is recorded among her visitors
        assertEquals(1, StandInServer.get("users/${id(sara)}/visitors", token(sara)).getJSONArray("data").length())

        // The button reads the follow text before any click, because Me does not follow Sara yet.
        val follow = profile.requireViewById<TextView>(R.id.follow)
        assertEquals(profile.getString(R.string.follow), follow.text.toString())
        follow.performClick()
        waitUntil { follow.text.toString() == profile.getString(R.string.following) }
        // The server must agree with the button: Sara's record as seen by Me now reports is_friend
        // true.
        assertTrue(StandInServer.get("users/${id(sara)}", token(me)).getJSONObject("data").getBoolean("is_friend"))

        profile.requireViewById<View>(R.id.chat).performClick()
        var chat: android.content.Intent? = null
        // An empty poll returns null, so a null result keeps the last intent seen; the loop ends
        // only when a ChatActivity intent has turned up.
        waitUntil {
            chat = shadowOf(profile).nextStartedActivity ?: chat
            chat?.component?.className == ChatActivity::class.java.name
        }
        assertEquals(id(sara), chat!!.getIntExtra("USER_ID", 0))
    }
}
