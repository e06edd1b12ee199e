/*
 * Runs the Inbox tab and the chat screens against StandInServer, including its socket. The first
 * test signs Alice in, starts RoomService so the app's socket connects, opens a chat with Bob, and
 * connects a second socket as Bob to send a message. It then checks the message row, Bob's read
 * receipt, the inbox row's unread count and last message, and that tapping the row reopens the
 * chat. The second test seeds a follow and two notices, then walks the requests, official and
 * system screens, following Carol back on the way. Both host the inbox through openInbox, and
 * stop() closes Bob's socket and the service after each test.
 */
package com.calvemex.lite.ui.fragment.inbox

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.activity.chat.ChatActivity
import com.calvemex.lite.waitUntil
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/** The Inbox tab: J46 conversations (with a message from a second socket client) and J47 requests and notices. */
@RunWith(RobolectricTestRunner::class)
class InboxFragmentTest {

    /**
     * The application context, used to sign in and to build the chat's launch intent.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Set only by the first test and kept nullable, so stop() skips what was never started.
     */
    private var roomService: ServiceController<RoomService>? = null
    private var bobSocket: Socket? = null

    @After
    fun stop() {
        // Bob's socket is closed before the service that holds the app's own connection is
        // destroyed.
        bobSocket?.disconnect()
        roomService?.destroy()
    }

    /** The inbox as the home graph hosts it: a NavHostFragment on the app's nav graph, at inboxFragment. */
    private fun openInbox(): Pair<AppCompatActivity, NavController> {
        // A plain AppCompatActivity hosts the inbox, so HomeActivity is not needed.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow adds the host at once, so its navController can be used on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        // The start destination is changed before the graph is assigned, because assigning a graph
        // navigates to its start destination.
        host.navController.graph = host.navController.navInflater.inflate(R.xml.nav_graph)
            .apply { setStartDestination(R.id.inboxFragment) }
        // Idling the main looper lets the inbox fragment create its view before callers look up
        // its RecyclerView.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to host.navController
    }

    /**
     * Reads the given view's text from each child the RecyclerView has laid out, so the result
     * mirrors the rows on screen, not the adapter's data.
     */
    private fun RecyclerView.texts(id: Int) =
        (0 until childCount).map { getChildAt(it).requireViewById<TextView>(id).text.toString() }

