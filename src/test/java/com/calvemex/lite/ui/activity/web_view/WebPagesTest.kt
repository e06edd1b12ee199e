/*
 * Drives the web screens ActivityWebView and WebviewFixedActivity by calling their "Android"
 * bridge as a page script would, with a fresh signed-in user for each test. The first test checks
 * the signed URL, that the session key is handed only to pages on the app's own URL, and each
 * bridge call that opens another screen or starts a room join. The second test answers the page's
 * media permission requests and camera file chooser, then checks that destroying the screen
 * unregisters its connectivity receiver. The third test checks that a password-locked room opens
 * only after the room service reports a connected socket and the right password is confirmed in
 * the "room_password" dialog.
 */
package com.calvemex.lite.ui.activity.web_view

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.activity.create_family.CreateFamilyActivity
import com.calvemex.lite.ui.activity.family_details.FamilyDetailsActivity
import com.calvemex.lite.ui.activity.room.RoomActivity
import com.calvemex.lite.ui.activity.user_profile.ActivityUserProfile
import com.calvemex.lite.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** J51 Web pages: the page's part is played by calling the "Android" bridge as its script would. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * It is set in signIn before each test, so the token and userId getters below fail if they are
     * read before that.
     */
    private lateinit var user: JSONObject
    private val token get() = user.getJSONObject("meta").getString("token")
    private val userId get() = user.getJSONObject("data").getInt("id")

    @Before
    fun signIn() {
        user = StandInServer.newUser("name" to "Web")
        StandInServer.signIn(app, user)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
    }

    /** The intent a screen builds through ActivityWebView.newInstance. */
    private fun webViewIntent(url: String): Intent = intentOf {
        // Builds the intent as a real caller of newInstance does, by capturing whatever it would
        // start; this test uses no title and the header-less type with a back button.
        ActivityWebView.newInstance(it, null, url, ActivityWebView.WEB_VIEW_TYPE.NO_HEADER_WITH_BACK)
    }

    /**
     * The owner is always a fresh user, so the signed-in user never owns the room. Map plus lets a
     * later entry win, so fields can override the default owner or name. The function returns the
     * new room's uid.
     */
    private fun newRoom(vararg fields: Pair<String, Any?>): String =
        StandInServer.post("test/rooms", mapOf("owner_id" to StandInServer.newUser().getJSONObject("data").getInt("id"), "name" to "Hall") + fields)
            .getJSONObject("data").getString("uid")

    @Test
    fun activityWebViewBridgeOpensProfilesFamiliesRoomsAndANewFamily() {
        val url = "https://pages.chatapp.example/app/medals-wall"
        val activity = Robolectric.buildActivity(ActivityWebView::class.java, webViewIntent(url)).setup().get()
        val webView = activity.requireViewById<WebView>(R.id.webView)
        // startsWith is used because the screen appends sk and qwerty after the page URL and may
        // add more after them.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("$url?sk=$token&qwerty=$userId"))

        val page = shadowOf(webView).getJavascriptInterface("Android") as ActivityWebView.WebAppInterface
        assertEquals(token, page.getSessionkey())
        assertEquals(userId, page.getUser().id)

        // A page on another site, reached from a link, gets no key and opens no web view with it.
        val client = shadowOf(webView).webViewClient
        // Once the WebView reports a page on another host, getSessionkey returns an empty string
        // and openWebview starts nothing.
        client.onPageStarted(webView, "https://elsewhere.example/win", null)
        assertEquals("", page.getSessionkey())
        page.openWebview("https://elsewhere.example/next")
        assertNull(shadowOf(activity).nextStartedActivity)
        // Returning to a path under the app's own URL restores the key, and openWebview opens a
        // new ActivityWebView.
        client.onPageStarted(webView, "$url/detail", null)
        assertEquals(token, page.getSessionkey())
        page.openWebview("$url/next")
        assertEquals(ActivityWebView::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        page.openProfile(7)
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(ActivityUserProfile::class.java.name, it.component!!.className)
            assertEquals(7, it.getIntExtra("id", -1))
        }
        page.openFamilyProfile(3)
        assertEquals(3, shadowOf(activity).nextStartedActivity.also {
            assertEquals(FamilyDetailsActivity::class.java.name, it.component!!.className)
        }.getIntExtra("id", -1))

        // openRoom asks the started screen to join: its room receiver loads the room from the server.
        val roomUid = newRoom()
        // The bridge asks for the join with a ROOM_RECEIVER broadcast that carries ROOM_ID. The
        // room is then loaded from the server, and the wait lasts until RoomService has been
        // started.
        page.openRoom(roomUid, "")
        val join = shadowOf(app).broadcastIntents.last { it.action == "ROOM_RECEIVER" }
        assertEquals(roomUid, join.getStringExtra("ROOM_ID"))
        waitUntil { shadowOf(app).nextStartedService?.component?.className == "com.calvemex.lite.services.RoomService" }

        // Creating a family opens CreateFamilyActivity and also finishes the web screen.
        page.createFamily()
        assertEquals(CreateFamilyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /** The page's media requests are answered, its camera photo reaches it, and the screen lets go of its receiver. */
    @Test
    fun activityWebViewAnswersThePagesMediaRequestsAndCameraPhoto() {
        val url = "https://pages.chatapp.example/app/moments"
        val controller = Robolectric.buildActivity(ActivityWebView::class.java, webViewIntent(url)).setup()
        val activity = controller.get()
        val webView = activity.requireViewById<WebView>(R.id.webView)
        val chrome = shadowOf(webView).webChromeClient
        val answers = mutableListOf<String>()
        // Each fake request records "grant" or "deny" in answers, in call order, so the test can
        // tell how each one was answered.
        fun request(vararg resources: String) = object : PermissionRequest() {
            override fun getOrigin() = Uri.parse(url)
            override fun getResources() = arrayOf(*resources)
            override fun grant(granted: Array<String>) { answers += "grant" }
            override fun deny() { answers += "deny" }
        }
        // A microphone-only request is refused; a camera request without the camera permission is
        // refused while the permission is asked (the page asks again when it reloads).
        chrome.onPermissionRequest(request(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
        chrome.onPermissionRequest(request(PermissionRequest.RESOURCE_VIDEO_CAPTURE))
        assertEquals(listOf("deny", "deny"), answers)
        // The refused camera request must leave a runtime request for the CAMERA permission behind
        // it.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CAMERA))

        // The camera writes through a content uri, and a result without data hands the page that photo.
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        // A camera activity with an image-capture filter is registered so that the capture intent
        // has something to resolve to.
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // The public folders lie in the external storage, as on a device.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs()
        var picked: Array<Uri>? = null
        chrome.onShowFileChooser(webView, { picked = it }, object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        })
        val chooser = shadowOf(activity).nextStartedActivityForResult
        // The first initial intent of the chooser is the camera capture, which writes through the
        // content uri given as EXTRA_OUTPUT.
        val capture = chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS, Intent::class.java)!![0]
        val output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("content", output.scheme)
        // An OK result with an empty intent carries no picked file, so the page receives the
        // camera's output uri, which is exactly one uri.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent())
        assertEquals(1, picked!!.size)

        // Running the full lifecycle to destroy must remove the InternetMonitorBroadcast receiver
        // from the application's registered receivers.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is ActivityWebView.InternetMonitorBroadcast })
    }

    @Test
    fun fixedWebViewOpensALockedRoomAfterItsPassword() {
        val roomUid = newRoom("password" to "4321")
        val intent = Intent(app, WebviewFixedActivity::class.java).putExtra("url", "https://pages.chatapp.example/app/families")
        val activity = Robolectric.buildActivity(WebviewFixedActivity::class.java, intent).setup().get()
        val webView = activity.requireViewById<WebView>(R.id.webView)
        // This screen appends exactly sk and qwerty, so the URL is compared whole rather than by
        // prefix.
        assertEquals("https://pages.chatapp.example/app/families?sk=$token&qwerty=$userId", shadowOf(webView).lastLoadedUrl)

        // The room service runs with its socket connected, as the home screen leaves it; the
        // check waits for that before it asks for the password.
        val roomService = Robolectric.buildService(RoomService::class.java, Intent(app, RoomService::class.java)).create().startCommand(0, 1)
        // ActivityManager is told that RoomService is running, so a check on the running services
        // finds it.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(
            listOf(ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, RoomService::class.java) })
        )
        waitUntil { RoomService.isSocketConnected == true }

        val page = shadowOf(webView).getJavascriptInterface("Android") as FixedWebView.WebAppInterface
        page.openRoom(roomUid, "")
        var dialog: DialogFragment? = null
        waitUntil {
            dialog = activity.supportFragmentManager.findFragmentByTag("room_password") as DialogFragment?
            dialog?.dialog?.isShowing == true
        }
        // While the password dialog is showing, no room screen has opened yet.
        assertNull(shadowOf(activity).nextStartedActivity)

        dialog!!.requireDialog().requireViewById<EditText>(R.id.edt_password).setText("4321")
        // The confirm button gets its click listener only after a moment, so the test waits for it
        // before clicking.
        waitUntil { dialog!!.requireDialog().requireViewById<android.view.View>(R.id.button_confirm).hasOnClickListeners() }
        dialog!!.requireDialog().requireViewById<android.view.View>(R.id.button_confirm).performClick()
        var started: Intent? = null
        // Started intents are drained until RoomActivity appears, so any other screen started
        // before it does not fail the check.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null && started!!.component!!.className == RoomActivity::class.java.name }
        assertEquals(roomUid, RoomService.currentRoomLiveData.value!!.uid)
        // The service was created by hand in this test, so the test destroys it itself.
        roomService.destroy()
    }
}
