/*
 * These are two Robolectric tests against StandInServer. The first signs one new user in, starts
 * RoomService and waits for its socket, then opens a second user's profile. It follows the
 * profile's chat button into ChatActivity with the very intent the profile started, sends a text
 * and a camera image, then deletes the chat and checks the server copy. The second passes a
 * RemoteMessage straight to MyFirebaseMessagingService.onMessageReceived and checks the rows in
 * AppDatabase and the notification that opens the chat. When a test builds a RoomService, it is
 * kept in roomService so the @After hook destroys it.
 */
package com.calvemex.lite.ui.activity.chat

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.db.AppDatabase
import com.calvemex.lite.services.MyFirebaseMessagingService
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.activity.user_profile.ActivityUserProfile
import com.calvemex.lite.ui.dialog.ImagePickerDialog
import com.calvemex.lite.waitUntil
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog

/** J46 private chat (opened from a user's profile) and J48 push messages. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private var roomService: ServiceController<RoomService>? = null

    @After
    fun stopService() {
        roomService?.destroy()
    }

    /** The messages the server holds for a conversation. */
    private fun serverMessages(uid: String) =
        StandInServer.get("test/conversations/$uid").getJSONArray("data")

    /**
     * Reads tv_message from the rows currently attached to the list, not from the adapter, so only
     * laid-out rows count.
     */
    private fun texts(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).requireViewById<TextView>(R.id.tv_message).text.toString()
    }

    @Test
    fun sendsTextAndImageFromAUsersProfileThenDeletesTheChat() {
        val me = StandInServer.newUser("name" to "Alice")
        // Only this user's id is kept; the second user is never signed in.
        val bob = StandInServer.newUser("name" to "Bob").getJSONObject("data").getInt("id")
        StandInServer.signIn(context, me)
        // the socket service BaseActivity starts for a signed-in user
        roomService = Robolectric.buildService(RoomService::class.java).create()
        waitUntil { RoomService.isSocketConnected == true }

        val profile = Robolectric.buildActivity(ActivityUserProfile::class.java,
            Intent(context, ActivityUserProfile::class.java).putExtra("id", bob)).setup().get()
        // The chat button gets its listener once the profile has loaded, so a click before then
        // would do nothing.
        waitUntil { profile.requireViewById<View>(R.id.chat).hasOnClickListeners() }
        profile.requireViewById<View>(R.id.chat).performClick()
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept in started on
        // the first non-null read.
        waitUntil { shadowOf(profile).nextStartedActivity?.also { started = it } != null }
        assertEquals(ChatActivity::class.java.name, started!!.component!!.className)
        // The conversation uid from this extra is what serverMessages queries later.
        val uid = started!!.getStringExtra("CONVERSATION")!!
        assertEquals(bob, started!!.getIntExtra("USER_ID", -1))

        val chat = Robolectric.buildActivity(ChatActivity::class.java, started).setup().get()
        waitUntil { chat.requireViewById<TextView>(R.id.tv_name).text.toString() == "Bob" }
        assertTrue(chat.requireViewById<View>(R.id.empty).isShown)

        chat.requireViewById<EditText>(R.id.edt_message).setText("hello Bob")
        chat.requireViewById<View>(R.id.iv_send).performClick()
        val list = chat.requireViewById<RecyclerView>(R.id.recyclerView_messages)
        // Sending is asynchronous, so the list is polled until it shows exactly the one message.
        waitUntil { texts(list) == listOf("hello Bob") }
        assertEquals("", chat.requireViewById<EditText>(R.id.edt_message).text.toString())
        waitUntil { (0 until serverMessages(uid).length()).any { serverMessages(uid).getJSONObject(it).getString("value") == "hello Bob" } }

        // an image from the camera: uploaded, then sent as its URL
        chat.requireViewById<View>(R.id.iv_send_image).performClick()
        waitUntil { chat.supportFragmentManager.fragments.any { it is ImagePickerDialog } }
        val picker = chat.supportFragmentManager.fragments.first { it is ImagePickerDialog }
        picker.requireView().requireViewById<View>(R.id.cameraTv).performClick()
        // The picker's camera option starts an activity for result; the test answers it with
        // RESULT_OK and an 8x8 bitmap under the data extra.
        val camera = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        // There are two adapter items: the earlier text and the uploaded image.
        waitUntil { list.adapter?.itemCount == 2 }
        // This takes the newest server message of type image; last throws if none exists.
        val image = serverMessages(uid).let { m -> (0 until m.length()).map { m.getJSONObject(it) } }.last { it.getString("type") == "image" }
        assertTrue(image.getString("value").startsWith("http://127.0.0.1:${StandInServer.PORT}/files/"))
        // The image row is the second attached child, and its iv_message view must be shown.
        waitUntil { list.childCount == 2 && list.getChildAt(1).requireViewById<View>(R.id.iv_message).isShown }

        // delete the chat: only the local copy goes
        chat.requireViewById<View>(R.id.iv_more).performClick()
        // The options menu is a popup window, reached through the application shadow's latest
        // popup.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .requireViewById<View>(R.id.tv_delete_chat).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(chat.getString(R.string.confirm_deleting_chat), dialog.requireViewById<TextView>(android.R.id.message).text.toString())
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Deleting empties the adapter and brings the empty view back.
        waitUntil { list.adapter?.itemCount == 0 && chat.requireViewById<View>(R.id.empty).isShown }
        assertTrue(serverMessages(uid).length() > 0)
    }

    @Test
    fun pushStoresTheMessageAndShowsANoticeThatOpensTheChat() {
        val me = StandInServer.newUser("name" to "Alice")
        StandInServer.signIn(context, me)
        // isSocketConnected is static on RoomService, and this test builds no RoomService, so it
        // is cleared before the push arrives.
        RoomService.isSocketConnected = null
        val myId = me.getJSONObject("data").getInt("id")
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

        // The Bundle's string entries form the message's data. sender_id is text here and comes
        // back as the int 4242 in the database and the notification intent.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("messageUid", "m1")
            putString("conversation", "conv-push")
            putString("body", "are you there?")
            putString("type", "text")
            putString("created_at", "2026-12-16T01:00:00.000Z")
            putString("sender_id", "4242")
            putString("sender_name", "Dana")
            putString("sender_image", "")
        }))

        val db = AppDatabase.getDB(context)!!
        // An observer keeps the LiveData active, so waitUntil can see its value once it is
        // delivered.
        val stored = db.getConversation("conv-push").also { it.observeForever {} }
        waitUntil { stored.value?.size == 1 }
        assertEquals("are you there?", stored.value!!.single().value)
        // The receiver is the signed-in user's id, though the payload names no receiver.
        assertEquals(myId, stored.value!!.single().receiverId)
        assertEquals("are you there?", db.getConversationByUID("conv-push")!!.lastMessage)
        assertEquals(1, db.getNumberUnreadMessages("conv-push"))
        assertEquals("Dana", db.getUser(4242)!!.name)
        // single fails unless exactly one notification was posted.
        val notice = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Dana", notice.extras.getString("android.title"))
        // savedIntent is the intent that the notification's PendingIntent opens.
        val open = shadowOf(notice.contentIntent).savedIntent
        assertEquals(ChatActivity::class.java.name, open.component!!.className)
        assertEquals("conv-push", open.getStringExtra("CONVERSATION"))
        assertEquals(4242, open.getIntExtra("USER_ID", -1))
    }
}
