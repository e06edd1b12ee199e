/*
 * Covers the settings screens reached from the Profile tab. One test changes the language, clears
 * the cache and logs out. Another changes the password, removes the phone link and starts Facebook
 * linking. A third makes a password change that is refused. Each test opens its own ProfileTab
 * with a new account, goes through settings() and then tab.open for the sub-screen. Each checks
 * effects beyond the screen: SharedHelper values, started activities, files in cacheDir, and
 * logins made through login().
 */
package com.calvemex.lite.ui.fragment.setting

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.ui.activity.home.HomeActivity
import com.calvemex.lite.ui.activity.splash.SplashActivity
import com.calvemex.lite.ui.fragment.profile.ProfileTab
import com.calvemex.lite.waitUntil
import com.facebook.internal.FacebookInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J40 Settings: language, cache, logout; password, linked accounts; the blacklist. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {

    /**
     * Every test reaches the settings screen through this, from the Profile tab's settings row.
     */
    private fun settings(tab: ProfileTab) = tab.open(R.id.linear_settings, R.id.settingFragment)

    /**
     * Logs in against the server directly, without the UI; optBoolean gives false when "success"
     * is missing, so a refused login reads as false rather than throwing.
     */
    private fun login(uid: String, password: String) =
        StandInServer.post("auth/login", mapOf("uid" to uid, "password" to password)).optBoolean("success")

    @Test
    fun changesLanguageClearsCacheAndLogsOut() {
        val tab = ProfileTab.open()
        settings(tab)
        tab.open(R.id.txt_change_language, R.id.changeLanguageFragment)
        tab.view<View>(R.id.rel_english).performClick()
        tab.view<View>(R.id.btn_done).performClick()
        // Picking English stores the code "en", and the app then starts HomeActivity again, which
        // the next line checks.
        assertEquals("en", SharedHelper.getAppLanguage(tab.activity))
        assertEquals(HomeActivity::class.java.name, shadowOf(tab.activity).nextStartedActivity.component!!.className)

        // Back returns to settings; the wait needs the view as well as the destination before
        // anything is clicked.
        tab.activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { tab.nav.currentDestination?.id == R.id.settingFragment && tab.fragment()?.view != null }
        // A file written into cacheDir just before the clear gives the test a deletion it can
        // check.
        val cached = File(tab.activity.cacheDir, "old.bin").apply { writeText("x") }
        tab.view<View>(R.id.txt_clear_cache).performClick()
        assertFalse(cached.exists())
        assertEquals("cache has been deleted", ShadowToast.getTextOfLatestToast())

        // Logout must start SplashActivity, blank the stored token and finish the current
        // activity.
        tab.view<View>(R.id.txt_logtout).performClick()
        assertEquals(SplashActivity::class.java.name, shadowOf(tab.activity).nextStartedActivity.component!!.className)
        assertEquals("", SharedHelper.getString(tab.activity, SharedHelper.TOKEN))
        assertTrue(tab.activity.isFinishing)
    }

    @Test
    fun changesPasswordUnlinksThePhoneAndLinksFacebook() {
        // The known password lets the change be checked by logins, and the phone number makes the
        // link screen show the phone as enabled.
        val tab = ProfileTab.open("password" to "secret12", "phone_number" to "+201000000001")
        val uid = tab.user.getJSONObject("data").getString("uid")
        settings(tab)
        tab.open(R.id.txt_account_link, R.id.accountLinkFragment)
        val phone = tab.view<TextView>(R.id.txt_phone_status)
        // The test waits for the localized enabled string before it changes anything on this
        // screen.
        waitUntil { phone.text.toString() == tab.activity.getString(R.string.enabled) }

        tab.open(R.id.txt_password, R.id.fragmentChangePassword)
        tab.view<EditText>(R.id.edt_old_password).setText("secret12")
        tab.view<EditText>(R.id.edt_new_password).setText("better123")
        tab.view<EditText>(R.id.edt_confirm_password).setText("better123")
        tab.view<View>(R.id.btn_change_password).performClick()
        // A successful change returns to the account link screen, and a real login with the new
        // password proves it.
        waitUntil { tab.nav.currentDestination?.id == R.id.accountLinkFragment && tab.fragment()?.view != null }
        assertTrue(login(uid, "better123"))

        tab.view<View>(R.id.rel_phone).performClick()
        // Removing the phone goes through a confirmation dialog; afterwards both the account's
        // phone_number and the status label must be cleared.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { tab.account().isNull("phone_number") }
        waitUntil { tab.view<TextView>(R.id.txt_phone_status).text.isEmpty() }

        // Linking Facebook starts the Facebook SDK's login screen.
        // Android creates the manifest's providers at start, the Facebook SDK's start-up among them; Robolectric leaves that to the test.
        Robolectric.buildContentProvider(FacebookInitProvider::class.java).create()
        // This click depends on the FacebookInitProvider created just above; the check only
        // confirms that FacebookActivity was started for a result, by its class name.
        tab.view<View>(R.id.rel_facebook).performClick()
        assertEquals("com.facebook.FacebookActivity", shadowOf(tab.activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun aWrongOldPasswordChangesNothing() {
        val tab = ProfileTab.open("password" to "secret12")
        val uid = tab.user.getJSONObject("data").getString("uid")
        settings(tab)
        tab.open(R.id.txt_account_link, R.id.accountLinkFragment)
        tab.open(R.id.txt_password, R.id.fragmentChangePassword)
        tab.view<EditText>(R.id.edt_old_password).setText("wrong-one")
        tab.view<EditText>(R.id.edt_new_password).setText("better123")
        tab.view<EditText>(R.id.edt_confirm_password).setText("better123")
        tab.view<View>(R.id.btn_change_password).performClick()
        // awaitMessage waits for the error text; the screen must then stay on change-password, and
        // the server must still accept only the old password.
        tab.awaitMessage("old password is wrong")
        assertEquals(R.id.fragmentChangePassword, tab.nav.currentDestination?.id)
        assertTrue(login(uid, "secret12"))
        assertFalse(login(uid, "better123"))
    }

}
