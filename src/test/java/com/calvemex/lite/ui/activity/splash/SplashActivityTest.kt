package com.calvemex.lite.ui.activity.splash

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.ui.activity.home.HomeActivity
import com.calvemex.lite.ui.activity.login.LoginActivity
import com.calvemex.lite.waitUntil
import com.facebook.internal.FacebookInitProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** J1 Start: the app, started from its manifest's launcher, with and without a saved token; J4 Google and Facebook sign-in. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun newProcess() = StandInServer.forgetPreferences()

    /** Null when the app's clone check closed the start: it refuses a data directory with "999" in
     *  its path, and Robolectric names that directory at random. */
    private fun launch(): SplashActivity? {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SplashActivity::class.java, Intent(intent)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        if (activity.filesDir.path.contains("999")) return null.also { assertTrue(activity.isFinishing) }
        return activity
    }

    @Test
    fun withNoTokenShowsTheLoginButtonsGatedByTheTerms() {
        val activity = launch() ?: return
        val buttons = listOf(R.id.btn_login_with_google, R.id.btn_login_with_facebook, R.id.btn_login_with_phone, R.id.btn_login_with_id)
            .map { activity.requireViewById<View>(it) }
        buttons.forEach { assertTrue(it.isShown && it.hasOnClickListeners()) }

        // Google and Facebook ask for the terms first.
        activity.requireViewById<View>(R.id.btn_login_with_google).performClick()
        assertEquals(activity.getString(R.string.accepting_terms), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        ShadowToast.reset()
        activity.requireViewById<android.widget.CheckBox>(R.id.check_box).isChecked = true
        activity.requireViewById<View>(R.id.btn_login_with_google).performClick()
        assertNull(ShadowToast.getTextOfLatestToast())
        assertNotNull(shadowOf(activity).nextStartedActivityForResult)
        // Facebook starts the Facebook SDK's login screen.
        // Android creates the manifest's providers at start, the Facebook SDK's start-up among them; Robolectric leaves that to the test.
        Robolectric.buildContentProvider(FacebookInitProvider::class.java).create()
        activity.requireViewById<View>(R.id.btn_login_with_facebook).performClick()
        assertEquals("com.facebook.FacebookActivity", shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)

        // The id login opens LoginActivity without the terms box.
        activity.requireViewById<View>(R.id.btn_login_with_id).performClick()
        assertEquals(
            "com.calvemex.lite.ui.activity.login.LoginActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }

    @Test
    fun withATokenShowsTheTrendingBannerStoresTheCredentialsAndSkipsToHome() {
        val context = RuntimeEnvironment.getApplication()
        StandInServer.signIn(context, StandInServer.newUser("dob" to "1999-05-04"))
        // Frames run only as the test moves the clock: run freely, the logo's fade-in would move it
        // past the app's 500 ms wait for the banner before the banner could load.
        ShadowChoreographer.setPaused(true)
        val activity = launch() ?: return

        val skip = activity.requireViewById<TextView>(R.id.skip)
        // The banner shows if it loads within the app's 500 ms; frames run each millisecond of the clock.
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
            skip.isShown && SharedHelper.getString(activity, SharedHelper.APP_ID).isNotEmpty()
        }
        assertTrue(activity.requireViewById<View>(R.id.bkImage).isShown)
        // The server sends the keys encoded; the app stores them decoded.
        val appId = JSONObject(File("stubs/server/catalogue.json").readText()).getString("agora_app_id")
        assertEquals(appId, SharedHelper.getString(activity, SharedHelper.APP_ID))

        skip.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTokenTheServerRefusesClearsTheUser() {
        val context = RuntimeEnvironment.getApplication()
        StandInServer.signIn(context, StandInServer.newUser())
        SharedHelper.saveString(context, SharedHelper.TOKEN, "Bearer not-a-token")
        val activity = launch() ?: return

        waitUntil { SharedHelper.getString(activity, SharedHelper.TOKEN).isEmpty() }
        assertEquals("", SharedHelper.getString(activity, SharedHelper.NAME))
        waitUntil { activity.requireViewById<View>(R.id.btn_login_with_phone).hasOnClickListeners() }
    }

    @Test
    fun googleSignInLogsInWithTheAccountTheSignInServiceReturns() {
        val activity = launch() ?: return
        activity.requireViewById<android.widget.CheckBox>(R.id.check_box).isChecked = true
        activity.requireViewById<View>(R.id.btn_login_with_google).performClick()
        val signIn = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).nextStartedActivity

        // The sign-in service answers with the chosen account, in the form Play services hands it back.
        val account = GoogleSignInAccount.zaa(
            JSONObject().put("id", "g-" + System.nanoTime()).put("email", "mira@mail.example")
                .put("displayName", "Mira").put("obfuscatedIdentifier", "mira")
                .put("expirationTime", Long.MAX_VALUE / 1000).put("grantedScopes", JSONArray().put("email"))
                .toString()
        )
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))

        // A new account has no birth date, so Register follows.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals(LoginActivity.LOGIN_TYPE.REGISTER.name, next.getStringExtra("type"))
        assertEquals("Mira", SharedHelper.getString(activity, SharedHelper.NAME))
        // The server now knows this Google account.
        val again = StandInServer.post("auth/login/social", mapOf("provider_name" to "google", "provider_id" to account!!.id))
        assertEquals(SharedHelper.getInt(activity, SharedHelper.ID), again.getJSONObject("data").getInt("id"))
    }
}
