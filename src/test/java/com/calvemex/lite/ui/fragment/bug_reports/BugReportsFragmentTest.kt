/*
 * Drives the two bug-report screens in Robolectric and checks what each one stored on
 * StandInServer. The first test opens the Profile tab and moves to the bug-reports destination.
 * There it picks the suggestions reason, types a description, attaches a bitmap through the picker
 * dialog's camera option, sends, and waits to be back on the profile. The second test signs a new
 * user in and drives BugReportActivity on its own. Both read the user's reports from the
 * test/reports endpoint only after the screen signals that sending is done.
 */
package com.calvemex.lite.ui.fragment.bug_reports

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.ui.activity.BugReportActivity
import com.calvemex.lite.ui.fragment.profile.ProfileTab
import com.calvemex.lite.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J41 Bug reports: from the Profile tab with a screenshot, and from the report screen of rooms and posts. */
@RunWith(RobolectricTestRunner::class)
class BugReportsFragmentTest {

    /**
     * Fetches the reports filed under the tab's user id and returns the "data" array; the test
     * reads only its element 0.
     */
    private fun reports(tab: ProfileTab) = StandInServer.get("test/reports?user_id=${tab.id}").getJSONArray("data")

    @Test
    fun sendsAReportWithAScreenshot() {
        val tab = ProfileTab.open()
        tab.open(R.id.linear_error_report, R.id.bugReportsFragment)
        tab.view<View>(R.id.tv_suggestions).performClick()
        tab.view<EditText>(R.id.edt_description).setText("The list does not scroll")
        tab.view<View>(R.id.card_img1).performClick()
        // The picker is added to the fragment's child manager after the click, so this waits until
        // it exists with a view; requireView on the next line would throw before then.
        waitUntil { tab.fragment()!!.childFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        tab.fragment()!!.childFragmentManager.fragments.first { it is DialogFragment }
            .requireView().requireViewById<View>(R.id.cameraTv).performClick()
        // Takes the intent the camera option started; handing that same intent to receiveResult
        // lets Robolectric route the result to the request waiting for it.
        val camera = shadowOf(tab.activity).nextStartedActivityForResult
        // The bitmap goes back under the "data" extra, and the check at the end expects exactly
        // one image in the report.
        shadowOf(tab.activity).receiveResult(
            camera.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        )
        tab.view<View>(R.id.btn_send_problem).performClick()
        // The return to profileFragment marks the send as finished, so the reports are read only
        // after it.
        waitUntil { tab.nav.currentDestination?.id == R.id.profileFragment }

        val report = reports(tab).getJSONObject(0)
        // The stored reason is the localized suggestions string, so it is compared with the
        // resource and not a literal.
        assertEquals(tab.activity.getString(R.string.suggestions), report.getString("reason"))
        assertEquals("The list does not scroll", report.getString("description"))
        assertEquals(1, report.getJSONArray("images").length())
    }

    @Test
    fun theReportScreenSendsAReport() {
        val user = StandInServer.newUser()
        // The user is signed in before the activity is built, so the report is filed under that
        // user's id.
        StandInServer.signIn(org.robolectric.RuntimeEnvironment.getApplication(), user)
        val screen = Robolectric.buildActivity(BugReportActivity::class.java).setup().get()
        screen.requireViewById<EditText>(R.id.edt_description).setText("Spam in a room")
        screen.requireViewById<View>(R.id.btn_send_problem).performClick()
        waitUntil { screen.isFinishing }
        val sent: JSONObject = StandInServer.get("test/reports?user_id=${user.getJSONObject("data").getInt("id")}")
            .getJSONArray("data").getJSONObject(0)
        // No reason is picked here, so the stored reason must equal whatever tv_app_problem shows.
        assertEquals(screen.requireViewById<TextView>(R.id.tv_app_problem).text.toString(), sent.getString("reason"))
    }
}
