package com.calvemex.lite.ui.activity.room

import android.Manifest
import android.app.ActivityManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ImageView
import android.widget.TableRow
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calvemex.lite.LIST_EMOTIONS1
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.rot41Decrypt
import com.calvemex.lite.network.data.MESSAGE_TYPE
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.activity.BugReportActivity
import com.calvemex.lite.ui.activity.room_settings.RoomAdminsActivity
import com.calvemex.lite.ui.activity.room_settings.RoomBlacklistActivity
import com.calvemex.lite.ui.activity.room_settings.RoomSettingsActivity
import com.calvemex.lite.ui.fragment.room_bk.FragmentRoomBackgrounds
import com.calvemex.lite.ui.dialog.DialogRoomPassword
import com.calvemex.lite.ui.dialog.ImageCroppperDialog
import com.calvemex.lite.ui.activity.family_details.pickFromCamera
import com.calvemex.lite.ui.dialog.RoomTopicsDialog
import com.calvemex.lite.ui.activity.web_view.BottomSheetBackgroundedWebView
import com.calvemex.lite.ui.fragment.game.ALLGamesInRoomFragment
import com.calvemex.lite.ui.fragment.svga_player_fragment.SVGAPlayerFragment
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.calvemex.lite.ui.activity.home.HomeActivity
import com.calvemex.lite.ui.activity.room.chat.ChatFramgentInRoom
import com.calvemex.lite.ui.activity.room.chat.ChatInRoomFragment
import com.calvemex.lite.ui.activity.room.charge_gift.ChargeGiftBottomSheet
import com.calvemex.lite.ui.activity.room.gifts.FragmentSendGifts
import com.calvemex.lite.ui.activity.room.lucky.LuckyGameDialog
import com.calvemex.lite.ui.activity.room.more.FragmentRoomMore
import com.calvemex.lite.ui.activity.music.MusicPickerActivity
import com.calvemex.lite.services.AgoraPlayerServices
import com.calvemex.lite.ui.activity.room.pk_settings.PKGameBottomSheet
import com.calvemex.lite.ui.fragment.chairs.FragmentBaseChairsChallengePK
import com.calvemex.lite.ui.fragment.chairs.FragmentChairs5
import com.calvemex.lite.ui.fragment.chairs.FragmentChairsGames
import com.calvemex.lite.ui.activity.roomtype.RoomTypeBottomSheet
import com.calvemex.lite.ui.fragment.wallet.InAppPurchasesHelper
import com.calvemex.lite.ui.fragment.wallet.ResultStatus
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.calvemex.lite.ui.activity.room.hearts.FragmentHeartsAnimation
import com.calvemex.lite.ui.activity.room.sos_game.FragmentStartSosGame
import com.calvemex.lite.ui.fragment.emotion.GifIBottomFragment
import com.calvemex.lite.ui.fragment.moregames.LuckGameBottomSheet
import com.calvemex.lite.ui.fragment.moregames.ResetKarizmaFragment
import com.calvemex.lite.ui.fragment.room_contributers.ChairContributersBottomSheet
import com.calvemex.lite.ui.fragment.user_in_room.UserInRoomFragment
import com.calvemex.lite.waitUntil
import com.dorrovik.voicechat.ui.activity.room.more.FragmentRoomMoreAdmin
import com.dorrovik.voicechat.ui.fragment.live_message.LiveMessageDialog
import io.socket.client.IO
import io.socket.client.Socket
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import java.time.Duration

