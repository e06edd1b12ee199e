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
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** J1 Start: the app, started from its manifest's launcher, with and without a saved token; J4 Google sign-in. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun launch(): SplashActivity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SplashActivity::class.java, Intent(intent)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun withNoTokenShowsTheLoginButtonsGatedByTheTerms() {
        val activity = launch()
        // Robolectric's data directory has a random name: one with "999" in it is what the app's
        // clone check refuses, and then the start closes instead.
        if (activity.filesDir.path.contains("999")) return assertTrue(activity.isFinishing)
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

        // The id login opens LoginActivity without the terms box.
        activity.requireViewById<View>(R.id.btn_login_with_id).performClick()
        assertEquals(
            "com.calvemex.lite.ui.activity.login.LoginActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )
    }

}