    @Test
    fun aMessageFromASecondSocketClientArrivesInTheOpenChatAndTheInboxUnreadCount() {
        val me = StandInServer.newUser("name" to "Alice")
        val bob = StandInServer.newUser("name" to "Bob", "gender" to "male")
        val bobId = bob.getJSONObject("data").getInt("id")
        StandInServer.signIn(context, me)
        roomService = Robolectric.buildService(RoomService::class.java).create()
        // Waits until RoomService reports its socket connected before the conversation and chat
        // are set up.
        waitUntil { RoomService.isSocketConnected == true }
        // Alice opens the conversation with Bob using her token; its uid keys the chat, Bob's
        // message and the read receipt.
        val uid = StandInServer.post("users/$bobId/conversations", emptyMap(), me.getJSONObject("meta").getString("token"))
            .getJSONObject("data").getString("uid")

        val chat = Robolectric.buildActivity(ChatActivity::class.java, Intent(context, ChatActivity::class.java)
            .putExtra("CONVERSATION", uid).putExtra("USER_ID", bobId)).setup().get()
        waitUntil { chat.requireViewById<TextView>(R.id.tv_name).text.toString() == "Bob" }

        // Bob's app: its own socket, as RoomService connects one
        val readReceipts = mutableListOf<JSONObject>()
        // Uses only the websocket transport and carries Bob's user_id in the query. forceNew gives
        // this client its own connection instead of sharing one with the app's socket in the same
        // process.
        bobSocket = IO.socket("http://127.0.0.1:${StandInServer.PORT}", IO.Options().apply {
            transports = arrayOf("websocket")
            query = "user_id=$bobId"
            forceNew = true
        }).apply {
            // The listener is set before connect, so no read event sent to Bob is missed; each one
            // is collected in readReceipts.
            on("one-to-room:message-read") { readReceipts.add(it[0] as JSONObject) }
            connect()
        }
        waitUntil { bobSocket!!.connected() }
        // The payload carries the conversation uid, a text type and value, and sender details
        // under meta; the chat row is checked for that sender name.
        bobSocket!!.emit("one-to-one:message-send", JSONObject().put("conversation", uid).put("type", "text")
            .put("value", "hi Alice").put("meta", JSONObject().put("sender_name", "Bob").put("sender_id", bobId)
                .put("sender_gender", "male").put("sender_image", "")))

        val messages = chat.requireViewById<RecyclerView>(R.id.recyclerView_messages)
        // Socket events arrive on other threads, so the rows and, below, the receipt list are
        // polled rather than checked once.
        waitUntil { messages.texts(R.id.tv_message) == listOf("hi Alice") }
        assertEquals(listOf("Bob"), messages.texts(R.id.tv_username))
        // the open chat sends the read receipt, which reaches Bob
        waitUntil { readReceipts.size == 1 }
        assertEquals(uid, readReceipts[0].getString("conversation"))

        val (home, _) = openInbox()
        val inbox = home.requireViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { inbox.childCount == 1 }
        val row = inbox.getChildAt(0)
        // The inbox row must show one unread message and make its counter visible.
        assertEquals("1", row.requireViewById<TextView>(R.id.tv_number_unread).text.toString())
        assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.tv_number_unread).visibility)
        assertEquals("Bob", row.requireViewById<TextView>(R.id.tv_username).text.toString())
        assertEquals("hi Alice", row.requireViewById<TextView>(R.id.tv_last_message).text.toString())

        row.performClick()
        val open = shadowOf(home).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, open.component!!.className)
        assertEquals(uid, open.getStringExtra("CONVERSATION"))
        // USER_ID is read as an int, with -1 if the extra is missing.
        assertEquals(bobId, open.getIntExtra("USER_ID", -1))
    }

    @Test
    fun followRequestsOfficialMessagesAndSystemNotices() {
        val me = StandInServer.newUser("name" to "Alice")
        val myId = me.getJSONObject("data").getInt("id")
        val myToken = me.getJSONObject("meta").getString("token")
        val carol = StandInServer.newUser("name" to "Carol")
        val carolId = carol.getJSONObject("data").getInt("id")
        // Carol follows Alice, which makes her a follow request in Alice's inbox.
        StandInServer.post("users/$myId/follow", emptyMap(), carol.getJSONObject("meta").getString("token"))
        // A medal notice should land in the official messages and a system notice in the system
        // list; the checks below read the description in the first and the title in the second.
        StandInServer.post("test/notifications", mapOf("kind" to "medal", "user_id" to myId, "title" to "Medal", "description" to "You won a medal"))
        StandInServer.post("test/notifications", mapOf("kind" to "system", "user_id" to myId, "title" to "Welcome", "description" to "House rules"))
        StandInServer.signIn(context, me)
        val (home, nav) = openInbox()

        // follow requests: Carol follows me; following her back takes her off the list
        home.requireViewById<View>(R.id.viewRequests).performClick()
        // Navigation happens on the click, so the destination is checked at once; the list loads
        // later and is waited for.
        assertEquals(R.id.followersRequestFragment, nav.currentDestination!!.id)
        waitUntil { home.requireViewById<View>(R.id.recyclerView_followers_requests) != null }
        val requests = home.requireViewById<RecyclerView>(R.id.recyclerView_followers_requests)
        waitUntil { requests.texts(R.id.tv_username) == listOf("Carol") }
        requests.getChildAt(0).requireViewById<View>(R.id.btn_follow).performClick()
        // Following back must remove Carol's row; the server is then queried directly to confirm
        // the list is empty and Carol is followed.
        waitUntil { requests.childCount == 0 }
        assertEquals(0, StandInServer.get("users/$myId/followers-not-following?page=1", myToken).getJSONArray("data").length())
        assertEquals(true, StandInServer.get("users/$carolId", myToken).getJSONObject("data").optBoolean("is_following"))

        // back returns to the inbox, so the next entry can be tapped.
        home.requireViewById<View>(R.id.back).performClick()
        waitUntil { home.requireViewById<View>(R.id.view_medan) != null }
        home.requireViewById<View>(R.id.view_medan).performClick()
        assertEquals(R.id.massegeMedanFragment, nav.currentDestination!!.id)
        waitUntil { home.requireViewById<View>(R.id.recycler) != null }
        val official = home.requireViewById<RecyclerView>(R.id.recycler)
        waitUntil { official.texts(R.id.body) == listOf("You won a medal") }

        home.requireViewById<View>(R.id.back).performClick()
        waitUntil { home.requireViewById<View>(R.id.view_system_messages) != null }
        home.requireViewById<View>(R.id.view_system_messages).performClick()
        assertEquals(R.id.systemMessagesFragment, nav.currentDestination!!.id)
        waitUntil { home.requireViewById<View>(R.id.recyclerView_system_messages) != null }
        val system = home.requireViewById<RecyclerView>(R.id.recyclerView_system_messages)
        waitUntil { system.texts(R.id.txt_message) == listOf("Welcome") }
    }
}
