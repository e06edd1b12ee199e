/*
 * Tests LoginActivity, reached the way SplashActivity opens it, against StandInServer. The tests
 * cover ID login, a wrong password, input checks, phone login with the code read from the log, a
 * wrong code, and register mode. Before each test, saved preferences are cleared so the splash
 * sees no token. The helpers idle the main looper after opening a screen so that posted work runs.
 * startedNext waits for the next started activity and consumes it.
 */
package com.calvemex.lite.ui.activity.login

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.ui.activity.family_details.pickFromCamera
import com.calvemex.lite.ui.activity.home.HomeActivity
import com.calvemex.lite.ui.activity.splash.SplashActivity
import com.calvemex.lite.waitUntil
import com.hbb20.CountryCodePicker
import `in`.aabhasjindal.otptextview.OtpTextView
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J2 log in with ID, J3 log in by phone, J5 complete the profile: LoginActivity as the start screen opens it. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * Without this, a token saved by an earlier test would send the splash somewhere other than
     * the start buttons.
     */
    @Before
    fun newProcess() = StandInServer.forgetPreferences()

    /** The start screen (no saved token), its button clicked, and the login screen it opens. */
    private fun openFromStart(button: Int): LoginActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Lets the splash finish its posted work before its button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        splash.requireViewById<View>(button).performClick()
        // The login screen is built from the intent the splash started, so it carries the extras
        // the splash chose.
        return open(shadowOf(splash).nextStartedActivity)
    }

    private fun open(intent: Intent): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun Activity.text(id: Int, value: String) = requireViewById<EditText>(id).setText(value)

    /**
     * Fills uid and password, ticks the terms box and clicks next.
     */
    private fun idLogin(activity: Activity, uid: String, password: String) {
        activity.text(R.id.edt_id, uid)
        activity.text(R.id.edt_password, password)
        activity.requireViewById<CheckBox>(R.id.check_box).isChecked = true
        activity.requireViewById<View>(R.id.btn_next).performClick()
    }

    private fun startedNext(activity: Activity): Intent {
        // peek polls without consuming, and the intent is then taken once it appears.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun idLoginReachesHome() {
        val user = StandInServer.newUser("dob" to "1995-10-02").getJSONObject("data")
        val activity = openFromStart(R.id.btn_login_with_id)

        // "secret1" is the password the register test also logs in with for a newUser account.
        idLogin(activity, user.getString("uid"), "secret1")

        assertEquals(HomeActivity::class.java.name, startedNext(activity).component!!.className)
        assertEquals(user.getInt("id"), SharedHelper.getInt(activity, SharedHelper.ID))
        // The token is stored with its "Bearer " prefix.
        assertTrue(SharedHelper.getString(activity, SharedHelper.TOKEN).startsWith("Bearer "))
    }

    @Test
    fun aWrongPasswordShowsTheServersMessage() {
        val user = StandInServer.newUser().getJSONObject("data")
        val activity = openFromStart(R.id.btn_login_with_id)

        idLogin(activity, user.getString("uid"), "wrong-password")

        val message = activity.requireViewById<TextView>(R.id.message)
        waitUntil {
            // Each poll advances the main looper 100 ms, so a delayed server message can reach the
            // text view.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            message.text.isNotEmpty()
        }
        assertEquals("The password is wrong.", message.text.toString())
        // A refused login starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun idLoginChecksTheTermsTheIdAndThePassword() {
        val activity = openFromStart(R.id.btn_login_with_id)
        val id = activity.requireViewById<EditText>(R.id.edt_id)
        val password = activity.requireViewById<EditText>(R.id.edt_password)
        val next = activity.requireViewById<View>(R.id.btn_next)

        activity.text(R.id.edt_id, "1001")
        activity.text(R.id.edt_password, "secret1")
        next.performClick()
        // With the terms unchecked, a toast comes first even though the ID and password are valid.
        assertEquals(activity.getString(R.string.accepting_terms), ShadowToast.getTextOfLatestToast())

        activity.requireViewById<CheckBox>(R.id.check_box).isChecked = true
        // A uid containing a letter is flagged as invalid_uid.
        activity.text(R.id.edt_id, "10a1")
        next.performClick()
        assertEquals(activity.getString(R.string.invalid_uid), id.error)

        activity.text(R.id.edt_id, "1001")
        // A valid uid with "12345" as password is flagged as invalid_password, and nothing is
        // started.
        activity.text(R.id.edt_password, "12345")
        next.performClick()
        assertEquals(activity.getString(R.string.invalid_password), password.error)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** Phone and code; answers the login screen on the code step and the code the phone-auth stand-in logged. */
    private fun phoneToCode(phone: String): Pair<LoginActivity, String> {
        // Opens phone login, picks the US code (giving "+1"), enters the number, ticks the terms
        // and sends.
        val activity = openFromStart(R.id.btn_login_with_phone)
        activity.requireViewById<CountryCodePicker>(R.id.countryCodePicker).setCountryForNameCode("US")
        activity.text(R.id.edt_phone, phone)
        activity.requireViewById<CheckBox>(R.id.check_box).isChecked = true
        // Clearing the log lets single() below find only this run's entry; it fails if there are
        // none or more than one.
        ShadowLog.clear()
        activity.requireViewById<View>(R.id.btn_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sent = ShadowLog.getLogsForTag("PhoneAuthProvider").single().msg
        assertTrue(sent, sent.startsWith("verification code for +1$phone: "))
        // The code is the last space-separated word; for example, a line ending ": 482913" gives
        // "482913".
        return activity to sent.substringAfterLast(" ")
    }

    @Test
    fun phoneLoginWithTheSentCodeReachesHome() {
        // When nanoTime is non-negative, "2015" is followed by six digits between 100000 and
        // 999999, so each run is likely to use a number no earlier user has.
        val phone = "2015" + (100000 + System.nanoTime() % 900000)
        val user = StandInServer.newUser("dob" to "1990-01-20", "phone_number" to phone).getJSONObject("data")
        val (activity, code) = phoneToCode(phone)

        activity.requireViewById<OtpTextView>(R.id.edt_otp).setOTP(code)
        activity.requireViewById<View>(R.id.btn_next).performClick()

        assertEquals(HomeActivity::class.java.name, startedNext(activity).component!!.className)
        // The server found the account by its phone number.
        assertEquals(user.getInt("id"), SharedHelper.getInt(activity, SharedHelper.ID))
    }

    @Test
    fun aWrongCodeIsRefused() {
        val (activity, code) = phoneToCode("2015550123")

        // Enters a six-digit code guaranteed to differ from the one sent.
        activity.requireViewById<OtpTextView>(R.id.edt_otp).setOTP(if (code == "000000") "111111" else "000000")
        activity.requireViewById<View>(R.id.btn_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("sending code failed,try again later", ShadowToast.getTextOfLatestToast())
        // After the refusal the code step stays on screen and nothing is started.
        assertTrue(activity.requireViewById<View>(R.id.edt_otp).isShown)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun registerSavesTheProfileOnTheServerThenOpensHome() {
        val context = RuntimeEnvironment.getApplication()
        val answer = StandInServer.newUser()
        StandInServer.signIn(context, answer)
        // Register mode is opened directly through the "type" extra, with the user already signed
        // in.
        val activity = open(
            Intent(context, LoginActivity::class.java).putExtra("type", LoginActivity.LOGIN_TYPE.REGISTER.name)
        )

        activity.text(R.id.edt_name, "Lina")
        activity.requireViewById<View>(R.id.tv_birthday).performClick()
        val datePicker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The month is zero-based, so 2 is March, which is why "1998-03-14" is expected.
        datePicker.updateDate(1998, 2, 14)
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        activity.requireViewById<View>(R.id.tv_female).performClick()
        // The photo: the picker dialog, the camera, and the picture it returns.
        activity.requireViewById<View>(R.id.iv_user_image).performClick()
        pickFromCamera(activity, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        activity.requireViewById<View>(R.id.btn_register).performClick()

        assertEquals(HomeActivity::class.java.name, startedNext(activity).component!!.className)
        // The chosen birthday is also stored locally under SharedHelper.DOB.
        assertEquals("1998-03-14", SharedHelper.getString(activity, SharedHelper.DOB))
        // Logging in again with the uid and "secret1" returns the profile the server saved.
        val saved: JSONObject = StandInServer.post(
            "auth/login", mapOf("uid" to answer.getJSONObject("data").getString("uid"), "password" to "secret1")
        ).getJSONObject("data")
        assertEquals("Lina", saved.getString("name"))
        assertEquals("1998-03-14", saved.getString("dob"))
        assertEquals("female", saved.getString("gender"))
        // A "/files/" URL shows the camera photo was uploaded as the profile image.
        assertTrue(saved.getString("current_profile_image_url").contains("/files/"))
    }
}