/** J14–J17: joining a room from Home, its chairs, the own mic and the room chat; J20 and on: the room's features. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class RoomActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private var service: ServiceController<RoomService>? = null
    private val sockets = mutableListOf<Socket>()
    private val screens = mutableListOf<ActivityController<*>>()

    /** Closes the screens too: RoomService's live data is static, and a screen left open would go on observing it in the next test. */
    @After
    fun tearDown() {
        sockets.forEach { it.disconnect() }
        screens.forEach { runCatching { it.pause().stop().destroy() } }
        service?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun JSONObject.id() = getJSONObject("data").getInt("id")
    private fun JSONObject.token() = getJSONObject("meta").getString("token")

    /** The user's diamonds as the server holds them. */
    private fun diamondsOf(user: JSONObject) = StandInServer.get("users/${user.id()}/account", user.token()).getJSONObject("data").getJSONObject("wallet").getInt("diamond")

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
        listOf(
            "one-to-room:message-sent", "one-to-room:emoji-sent", "one-to-room:game-sos-info-updated",
            "one-to-room:game-lucky-bags-loaded", "one-to-room:game-lucky-bags-used", "one-to-one:message-sent", "one-to-room:chairs-refreshed",
            "one-to-room:fill-chair-requested", "one-to-room:joined"
        ).forEach { name ->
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
        // The voice keys, stored decoded as a login stores them: the voice engine starts with them.
        val keys = StandInServer.get("credentials", user.token())
        SharedHelper.saveString(app, SharedHelper.APP_ID, rot41Decrypt(keys.getString("APP_ID")))
        SharedHelper.saveString(app, SharedHelper.SECKRET, rot41Decrypt(keys.getString("SECRET_KEY")))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().also { screens.add(it) }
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
        val room = Robolectric.buildActivity(RoomActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup().also { screens.add(it) }.get()
        // Chair 1 up, or in a game room the game's chairs.
        waitRunning {
            RoomService.chairsLiveData.value?.size == 10 &&
                (runCatching { chair(room, 1).isShown }.getOrDefault(false) || room.supportFragmentManager.findFragmentByTag("chairs")?.view?.isShown == true && RoomService.currentRoomLiveData.value?.roomType == "ludo")
        }
        return room
    }

    /** The owner, signed in, in a room of their own: answers the owner, the room's uid and its screen. */
    private fun ownerInOwnRoom(): Triple<JSONObject, String, RoomActivity> {
        val owner = StandInServer.newUser("name" to "Owner")
        val uid = seedRoom(owner)
        return Triple(owner, uid, enter(openHome(owner), uid))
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
    private inline fun <reified T : Fragment> shown(activity: FragmentActivity): T {
        waitUntil { fragments(activity.supportFragmentManager).filterIsInstance<T>().lastOrNull()?.view != null }
        return fragments(activity.supportFragmentManager).filterIsInstance<T>().last()
    }

    /** The fragments of [manager] and, in turn, of their own child managers (sheets open sheets). */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The chair of this order on the chairs fragment: the root of its layout_chair (frameLayout), which the app tags with the order. */
    private fun chair(room: RoomActivity, order: Int): View =
        views(room.supportFragmentManager.findFragmentByTag("chairs")!!.requireView())
            .first { it.tag == order }

    private fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }

    /** Whether the chat shows [text] on screen, where the app's own scrolling put it. */
    private fun chatShows(room: RoomActivity, text: String): Boolean = chatOnScreen(room).any { it.contains(text) }

    /** The texts that the chat shows whole within its area on the screen. */
    private fun chatOnScreen(room: RoomActivity): List<String> {
        val chat = room.requireViewById<RecyclerView>(R.id.recyclerView_chat)
        val area = Rect().also { chat.getGlobalVisibleRect(it) }
        return views(chat).filterIsInstance<TextView>()
            .filter { view -> view.isShown && Rect().let { view.getGlobalVisibleRect(it) && area.contains(it) && it.height() == view.height } }
            .map { it.text.toString() }
    }

    /** Taps a chair and one entry of its popup. */
    private fun chairAction(room: RoomActivity, order: Int, entry: Int) {
        chair(room, order).performClick()
        val popup = shadowOf(app).latestPopupWindow
        popup.contentView.requireViewById<View>(entry).performClick()
    }

    private fun serverChair(uid: String, as_: JSONObject, order: Int): JSONObject =
        serverChairs(uid, as_).getJSONObject(order - 1)

    private fun serverChairs(uid: String, as_: JSONObject) =
        StandInServer.post("rooms/$uid/join", emptyMap(), as_.token()).getJSONArray("chairs")

    @Test
    fun j14_joinsALockedRoomWithItsPasswordThenMinimisesAndLeaves() {
        val owner = StandInServer.newUser("name" to "Owner")
        val me = StandInServer.newUser("name" to "Listener")
        val uid = seedRoom(owner, password = "4321")
        val home = openHome(me)

        val room = enter(home, uid, password = "4321")
        waitUntil { room.requireViewById<TextView>(R.id.tv_room_name).text.toString() == "Evening talk" }
        waitUntil { serverRoom(uid, me).getInt("participants_count") == 1 }
        assertEquals(uid, RoomService.currentRoomLiveData.value?.uid)

        // Minimising closes the screen; the service stays in the room.
        room.requireViewById<View>(R.id.minimize).performClick()
        assertTrue(room.isFinishing)
        assertEquals(1, serverRoom(uid, me).getInt("participants_count"))

        // Tapping the same room again only reopens the screen; exit leaves the room on the server too.
        home.restart().resume()
        SocketEventsHelper.joinRoom(home.get(), uid)
        waitUntil { shadowOf(home.get()).peekNextStartedActivity() != null }
        val reopened = shadowOf(home.get()).nextStartedActivity
        assertFalse(reopened.getBooleanExtra("show-effects", true))
        home.pause().stop()
        val again = Robolectric.buildActivity(RoomActivity::class.java, reopened).setup().also { screens.add(it) }.get()
        again.onBackPressed()
        assertEquals(View.VISIBLE, again.requireViewById<View>(R.id.exit_room).visibility)
        again.requireViewById<View>(R.id.exit).performClick()
        waitUntil { serverRoom(uid, me).getInt("participants_count") == 0 }
        waitUntil { RoomService.currentRoomLiveData.value == null }
        assertTrue(again.isFinishing)
    }

    @Test
    fun j15_takesClosesOpensChairsAndInvitesAUser() {
        val owner = StandInServer.newUser("name" to "Owner")
        val guest = StandInServer.newUser("name" to "Guest")
        val uid = seedRoom(owner)
        val guestEvents = mutableListOf<Pair<String, String>>()
        otherClient(guest, uid, guestEvents)
        val room = enter(openHome(owner), uid)

        chairAction(room, 3, R.id.take)
        waitUntil { chair(room, 3).requireViewById<TextView>(R.id.username).text.toString() == "Owner" }
        assertEquals(owner.id().toString(), serverChair(uid, owner, 3).getString("user_id"))

        chairAction(room, 5, R.id.close)
        waitUntil { serverChair(uid, owner, 5).getBoolean("closed") }
        waitUntil { RoomService.chairsLiveData.value?.get(4)?.closed == true }
        chairAction(room, 5, R.id.open)
        waitUntil { !serverChair(uid, owner, 5).getBoolean("closed") }

        // Invite: the members sheet lists the guest; picking the guest sends the invitation (a pick
        // while the list refreshes its rows is dropped by the app, so it is picked until sent).
        chairAction(room, 4, R.id.invite)
        waitRunning { memberRow(room, "Guest") != null }
        waitRunning {
            memberRow(room, "Guest")?.performClick()
            synchronized(guestEvents) { guestEvents.any { it.first.endsWith("fill-chair-requested") && JSONObject(it.second).getString("chair") == "4" } }
        }
    }

    /** The row of the members sheet that shows [name]. */
    private fun memberRow(room: RoomActivity, name: String): View? =
        fragments(room.supportFragmentManager).mapNotNull { it.view }.flatMap { views(it) }.filterIsInstance<RecyclerView>().filter { it.parent !is ViewPager2 }
            .flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }
            .firstOrNull { row -> texts(row).contains(name) }

    @Test
    fun j15_acceptsAChairInvitation() {
        val owner = StandInServer.newUser("name" to "Owner")
        val me = StandInServer.newUser("name" to "Guest")
        val uid = seedRoom(owner)
        val room = enter(openHome(me), uid)

        // The owner (another phone) invites me to chair 4; the app asks, and accepting seats me.
        val events = mutableListOf<Pair<String, String>>()
        val ownerSocket = otherClient(owner, uid, events)
        ownerSocket.emit("one-to-room:fill-chair-request", JSONObject().put("room", uid).put("user_id", me.id()).put("chair_number", 4))
        waitUntil { room.supportFragmentManager.fragments.isNotEmpty() && dialogOf(room) != null }
        val dialog = dialogOf(room)!!
        dialog.requireViewById<View>(R.id.btn_accept).performClick()
        waitUntil { serverChair(uid, me, 4).optString("user_id") == me.id().toString() }
    }

    private fun dialogOf(room: RoomActivity): View? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.requireViewById<View>(R.id.btn_accept)?.rootView

    @Test
    fun j16_mutesTheOwnMicAndTheChairPulsesWhileSpeaking() {
        val (owner, uid, room) = ownerInOwnRoom()
        chairAction(room, 2, R.id.take)
        waitUntil { room.requireViewById<View>(R.id.iv_mic_).isShown }

        // Unmuted on a chair: the voice engine reports the own volume and the chair pulses.
        waitRunning { chair(room, 2).requireViewById<View>(R.id.pulsator).visibility == View.VISIBLE }

        room.requireViewById<View>(R.id.iv_mic_).performClick()
        waitUntil { serverChair(uid, owner, 2).getBoolean("muted") }
        waitUntil { chair(room, 2).requireViewById<View>(R.id.mic).isShown }
        assertEquals(
            R.drawable.ic_mic_close_theme_1,
            shadowOf(room.requireViewById<ImageView>(R.id.iv_mic_).drawable).createdFromResId
        )
    }

    @Test
    fun j17_sendsAndMentionsInTheChatThenTheAdminSwitchesMessagingOffAndClearsIt() {
        val owner = StandInServer.newUser("name" to "Owner")
        val uid = seedRoom(owner)
        val guestEvents = mutableListOf<Pair<String, String>>()
        val guest = otherClient(StandInServer.newUser("name" to "Guest"), uid, guestEvents)
        val room = enter(openHome(owner), uid)

        room.requireViewById<View>(R.id.tv_write_message).performClick()
        val sheet = shown<BottomSheetSendMessage>(room)
        sheet.requireView().requireViewById<EditText>(R.id.edt_send).setText("Hello room")
        sheet.requireView().requireViewById<View>(R.id.iv_send).performClick()
        waitRunning { chatShows(room, "Hello room") }
        waitUntil { synchronized(guestEvents) { guestEvents.any { it.first.endsWith("message-sent") && JSONObject(it.second).getString("text") == "Hello room" } } }

        // Two guests send seven lines: the app keeps the newest on screen, with at least four messages.
        val guest2 = otherClient(StandInServer.newUser("name" to "Second guest"), uid, mutableListOf())
        val lines = listOf("one apple", "two bees", "three cats", "four dogs", "five eels", "six figs", "seven goats")
        lines.forEachIndexed { i, line ->
            (if (i % 2 == 0) guest else guest2).emit("one-to-room:message-send", JSONObject().put("room", uid).put("text", line))
            waitRunning { chatShows(room, line) }
        }
        assertTrue(chatOnScreen(room).count { it in lines } >= 4)

        // A mention opens the sheet with the name filled in.
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        room.mention("Owner")
        val mention = shown<BottomSheetSendMessage>(room)
        assertTrue(mention.requireView().requireViewById<EditText>(R.id.edt_send).text.startsWith("@Owner"))
        mention.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        // The admin's more sheet: messaging off, then the chat cleared.
        room.requireViewById<View>(R.id.iv_games).performClick()
        val more = shown<FragmentRoomMoreAdmin>(room)
        waitUntil { more.requireView().requireViewById<View>(R.id.linear_CloseChat).hasOnClickListeners() }
        more.requireView().requireViewById<View>(R.id.linear_CloseChat).performClick()
        waitUntil { !serverRoom(uid, owner).getBoolean("messaging_active") }
        waitUntil { RoomService.currentRoomLiveData.value?.messagingActive == false }

        room.requireViewById<View>(R.id.iv_games).performClick()
        val more2 = shown<FragmentRoomMoreAdmin>(room)
        waitUntil { more2.requireView().requireViewById<View>(R.id.linear_chatClean).hasOnClickListeners() }
        more2.requireView().requireViewById<View>(R.id.linear_chatClean).performClick()
        waitRunning { !chatShows(room, "seven goats") }
    }

    /** The owner's room with the guest, another phone, seated on [chair]; answers the room's uid, the guest's socket and the owner's screen. */
    private fun withGuestOnChair(owner: JSONObject, guest: JSONObject, chair: Int, guestEvents: MutableList<Pair<String, String>>): Triple<String, Socket, RoomActivity> {
        val uid = seedRoom(owner)
        val socket = otherClient(guest, uid, guestEvents)
        socket.emit("one-to-room:fill-chair", JSONObject().put("room", uid).put("chair_number", chair))
        val room = enter(openHome(owner), uid)
        waitUntil { RoomService.chairsLiveData.value?.get(chair - 1)?.user_id == guest.id().toString() }
        return Triple(uid, socket, room)
    }

    /** The guest on chair 3 and the owner's gifts sheet open, with the guest selected. */
    private fun giftsForSeatedGuest(owner: JSONObject, guest: JSONObject, guestEvents: MutableList<Pair<String, String>>): Pair<RoomActivity, View> {
        val room = withGuestOnChair(owner, guest, 3, guestEvents).third
        room.requireViewById<View>(R.id.iv_gift).performClick()
        val sheet = shown<FragmentSendGifts>(room).requireView()
        waitRunning { sheet.requireViewById<RecyclerView>(R.id.recyclerView_members).childCount == 1 && giftCell(sheet, "Rose") != null }
        sheet.requireViewById<View>(R.id.iv_select_all).performClick()
        return room to sheet
    }

    /** A gift from a seated guest's card opens the gifts sheet with that guest chosen, and the rose goes to the guest. */
    @Test
    fun aGiftFromAGuestsCardGoesToThatGuest() {
        val owner = StandInServer.newUser("name" to "Owner", "diamond" to 50)
        val guest = StandInServer.newUser("name" to "Guest")
        val guestEvents = mutableListOf<Pair<String, String>>()
        val room = withGuestOnChair(owner, guest, 3, guestEvents).third
        SocketEventsHelper.openProfile(room, guest.id())
        shown<UserInRoomFragment>(room).requireView().requireViewById<View>(R.id.tv_gift).performClick()
        val sheet = shown<FragmentSendGifts>(room).requireView()
        waitRunning { sheet.requireViewById<RecyclerView>(R.id.recyclerView_members).childCount == 1 && giftCell(sheet, "Rose") != null }

        giftCell(sheet, "Rose")!!.performClick()
        sheet.requireViewById<View>(R.id.tv_send).performClick()
        waitUntil {
            synchronized(guestEvents) {
                guestEvents.any { (name, payload) -> name == "one-to-room:message-sent" && JSONObject(payload).let { it.getBoolean("is_gift") && it.getJSONObject("decoration").getString("name") == "Rose" } }
            }
        }
        assertEquals(40, diamondsOf(owner))
    }

    private fun giftCell(sheet: View, name: String): View? = views(sheet).firstOrNull { it.parent is TableRow && it.isShown && texts(it).contains(name) }

    /** J18 Gifts: a rose from the store goes to the seated guest; its price leaves the balance, and the room sees the gift. */
    @Test
    fun j18_aStoreGiftToTheSeatedGuestIsPaidAndShownInTheRoom() {
        val owner = StandInServer.newUser("name" to "Owner", "diamond" to 50)
        val guest = StandInServer.newUser("name" to "Guest")
        val guestEvents = mutableListOf<Pair<String, String>>()
        val (room, sheet) = giftsForSeatedGuest(owner, guest, guestEvents)
        val player = shown<SVGAPlayerFragment>(room).requireView() as SVGAImageView
        val played = AtomicBoolean()
        val appCallback = player.callback!!
        player.callback = object : SVGACallback by appCallback {
            override fun onFinished() = appCallback.onFinished().also { played.set(true) }
        }

        giftCell(sheet, "Rose")!!.performClick()
        sheet.requireViewById<View>(R.id.tv_send).performClick()
        waitUntil {
            synchronized(guestEvents) {
                guestEvents.any { (name, payload) -> name == "one-to-room:message-sent" && JSONObject(payload).let { it.getBoolean("is_gift") && it.getJSONObject("decoration").getString("name") == "Rose" } }
            }
        }
        assertEquals(40, diamondsOf(owner))
        // The gift's animation plays to its end in the room's player.
        waitUntil { played.get() }
        waitRunning { RoomService.chatLiveData.value!!.any { it.messageType == MESSAGE_TYPE.GIFT && it.senderUser?.name == "Owner" } }
        waitRunning { room.requireViewById<RecyclerView>(R.id.recycler_gifts).adapter!!.itemCount > 0 }
    }

    /** A gift beyond the balance: the server refuses the check, so nothing is paid or sent. */
    @Test
    fun aGiftBeyondTheBalanceIsRefused() {
        val owner = StandInServer.newUser("name" to "Owner", "diamond" to 50)
        val guestEvents = mutableListOf<Pair<String, String>>()
        val (_, sheet) = giftsForSeatedGuest(owner, StandInServer.newUser("name" to "Guest"), guestEvents)

        giftCell(sheet, "Castle")!!.performClick()
        // The message shows once, for three seconds, so each text it takes is kept.
        val messages = mutableListOf<String>()
        sheet.requireViewById<TextView>(R.id.message).doAfterTextChanged { messages.add(it.toString()) }
        sheet.requireViewById<View>(R.id.tv_send).performClick()
        waitRunning { "Not enough diamonds." in messages }
        assertEquals(50, diamondsOf(owner))
        assertFalse(synchronized(guestEvents) { guestEvents.any { it.first == "one-to-room:message-sent" } })
    }

    /**
     * J19 Buying diamonds in the room, from the gifts sheet's charge button. The store can't be
     * reached here, so a Play offer and a purchase reported through it stay unpaid; a paid
     * purchase, posted by the test's own call, is credited by the server.
     */
    @Test
    fun j19_theChargeSheetCreditsOnlyAPaidPurchase() {
        val owner = StandInServer.newUser("name" to "Owner", "diamond" to 50)
        val (room, sheet) = giftsForSeatedGuest(owner, StandInServer.newUser("name" to "Guest"), mutableListOf())

        sheet.requireViewById<View>(R.id.tv_charge).performClick()
        val charge = shown<ChargeGiftBottomSheet>(room)
        val offers = charge.requireView().requireViewById<RecyclerView>(R.id.recyclerViewDiamonds)
        waitRunning { offers.childCount == 3 }
        offers.getChildAt(0).requireViewById<View>(R.id.btn_price).performClick()
        val purchase = JSONObject().put("productId", "diamonds_100").put("purchaseState", 0).put("purchaseToken", "token-1").toString()
        charge.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), mutableListOf(Purchase(purchase, "signature")))
        waitRunning { charge.requireView().requireViewById<TextView>(R.id.message).text.toString() == "disconnected" }
        assertEquals(50, diamondsOf(owner))

        val helper = ChargeGiftBottomSheet::class.java.getDeclaredField("inAppPurchasesHelper").apply { isAccessible = true }.get(charge) as InAppPurchasesHelper
        // As the helper posts them: loading, then the purchase consumed.
        helper.purchaseLiveData.value = ResultStatus.OnLoading()
        helper.purchaseLiveData.value = ResultStatus.OnSuccess(purchase)
        waitRunning { diamondsOf(owner) == 150 }
    }

    /** J20 Emotions and dice: one picked in the sheet plays on the sender's chair; a roll reaches the room. */
    @Test
    fun j20_anEmotionFromTheSheetPlaysOnTheOwnChairAndTheDiceRollReachesTheRoom() {
        val owner = StandInServer.newUser("name" to "Owner")
        val uid = seedRoom(owner)
        val guestEvents = mutableListOf<Pair<String, String>>()
        otherClient(StandInServer.newUser("name" to "Guest"), uid, guestEvents)
        val room = enter(openHome(owner), uid)
        chairAction(room, 2, R.id.take)
        waitUntil { RoomService.chairsLiveData.value?.get(1)?.user_id == owner.id().toString() }

        room.requireViewById<View>(R.id.iv_emotion).performClick()
        val list = shown<GifIBottomFragment>(room).requireView().requireViewById<RecyclerView>(R.id.recycler)
        waitRunning { list.childCount > 0 }
        list.getChildAt(0).performClick()
        waitRunning { chair(room, 2).requireViewById<View>(R.id.gif).tag == LIST_EMOTIONS1[0] }

        room.requireViewById<View>(R.id.iv_games).performClick()
        shown<FragmentRoomMoreAdmin>(room).requireView().requireViewById<View>(R.id.diceGame).performClick()
        waitUntil {
            synchronized(guestEvents) {
                guestEvents.any { (name, payload) ->
                    name.endsWith("emoji-sent") && JSONObject(payload).let { it.getString("chair_number") == "2" && it.getInt("dice_number") in 1..6 }
                }
            }
        }
    }

    /** J21 Hearts: a sent heart flies on the hearts layer. (The disco image is a GIF view, whose native decoder has no build for the test JVM.) */
    @Test
    fun j21_aSentHeartFliesOnTheHeartsLayer() {
        val owner = StandInServer.newUser("name" to "Owner")
        val room = enter(openHome(owner), seedRoom(owner))

        val hearts = room.supportFragmentManager.fragments.filterIsInstance<FragmentHeartsAnimation>().single().requireView() as ViewGroup
        val before = hearts.childCount
        val flown = AtomicBoolean()
        hearts.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) = flown.set(true)
            override fun onChildViewRemoved(parent: View?, child: View?) {}
        })
        room.requireViewById<View>(R.id.iv_heart).performClick()
        waitRunning { flown.get() }
        // The heart leaves the layer once its flight ends.
        waitRunning { hearts.childCount == before }
    }

    /**
     * J21 Charisma: the owner turns the room's counter on from the more sheet; a gift to the
     * guest's chair counts on it, the chair's sheet names the giver, and a reset clears it.
     */
    @Test
    fun j21_theCharismaCounterCountsAChairsGiftsUntilTheOwnerResetsIt() {
        val owner = StandInServer.newUser("name" to "Owner")
        val guest = StandInServer.newUser("name" to "Guest")
        val (uid, _, room) = withGuestOnChair(owner, guest, 2, mutableListOf())
        assertFalse(RoomService.currentRoomLiveData.value!!.isKarizmaOpen == true)
        val openKarizmaSheet = {
            room.requireViewById<View>(R.id.iv_games).performClick()
            val more = shown<FragmentRoomMoreAdmin>(room).requireView()
            waitUntil { more.requireViewById<View>(R.id.linear_openKarizma).hasOnClickListeners() }
            more.requireViewById<View>(R.id.linear_openKarizma).performClick()
            shown<ResetKarizmaFragment>(room).requireView()
        }
        openKarizmaSheet().requireViewById<View>(R.id.stop_karizma).performClick()
        waitUntil { serverRoom(uid, owner).getBoolean("is_karizma_open") }
        waitRunning { RoomService.currentRoomLiveData.value?.isKarizmaOpen == true }

        otherClient(StandInServer.newUser("name" to "Giver"), uid, mutableListOf()).emit("one-to-room:message-send",
            JSONObject().put("room", uid).put("is_gift", true).put("decoration_id", 1).put("gift_count", 1).put("to_user", org.json.JSONArray().put(guest.id())))
        val badge = { chair(room, 2).requireViewById<TextView>(R.id.karizma) }
        waitRunning { badge().text.toString() == "10" }
        badge().performClick()
        val givers = shown<ChairContributersBottomSheet>(room)
        waitRunning { rowWith(givers.requireView(), "Giver") != null }
        givers.dismiss()
        shadowOf(Looper.getMainLooper()).idle()

        openKarizmaSheet().requireViewById<View>(R.id.reset_karizma).performClick()
        waitRunning { badge().text.toString() == "0" }
    }

    /** J22 SOS game: the owner stakes 10 diamonds on stone from the more sheet; a guest answers paper and wins. */
    @Test
    fun j22_anSosGameStartedFromTheSheetIsPlayedAndWon() {
        val owner = StandInServer.newUser("name" to "Owner", "diamond" to 50)
        val guest = StandInServer.newUser("name" to "Guest", "diamond" to 50)
        val uid = seedRoom(owner)
        val guestEvents = mutableListOf<Pair<String, String>>()
        val guestSocket = otherClient(guest, uid, guestEvents)
        val room = enter(openHome(owner), uid)

        room.requireViewById<View>(R.id.iv_games).performClick()
        shown<FragmentRoomMoreAdmin>(room).requireView().requireViewById<View>(R.id.linear_guess).performClick()
        val start = shown<FragmentStartSosGame>(room).requireView()
        start.requireViewById<View>(R.id.card_stone).performClick()
        start.requireViewById<View>(R.id.card_first_price).performClick()
        waitRunning {
            start.requireViewById<View>(R.id.btn_start_game).performClick()
            synchronized(guestEvents) { guestEvents.any { it.first.endsWith("game-sos-info-updated") } }
        }
        val game = synchronized(guestEvents) { JSONObject(guestEvents.last { it.first.endsWith("game-sos-info-updated") }.second) }
        assertEquals("#1", game.getString("selected_prize"))

        guestSocket.emit("one-to-room:game-sos-join", JSONObject().put("room", uid).put("id", game.getString("id")).put("player_2_bid", "paper"))
        waitRunning { RoomService.chatLiveData.value!!.any { it.isGame && it.gameFinish && it.winner == guest.id() } }
        assertEquals(40, diamondsOf(owner))
    }

    /**
     * J23 PK battle: the owner sets up a one-to-one PK of a minute from the room's more sheet; the
     * chairs turn into the two teams, the owner starts it, and a gift to the blue team's chair
     * counts for blue.
     */
    @Test
    fun j23_aPkSetUpFromTheMoreSheetStartsAndCountsAGiftForItsTeam() {
        val owner = StandInServer.newUser("name" to "Owner")
        val blue = StandInServer.newUser("name" to "Blue")
        val (uid, blueSocket, room) = withGuestOnChair(owner, blue, 2, mutableListOf())

        room.requireViewById<View>(R.id.iv_room_more).performClick()
        shown<FragmentRoomMore>(room).requireView().requireViewById<View>(R.id.tv_pk).performClick()
        val sheet = shown<PKGameBottomSheet>(room).requireView()
        sheet.requireViewById<View>(R.id.btn_one_to_one).performClick()
        sheet.requireViewById<View>(R.id.btn_1_minutes).performClick()
        sheet.requireViewById<View>(R.id.btn_start_game).performClick()
        // The battle's chairs, as the latest room info and PK update left them.
        val timer = { (room.supportFragmentManager.findFragmentByTag("chairs") as? FragmentBaseChairsChallengePK)?.view?.findViewById<TextView>(R.id.tv_timer) }
        waitRunning { timer()?.text == room.getString(R.string.start_game) }

        // The sheet's room update redraws the chairs once more, and a tap on the chairs it replaces
        // is lost with them, so the owner taps start until the PK runs.
        waitRunning {
            timer()?.takeIf { it.text == room.getString(R.string.start_game) }?.performClick()
            RoomService.pkMutableLiveData.value?.started == true && timer()?.text?.startsWith("00 : ") == true
        }
        blueSocket.emit("one-to-room:message-send", JSONObject().put("room", uid).put("is_gift", true).put("decoration_id", 1)
            .put("gift_count", 1).put("to_user", org.json.JSONArray().put(blue.id())))
        waitRunning { RoomService.pkMutableLiveData.value?.teams?.blue?.score == 10 }
        assertEquals(10, RoomService.pkMutableLiveData.value!!.trending!!.blue!![blue.id().toString()])
    }

    /** The owner's room with a guest listening on guestEvents, and the lucky bag sheet opened from the more sheet. */
    private fun luckyBagSheet(owner: JSONObject, guestEvents: MutableList<Pair<String, String>>): Pair<RoomActivity, View> {
        val uid = seedRoom(owner)
        otherClient(StandInServer.newUser("name" to "Guest"), uid, guestEvents)
        val room = enter(openHome(owner), uid)
        room.requireViewById<View>(R.id.iv_games).performClick()
        shown<FragmentRoomMoreAdmin>(room).requireView().requireViewById<View>(R.id.linear_lucky_bag).performClick()
        return room to shown<LuckGameBottomSheet>(room).requireView()
    }

    /** J24 Lucky bag: the owner puts 500 diamonds in 3 shares from the more sheet; the room gets the bag, and the owner's share is credited. */
    @Test
    fun j24_aLuckyBagFromTheSheetIsPaidAndLoadedInTheRoom() {
        val owner = StandInServer.newUser("name" to "Owner", "diamond" to 800)
        val guestEvents = mutableListOf<Pair<String, String>>()
        val (room, sheet) = luckyBagSheet(owner, guestEvents)
        sheet.requireViewById<View>(R.id.oneHundred).performClick()
        sheet.requireViewById<View>(R.id.Three).performClick()
        sheet.requireViewById<View>(R.id.startGame).performClick()

        waitUntil {
            synchronized(guestEvents) {
                guestEvents.any { (name, payload) -> name.endsWith("game-lucky-bags-loaded") && JSONObject(payload).let { it.getInt("amount") == 500 && it.getInt("quantity") == 3 } }
            }
        }
        waitRunning { RoomService.chatLiveData.value!!.any { it.messageType == MESSAGE_TYPE.LUCKY && it.senderUser?.name == "Owner" } }
        assertEquals(300, diamondsOf(owner))

        // The room's lucky bag opens a share, at most a third of 500; the room hears what is left.
        room.requireViewById<View>(R.id.luckyGame).performClick()
        val dialog = shown<LuckyGameDialog>(room)
        dialog.requireView().requireViewById<View>(R.id.open).performClick()
        val share = dialog.numberOfCoins!!.toInt()
        assertTrue(share in 0 until 500 / 3)
        waitRunning { diamondsOf(owner) == 300 + share }
        waitUntil {
            synchronized(guestEvents) {
                guestEvents.any { (name, payload) -> name.endsWith("game-lucky-bags-used") && JSONObject(payload).let { it.getInt("amount") == 500 - share && it.getInt("quantity") == 2 } }
            }
        }
    }

    /** A Global lucky bag sends the bag count its label shows (50 by default), not My Room's 3. */
    @Test
    fun aGlobalLuckyBagSendsTheBagCountItsLabelShows() {
        val owner = StandInServer.newUser("name" to "Owner", "diamond" to 10000)
        val guestEvents = mutableListOf<Pair<String, String>>()
        val (room, sheet) = luckyBagSheet(owner, guestEvents)
        sheet.requireViewById<View>(R.id.lucky_for_rooms).performClick()
        assertEquals("50", sheet.requireViewById<TextView>(R.id.Three).text.toString())
        sheet.requireViewById<View>(R.id.startGame).performClick()

        waitUntil {
            synchronized(guestEvents) {
                guestEvents.any { (name, payload) -> name.endsWith("game-lucky-bags-loaded") && JSONObject(payload).let { it.getInt("amount") == 10000 && it.getInt("quantity") == 50 } }
            }
        }
    }

    /** The phone's audio, as MediaStore lists it: one song. */
    class PhoneAudio : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA))
                .apply { addRow(arrayOf("Evening song", "The Band", "180000", "/sdcard/Music/evening.mp3")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * J25 Room music: from the more sheet the owner adds a song of the phone to the room's list,
     * plays it into the room, and pauses it from the player.
     */
    @Test
    fun j25_aSongAddedFromThePhonePlaysInTheRoomAndPauses() {
        Robolectric.setupContentProvider(PhoneAudio::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val owner = StandInServer.newUser("name" to "Owner")
        val room = enter(openHome(owner), seedRoom(owner))

        room.requireViewById<View>(R.id.iv_room_more).performClick()
        shown<FragmentRoomMore>(room).requireView().requireViewById<View>(R.id.tv_music).performClick()
        val list = Robolectric.buildActivity(MusicPickerActivity::class.java, shadowOf(room).nextStartedActivity).setup().also { screens.add(it) }.get()
        list.requireViewById<View>(R.id.tv_load).performClick()
        val phone = Robolectric.buildActivity(MusicPickerActivity::class.java, shadowOf(list).nextStartedActivity).setup().also { screens.add(it) }.get()
        waitRunning { rowWith(phone.requireViewById(R.id.recyclerView), "Evening song") != null }
        rowWith(phone.requireViewById(R.id.recyclerView), "Evening song")!!.requireViewById<View>(R.id.btn_add).performClick()
        phone.finish()

        waitRunning { rowWith(list.requireViewById(R.id.recyclerView), "Evening song") != null }
        rowWith(list.requireViewById(R.id.recyclerView), "Evening song")!!.requireViewById<View>(R.id.rootView).performClick()
        waitRunning { AgoraPlayerServices.isResumed == true }
        assertTrue(list.isFinishing)

        room.requireViewById<View>(R.id.iv_music_player).performClick()
        val player = shown<MusicPlayerDialog>(room).requireView()
        assertEquals("Evening song", player.requireViewById<TextView>(R.id.tv_music_name).text.toString())
        waitRunning { player.requireViewById<View>(R.id.iv_play_pause_music).hasOnClickListeners() }
        player.requireViewById<View>(R.id.iv_play_pause_music).performClick()
        waitRunning { AgoraPlayerServices.isResumed == false }
    }

    /** J27 Tweets: the owner's tweet from the more sheet is listed with the room. */
    @Test
    fun j27_theOwnersTweetFromTheMoreSheetIsListedWithTheRoom() {
        val (owner, uid, room) = ownerInOwnRoom()

        room.requireViewById<View>(R.id.iv_games).performClick()
        shown<FragmentRoomMoreAdmin>(room).requireView().requireViewById<View>(R.id.linear_tweet).performClick()
        val dialog = shown<LiveMessageDialog>(room)
        dialog.requireView().requireViewById<EditText>(R.id.message_text).setText("Party at nine")
        dialog.requireView().requireViewById<View>(R.id.but_send).performClick()
        waitUntil { dialog.view == null }
        val tweet = StandInServer.get("tweets?page=1", owner.token()).getJSONArray("data").getJSONObject(0)
        assertEquals("Party at nine", tweet.getString("body"))
        assertEquals(uid, tweet.getJSONObject("room").getString("uid"))
    }

    /** J27 Rocket box: a castle given in the room fills the box to its third stage; the stages passed rank the giver. */
    @Test
    fun j27_theRocketBoxFillsWithTheRoomsGifts() {
        val owner = StandInServer.newUser("name" to "Owner")
        val guest = StandInServer.newUser("name" to "Guest")
        val uid = seedRoom(owner)
        StandInServer.post("test/gifts", mapOf("sender_id" to owner.id(), "receiver_id" to guest.id(), "decoration_id" to 4, "quantity" to 1, "room_uid" to uid))
        val room = enter(openHome(owner), uid)

        room.requireViewById<View>(R.id.roomRocket).performClick()
        val box = shown<RoomRocketsFragment>(room)
        waitRunning { box.currentPoint == 5000 }
        assertEquals(View.VISIBLE, box.requireView().requireViewById<View>(R.id.GiftsRocket).visibility)
        box.requireView().requireViewById<View>(R.id.level1).performClick()
        waitRunning { rowWith(box.requireView().requireViewById(R.id.rvBox), "Owner") != null }
        assertEquals(View.GONE, box.requireView().requireViewById<View>(R.id.GiftsRocket).visibility)
    }

    /** J26 User card: from a guest's card the owner follows and reports the guest, makes the guest an admin, then blocks the guest out. */
    @Test
    fun j26_fromAGuestsCardTheOwnerFollowsReportsMakesAdminAndBlocks() {
        val owner = StandInServer.newUser("name" to "Owner")
        val guest = StandInServer.newUser("name" to "Guest")
        val uid = seedRoom(owner)
        otherClient(guest, uid, mutableListOf())
        val room = enter(openHome(owner), uid)

        // The card opens as a members row opens it.
        SocketEventsHelper.openProfile(room, guest.id())
        shown<UserInRoomFragment>(room).requireView().requireViewById<View>(R.id.tv_follow).performClick()
        waitUntil {
            val followers = StandInServer.get("users/${guest.id()}/followers?page=1", owner.token()).getJSONArray("data")
            (0 until followers.length()).any { followers.getJSONObject(it).getInt("id") == owner.id() }
        }

        // Report: confirming opens the report form.
        shown<UserInRoomFragment>(room).requireView().requireViewById<View>(R.id.report).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BugReportActivity::class.java.name, shadowOf(room).nextStartedActivity.component?.className)

        shown<UserInRoomFragment>(room).requireView().requireViewById<View>(R.id.tv_set_admin).performClick()
        waitUntil { RoomService.currentRoomLiveData.value?.subAdmins?.contains(guest.id()) == true }

        SocketEventsHelper.openProfile(room, guest.id())
        waitUntil { fragments(room.supportFragmentManager).filterIsInstance<UserInRoomFragment>().singleOrNull()?.view != null }
        shown<UserInRoomFragment>(room).requireView().requireViewById<View>(R.id.tv_block).performClick()
        waitUntil { serverRoom(uid, owner).getInt("participants_count") == 1 }
        assertEquals(403, (URL("http://127.0.0.1:${StandInServer.PORT}/rooms/$uid/can-join").openConnection() as HttpURLConnection)
            .apply { requestMethod = "POST"; setRequestProperty("Authorization", "Bearer ${guest.token()}") }.responseCode)
    }

    /** J28 Room type: the owner makes the room a five-chair chat room from the type sheet. */
    @Test
    fun j28_theOwnerSwitchesTheRoomTypeFromTheSheet() {
        val (owner, uid, room) = ownerInOwnRoom()

        room.requireViewById<View>(R.id.iv_room_type).performClick()
        shown<RoomTypeBottomSheet>(room).requireView().requireViewById<View>(R.id.chat).performClick()
        waitRunning { room.supportFragmentManager.findFragmentByTag("chairs") is FragmentChairs5 }
        assertEquals("type1_5", serverRoom(uid, owner).getString("type"))
    }

    /** J28 In-room games: a ludo room loads its game, and its owner alone sets the stake. */
    @Test
    fun j28_aLudoRoomLoadsItsGameAndOnlyTheOwnerSetsItsPrice() {
        val owner = StandInServer.newUser("name" to "Owner")
        val supervisor = StandInServer.newUser("name" to "Supervisor")
        val uid = StandInServer.post("test/rooms", mapOf("owner_id" to owner.id(), "name" to "Ludo night", "type" to "ludo"))
            .getJSONObject("data").getString("uid")
        StandInServer.post("rooms/$uid/supervisors/${supervisor.id()}", emptyMap(), owner.token())
        val room = enter(openHome(owner), uid)

        waitRunning { room.supportFragmentManager.findFragmentByTag("chairs") is FragmentChairsGames }
        assertEquals(1, room.requireViewById<ViewGroup>(R.id.game_containers).childCount)
        waitRunning { room.requireViewById<View>(R.id.gamePriceController).hasOnClickListeners() }
        room.requireViewById<View>(R.id.gamePriceController).performClick()
        shadowOf(app).latestPopupWindow.contentView.requireViewById<View>(R.id.priceTwo).performClick()
        waitUntil { serverRoom(uid, owner).getInt("game_price") == 5000 }

        val refused = URL("http://127.0.0.1:${StandInServer.PORT}/rooms/$uid/game-price").openConnection() as HttpURLConnection
        refused.requestMethod = "POST"
        refused.doOutput = true
        refused.setRequestProperty("Authorization", "Bearer ${supervisor.token()}")
        refused.outputStream.use { it.write("price=1000".toByteArray()) }
        assertEquals(403, refused.responseCode)
        assertEquals(5000, serverRoom(uid, owner).getInt("game_price"))
    }

    /** The room's web pages: the trending page opens in a sheet and the event in the overlay, each with the session and the user; the game center's games open theirs. */
    @Test
    fun theRoomsWebPagesOpenSignedIn() {
        val (owner, uid, room) = ownerInOwnRoom()
        val session = "sk=${owner.token()}&qwerty=${owner.id()}"

        room.requireViewById<View>(R.id.tv_room_cub).performClick()
        val page = shown<BottomSheetBackgroundedWebView>(room).requireView().requireViewById<WebView>(R.id.webView)
        assertEquals("https://rooms.example/app/room-trending?$session&room_uid=$uid", shadowOf(page).lastLoadedUrl)

        room.requireViewById<View>(R.id.openOverlay).performClick()
        assertEquals(View.VISIBLE, room.requireViewById<View>(R.id.overlay_frameInRoom).visibility)
        assertEquals("https://events.example/event/tiktok-live?$session", shadowOf(room.requireViewById<WebView>(R.id.webView)).lastLoadedUrl)

        // The game center lists the games, and a game's row opens its page in a sheet.
        room.requireViewById<View>(R.id.gameCenter).performClick()
        val games = shown<ALLGamesInRoomFragment>(room).requireView().requireViewById<RecyclerView>(R.id.gameRecycler)
        waitRunning { games.childCount > 0 && games.getChildAt(0).height > 0 }
        games.getChildAt(0).performClick()
        val game = shown<BottomSheetBackgroundedWebView>(room).requireView().requireViewById<WebView>(R.id.webView)
        assertTrue(shadowOf(game).lastLoadedUrl.startsWith("https://games.example/"))
    }

    /** J29 Private chat in the room: a guest's message opens from the room's inbox, and the reply reaches the guest. */
    @Test
    fun j29_aPrivateMessageOpensFromTheRoomsInboxAndTheReplyReachesTheSender() {
        val owner = StandInServer.newUser("name" to "Owner")
        val guest = StandInServer.newUser("name" to "Guest")
        val uid = seedRoom(owner)
        val guestEvents = mutableListOf<Pair<String, String>>()
        val guestSocket = otherClient(guest, uid, guestEvents)
        val room = enter(openHome(owner), uid)
        val conversation = StandInServer.post("users/${guest.id()}/conversations", emptyMap(), owner.token())
            .getJSONObject("data").getString("uid")
        guestSocket.emit("one-to-one:message-send", JSONObject().put("conversation", conversation).put("type", "text")
            .put("value", "See you upstairs").put("meta", JSONObject().put("sender_name", "Guest").put("sender_id", guest.id())
                .put("sender_gender", "male").put("sender_image", "")))

        room.requireViewById<View>(R.id.tv_messages).performClick()
        val sheet = shown<ChatInRoomFragment>(room).requireView()
        waitRunning { rowWith(sheet, "See you upstairs") != null }
        rowWith(sheet, "See you upstairs")!!.performClick()
        val chat = shown<ChatFramgentInRoom>(room).requireView()
        waitRunning { texts(chat.requireViewById(R.id.recycler_view_messages)).contains("See you upstairs") }

        chat.requireViewById<EditText>(R.id.edt_message).setText("On my way")
        chat.requireViewById<View>(R.id.iv_send).performClick()
        waitUntil {
            synchronized(guestEvents) {
                guestEvents.any { (name, payload) -> name == "one-to-one:message-sent" && JSONObject(payload).getString("value") == "On my way" }
            }
        }
    }

    /** The room's settings, as its settings button opens them. */
    private fun openSettings(room: RoomActivity): RoomSettingsActivity {
        room.requireViewById<View>(R.id.iv_settings).performClick()
        return Robolectric.buildActivity(RoomSettingsActivity::class.java, shadowOf(room).nextStartedActivity).setup().also { screens.add(it) }.get()
    }

    /** Types [name] in the settings' name dialog and taps update; answers the name field. */
    private fun renameIn(settings: RoomSettingsActivity, name: String): EditText {
        settings.requireViewById<View>(R.id.tv_room_name).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        return dialog.requireViewById<EditText>(R.id.edt_room_name).also {
            it.setText(name)
            dialog.requireViewById<View>(R.id.btn_update).performClick()
        }
    }

    /** J30 Room settings: the owner renames the room, sets its welcome message and topic, and locks it with a password. */
    @Test
    fun j30_theOwnerRenamesTheRoomSetsItsWelcomeAndTopicAndLocksIt() {
        val (owner, uid, room) = ownerInOwnRoom()
        var settings = openSettings(room)
        renameIn(settings, "Night talk")
        waitRunning { settings.isFinishing }
        waitRunning { room.requireViewById<TextView>(R.id.tv_room_name).text.toString() == "Night talk" }

        settings = openSettings(room)
        settings.requireViewById<View>(R.id.tvWelcomeMessage).performClick()
        val welcome = ShadowDialog.getLatestDialog()
        welcome.requireViewById<EditText>(R.id.edtWelcomeMessage).setText("Welcome, everyone")
        welcome.requireViewById<View>(R.id.btnUpdate).performClick()
        waitRunning { serverRoom(uid, owner).getString("welcome_message") == "Welcome, everyone" }

        settings.requireViewById<View>(R.id.tv_topic).performClick()
        val topics = shown<RoomTopicsDialog>(settings).requireView().requireViewById<RadioGroup>(R.id.radio_group)
        waitRunning { topics.childCount > 0 }
        val topic = topics.getChildAt(0) as RadioButton
        topic.performClick()
        shown<RoomTopicsDialog>(settings).requireView().requireViewById<View>(R.id.btn_confirm).performClick()
        waitRunning { serverRoom(uid, owner).optJSONObject("subject")?.getString("name") == topic.text.toString() }

        settings.requireViewById<View>(R.id.sw_close_room).performClick()
        val password = shown<DialogRoomPassword>(settings).requireView()
        password.requireViewById<EditText>(R.id.edt_password).setText("4321")
        waitRunning { password.requireViewById<View>(R.id.button_confirm).hasOnClickListeners() }
        password.requireViewById<View>(R.id.button_confirm).performClick()
        waitRunning { serverRoom(uid, owner).getBoolean("is_locked") }
        waitRunning { settings.isFinishing }
    }

    /** J30 Room image: a camera picture, cropped in the cropper, becomes the room's image. */
    @Test
    fun j30_aCroppedCameraPictureBecomesTheRoomImage() {
        val (owner, uid, room) = ownerInOwnRoom()
        val settings = openSettings(room)
        waitRunning { settings.requireViewById<View>(R.id.tv_room_img).hasOnClickListeners() }
        settings.requireViewById<View>(R.id.tv_room_img).performClick()
        pickFromCamera(settings, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })
        shown<ImageCroppperDialog>(settings).requireView().requireViewById<View>(R.id.btn_crop).performClick()
        waitRunning { serverRoom(uid, owner).getString("promotional_image_path").contains("/files/") }
        waitRunning { settings.isFinishing }
    }

    /** J31 Admins and blacklist: from the settings the owner takes a supervisor's rights away, and lets a blocked user back in. */
    @Test
    fun j31_theOwnerRemovesASupervisorAndUnblocksAUser() {
        val owner = StandInServer.newUser("name" to "Owner")
        val supervisor = StandInServer.newUser("name" to "Supervisor")
        val blocked = StandInServer.newUser("name" to "Blocked")
        val uid = seedRoom(owner)
        StandInServer.post("rooms/$uid/supervisors/${supervisor.id()}", emptyMap(), owner.token())
        StandInServer.post("rooms/$uid/blacklist/${blocked.id()}", emptyMap(), owner.token())
        val room = enter(openHome(owner), uid)
        val settings = openSettings(room)
        val listed = { path: String -> StandInServer.get("rooms/$uid/$path?page=1", owner.token()).getJSONArray("data").length() }

        settings.requireViewById<View>(R.id.tv_admins).performClick()
        val admins = Robolectric.buildActivity(RoomAdminsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().also { screens.add(it) }.get()
        waitRunning { rowWith(admins.requireViewById(R.id.recyclerView), "Supervisor") != null }
        rowWith(admins.requireViewById(R.id.recyclerView), "Supervisor")!!.requireViewById<View>(R.id.btn_remove).performClick()
        waitRunning { rowWith(admins.requireViewById(R.id.recyclerView), "Supervisor") == null }
        assertEquals(0, listed("supervisors"))

        settings.requireViewById<View>(R.id.tv_black_list).performClick()
        val blacklist = Robolectric.buildActivity(RoomBlacklistActivity::class.java, shadowOf(settings).nextStartedActivity).setup().also { screens.add(it) }.get()
        waitRunning { rowWith(blacklist.requireViewById(R.id.recyclerView_blackList), "Blocked") != null }
        rowWith(blacklist.requireViewById(R.id.recyclerView_blackList), "Blocked")!!.requireViewById<View>(R.id.btn_remove).performClick()
        waitRunning { rowWith(blacklist.requireViewById(R.id.recyclerView_blackList), "Blocked") == null }
        assertEquals(0, listed("blacklist"))
    }

    /** J32 Backgrounds: from the settings the owner gives the room another theme, then the room background they bought. */
    @Test
    fun j32_theOwnerPicksTheRoomsBackground() {
        val owner = StandInServer.newUser("name" to "Owner", "diamond" to 1000)
        StandInServer.post("decorations/9/buy", emptyMap(), owner.token())
        val uid = seedRoom(owner)
        val settings = openSettings(enter(openHome(owner), uid))
        settings.requireViewById<View>(R.id.tv_room_bk).performClick()
        val themes = shown<FragmentRoomBackgrounds>(settings).requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        waitRunning { themes.childCount > 1 }
        themes.getChildAt(1).performClick()
        waitRunning { serverRoom(uid, owner).getJSONObject("theme").getString("name") == "Sea" }
        waitRunning { fragments(settings.supportFragmentManager).none { it is FragmentRoomBackgrounds } }

        settings.requireViewById<View>(R.id.tv_room_bk).performClick()
        val sheet = shown<FragmentRoomBackgrounds>(settings).requireView()
        sheet.requireViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        val mine = sheet.requireViewById<RecyclerView>(R.id.recyclerView)
        waitRunning { rowWith(mine, "Sunset background") != null }
        rowWith(mine, "Sunset background")!!.performClick()
        waitRunning { serverRoom(uid, owner).getJSONObject("theme").getString("image_path").endsWith("/background-sunset.png") }
    }

    /** Room name checks: an empty name stays in the dialog, and a name the server refuses shows its message. */
    @Test
    fun aRoomNameIsCheckedInTheDialogAndByTheServer() {
        val (owner, uid, room) = ownerInOwnRoom()
        val settings = openSettings(room)
        assertEquals(settings.getString(R.string.name_is_required), renameIn(settings, "").error)

        renameIn(settings, "A".repeat(31))
        waitRunning { settings.requireViewById<TextView>(R.id.message).text.toString() == "A room name has at most 30 characters." }
        assertEquals("Evening talk", serverRoom(uid, owner).getString("name"))
    }

    /** The list row under [root] that shows [text]. */
    private fun rowWith(root: View, text: String): View? = views(root).filterIsInstance<RecyclerView>()
        .flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }.firstOrNull { texts(it).contains(text) }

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

    @Test
    fun takingAClosedChairIsRefused() {
        val owner = StandInServer.newUser("name" to "Owner")
        val me = StandInServer.newUser("name" to "Guest")
        val uid = seedRoom(owner)
        val events = mutableListOf<Pair<String, String>>()
        val ownerSocket = otherClient(owner, uid, events)
        ownerSocket.emit("one-to-room:toggle-close-chair", JSONObject().put("room", uid).put("chair_number", 6))
        waitUntil { synchronized(events) { events.any { it.first.endsWith("chairs-refreshed") } } }

        val room = enter(openHome(me), uid)
        assertTrue(RoomService.chairsLiveData.value!![5].closed == true)
        // A guest's tap on a closed chair offers nothing; asked directly, the server keeps it empty.
        chair(room, 6).performClick()
        assertFalse(shadowOf(app).latestPopupWindow?.isShowing == true)
        SocketEventsHelper.takeChair(room, 6)
        val until = System.currentTimeMillis() + 500
        waitUntil { System.currentTimeMillis() > until }
        assertTrue(serverChair(uid, me, 6).isNull("user_id"))
    }

    @Test
    fun aSecondClientsMessageArrivesInTheChat() {
        val owner = StandInServer.newUser("name" to "Owner")
        val me = StandInServer.newUser("name" to "Guest")
        val uid = seedRoom(owner)
        val room = enter(openHome(me), uid)
        val ownerSocket = otherClient(owner, uid, mutableListOf())
        ownerSocket.emit("one-to-room:message-send", JSONObject().put("room", uid).put("text", "Welcome, guest"))
        waitRunning { chatShows(room, "Welcome, guest") }
    }
}
