/*
 * Covers two failure paths of the web screens. In the first, the fixed web screen's bridge asks
 * for a room the server does not know, and the server's refusal must appear as a message card with
 * no password dialog and no new screen. In the second, the wallet page hands over an offer while
 * no store is reachable, so the billing client never becomes ready and the user's diamond balance
 * stays as it was. Both checks drive the page's side by calling the "Android" JavaScript interface
 * directly.
 */
package com.calvemex.lite.ui.activity.web_view

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Web pages: a bridge call the server refuses, and the purchase that the store leaves unpaid. */
@RunWith(RobolectricTestRunner::class)
class WebPageChecksTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun openRoomWithAnUnknownRoomShowsTheServersMessage() {
        StandInServer.signIn(app, StandInServer.newUser())
        // Both permissions are granted before the screen starts, as the signed-in setup in
        // WebPagesTest also does.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val intent = Intent(app, WebviewFixedActivity::class.java).putExtra("url", "https://pages.chatapp.example/app/families")
        val activity = Robolectric.buildActivity(WebviewFixedActivity::class.java, intent).setup().get()
        val page = shadowOf(activity.requireViewById<WebView>(R.id.webView)).getJavascriptInterface("Android") as FixedWebView.WebAppInterface

        // The room uid is not one the server has, so the join request fails and no password is
        // asked.
        page.openRoom("no-such-room", "")
        waitUntil { activity.requireViewById<View>(R.id.card_message).visibility == View.VISIBLE }
        // The clock moves one second further before the card's text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("This room does not exist.", activity.requireViewById<TextView>(R.id.message).text.toString())
        assertNull(activity.supportFragmentManager.findFragmentByTag("room_password"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun withoutTheStoreAnOfferStaysUnpaid() {
        // The user starts with 5 diamonds, so an unchanged balance of 5 at the end shows that
        // nothing was credited.
        val user = StandInServer.newUser("diamond" to 5)
        val (activity, page) = openWalletPage(user)

        page.walletPaymentMethod(OFFER)
        // Five seconds of clock give the billing client time to connect; with no store present it
        // stays not ready.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(activity.billingClient!!.isReady)
        assertNull(shadowOf(activity).nextStartedActivity) // no purchase screen
        assertEquals(5, diamondsOf(user))
    }
}
