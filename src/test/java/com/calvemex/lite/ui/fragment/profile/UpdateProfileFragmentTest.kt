/*
 * Drives the edit-profile flow from the Profile tab. It saves a new name and bio through their own
 * screens, adds a camera photo and then deletes it. Each step acts on the UI and then polls with
 * waitUntil until the navigation destination or the account JSON read through tab.account() shows
 * the change, so the checks read the account and not only the screen. The steps share one
 * ProfileTab and must run in this order, because the deletion expects the single photo added
 * earlier at row 0.
 */
package com.calvemex.lite.ui.fragment.profile

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.calvemex.lite.R
import com.calvemex.lite.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J35 Edit profile: name and bio, a photo from the camera, and deleting a photo. */
@RunWith(RobolectricTestRunner::class)
class UpdateProfileFragmentTest {

    @Test
    fun editsNameBioAndPhotos() {
        // The birth date set here is the text the wait below looks for, which shows that the edit
        // screen has filled its fields from the account.
        val tab = ProfileTab.open("name" to "Old name", "dob" to "2000-01-02", "gender" to "female")
        tab.open(R.id.editProfile, R.id.updateProfileFragment)
        waitUntil { tab.view<TextView>(R.id.txt_birthDate).text.toString() == "2000-01-02" }

        tab.open(R.id.edt_name, R.id.updateNameFragment)
        tab.view<EditText>(R.id.edt_name).setText("New name")
        tab.view<View>(R.id.btn_save).performClick()
        // The account is read only once, not polled, so the wait for the return to the edit screen
        // must come before that read.
        waitUntil { tab.nav.currentDestination?.id == R.id.updateProfileFragment }
        assertEquals("New name", tab.account().getString("name"))

        tab.open(R.id.edt_info_about_me, R.id.updateBioFragment)
        tab.view<EditText>(R.id.edt_bio).setText("About me")
        tab.view<View>(R.id.btn_save).performClick()
        // This wait also requires the fragment's view, because the next steps click views on the
        // edit screen.
        waitUntil { tab.nav.currentDestination?.id == R.id.updateProfileFragment && tab.fragment()?.view != null }
        assertEquals("About me", tab.account().getString("bio"))

        // a photo from the camera
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The READ_MEDIA_IMAGES grant above is in place before this tap; the wait that follows
        // looks for a DialogFragment with a view among the edit fragment's child fragments.
        tab.view<View>(R.id.iv_user_image).performClick()
        waitUntil { tab.fragment()!!.childFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        // The picker is the first DialogFragment in the child manager, which is the one the wait
        // above found.
        val picker = tab.fragment()!!.childFragmentManager.fragments.first { it is DialogFragment }
        picker.requireView().requireViewById<View>(R.id.cameraTv).performClick()
        // Robolectric records the started activity instead of launching it; receiveResult then
        // returns RESULT_OK with an 8x8 bitmap under the "data" extra, the extra in which a camera
        // thumbnail arrives.
        val camera = shadowOf(tab.activity).nextStartedActivityForResult
        shadowOf(tab.activity).receiveResult(
            camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        )
        // One entry in profile_images shows that the photo reached the account.
        waitUntil { tab.account().getJSONArray("profile_images").length() == 1 }

        // the screen goes back to the profile; delete the photo from the edit screen
        waitUntil { tab.fragment() is ProfileFragment && tab.view<View>(R.id.editProfile).hasOnClickListeners() }
        // The edit screen is reopened only after the Profile tab has set the edit button's click
        // listener, which the wait above checks.
        tab.open(R.id.editProfile, R.id.updateProfileFragment)
        // Row 0 of the photo list is the only photo, the one added above; confirming the alert's
        // positive button deletes it, and the empty list that follows proves it.
        tab.item(R.id.rec_user_images, 0).requireViewById<View>(R.id.tv_delete_image).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { tab.account().getJSONArray("profile_images").length() == 0 }
    }
}
