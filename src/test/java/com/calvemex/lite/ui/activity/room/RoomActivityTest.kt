package com.calvemex.lite.ui.activity.room

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.activity.home.HomeActivity
import com.calvemex.lite.waitUntil
import com.dorrovik.voicechat.ui.activity.room.more.FragmentRoomMoreAdmin
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** J14–J17: joining a room from Home, its chairs, the own mic and the room chat. */
@RunWith(RobolectricTestRunner::class)
class RoomActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private var service: ServiceController<RoomService>? = null
    private val sockets = mutableListOf<Socket>()

    @After
    fun tearDown() {
        sockets.forEach { it.disconnect() }
        service?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun JSONObject.id() = getJSONObject("data").getInt("id")
    private fun JSONObject.token() = getJSONObject("meta").getString("token")

    private fun seedRoom(owner: JSONObject, password: String? = null): String =
        StandInServer.post("test/rooms", mapOf("owner_id" to owner.id(), "name" to "Evening talk", "password" to password))
            .getJSONObject("data").getString("uid")

    /** The room as the server holds it (GET rooms/{uid}). */
    private fun serverRoom(uid: String, as_: JSONObject): JSONObject {
        val connection = URL("http://127.0.0.1:${StandInServer.PORT}/rooms/$uid").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer ${as_.token()}")
        return JSONObject(connection.inputStream.bufferedReader().readText()).getJSONObject("data")
    }

    /** Another user's socket client in the room, as a second phone would be. */
    private fun otherClient(user: JSONObject, roomUid: String, events: MutableList<Pair<String, String>>): Socket {
        val options = IO.Options().apply {
            transports = arrayOf("websocket")
            query = "user_id=${user.id()}"
        }
        val socket = IO.socket("http://127.0.0.1:${StandInServer.PORT}", options)
        listOf("one-to-room:message-sent", "one-to-room:chairs-refreshed", "one-to-room:fill-chair-requested", "one-to-room:joined").forEach { name ->
            socket.on(name) { args -> synchronized(events) { events.add(name to args[0].toString()) } }
        }
        var joined = false
        socket.on(Socket.EVENT_CONNECT) { socket.emit("one-to-room:join", roomUid) }
        socket.on("one-to-room:room-info-updated") { joined = true }
        socket.connect()
        sockets.add(socket)
        waitUntil { joined }
        return socket
    }

    /**
     * Signs [user] in and opens Home, which starts RoomService; the service is run as the system
     * runs a started service, and listed as running.
     */
    private fun openHome(user: JSONObject): ActivityController<HomeActivity> {
        StandInServer.start()
        StandInServer.signIn(app, user)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val started = shadowOf(app).nextStartedService
        assertEquals(RoomService::class.java.name, started.component!!.className)
        service = Robolectric.buildService(RoomService::class.java, started).create().startCommand(0, 1)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(
            listOf(ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, RoomService::class.java) })
        )
        waitUntil { RoomService.isSocketConnected == true }
        return home
    }

    /** Taps the room as the home list does; answers the screen the join opens. */
    private fun enter(home: ActivityController<HomeActivity>, roomUid: String, password: String? = null): RoomActivity {
        SocketEventsHelper.joinRoom(home.get(), roomUid)
        if (password != null) confirmPassword(home.get(), password)
        waitRunning { shadowOf(home.get()).peekNextStartedActivity() != null }
        home.pause().stop()
        val room = Robolectric.buildActivity(RoomActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup().get()
        waitRunning { RoomService.chairsLiveData.value?.size == 10 && runCatching { chair(room, 1).isShown }.getOrDefault(false) }
        return room
    }

    /** waitUntil, with the main looper's clock running, for the app's delayed work (voice reports, retries). */
    private fun waitRunning(done: () -> Boolean) =
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun confirmPassword(activity: FragmentActivity, password: String) {
        waitUntil { (activity.supportFragmentManager.findFragmentByTag("room_password") as DialogFragment?)?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("room_password") as DialogFragment
        dialog.requireView().requireViewById<EditText>(R.id.edt_password).setText(password)
        waitUntil { dialog.requireView().requireViewById<View>(R.id.button_confirm).hasOnClickListeners() }
        dialog.requireView().requireViewById<View>(R.id.button_confirm).performClick()
    }

    /** The newest sheet or dialog of type T, once its view is up. */
    private inline fun <reified T : androidx.fragment.app.Fragment> shown(activity: FragmentActivity): T {
        waitUntil { activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()?.view != null }
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The chair of this order on the chairs fragment. */
    private fun chair(room: RoomActivity, order: Int): View =
        views(room.supportFragmentManager.findFragmentByTag("chairs")!!.requireView())
            .first { it.tag == order && it.requireViewById<View>(R.id.frameLayout) != null }

    private fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }

    private fun chatShows(room: RoomActivity, text: String) =
        texts(room.requireViewById(R.id.recyclerView_chat)).any { it.contains(text) }

    /** Taps a chair and one entry of its popup. */
    private fun chairAction(room: RoomActivity, order: Int, entry: Int) {
        chair(room, order).requireViewById<View>(R.id.frameLayout).performClick()
        val popup = shadowOf(app).latestPopupWindow
        popup.contentView.requireViewById<View>(entry).performClick()
    }

    private fun serverChair(uid: String, as_: JSONObject, order: Int): JSONObject =
        serverChairs(uid, as_).getJSONObject(order - 1)

    private fun serverChairs(uid: String, as_: JSONObject) =
        StandInServer.post("rooms/$uid/join", emptyMap(), as_.token()).getJSONArray("chairs")

    /** The row of the members sheet that shows [name]. */
    private fun memberRow(room: RoomActivity, name: String): View? =
        room.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments + it.childFragmentManager.fragments.flatMap { c -> c.childFragmentManager.fragments } }
            .mapNotNull { it.view }.flatMap { views(it) }.filterIsInstance<androidx.recyclerview.widget.RecyclerView>()
            .flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }
            .firstOrNull { row -> texts(row).contains(name) }

    private fun dialogOf(room: RoomActivity): View? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.requireViewById<View>(R.id.btn_accept)?.rootView

    @Test
    fun aWrongPasswordIsRefused() {
        val owner = StandInServer.newUser("name" to "Owner")
        val me = StandInServer.newUser("name" to "Listener")
        val uid = seedRoom(owner, password = "4321")
        val home = openHome(me)
        SocketEventsHelper.joinRoom(home.get(), uid)
        confirmPassword(home.get(), "9999")
        waitUntil { home.get().requireViewById<TextView>(R.id.message)?.text?.toString() == "The room password is wrong." }
        assertEquals(null, shadowOf(home.get()).nextStartedActivity)
        assertEquals(0, serverRoom(uid, me).getInt("participants_count"))
    }

}
