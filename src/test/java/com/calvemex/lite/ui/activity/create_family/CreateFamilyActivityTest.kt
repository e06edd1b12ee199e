/*
 * Drives CreateFamilyActivity under Robolectric against StandInServer, with a new user signed in
 * for each test so server calls carry that user's token. The first test opens the image picker and
 * recreates the activity while the camera request is still open. It then delivers the photo to the
 * new instance, submits the form and reads the user's account back to check the family. After that
 * it follows FamilyDetailsActivity's edit intent back into CreateFamilyActivity and checks the
 * update. The second test clicks the button after each field is filled, checks which field is
 * flagged each time, and confirms that no family exists at the end.
 */
package com.calvemex.lite.ui.activity.create_family

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.widget.EditText
import android.widget.TextView
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.ui.activity.family_details.FamilyDetailsActivity
import com.calvemex.lite.ui.activity.family_details.pickFromCamera
import com.calvemex.lite.ui.activity.family_details.serverGet
import com.calvemex.lite.ui.activity.family_details.userId
import com.calvemex.lite.ui.dialog.ImagePickerDialog
import com.calvemex.lite.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** J49 Create a family (started by the family page's createFamily()) and edit it from its details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class CreateFamilyActivityTest {
    /**
     * The Robolectric application, used to build intents and to read SharedHelper values.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds the activity through setup (create, start, resume) and returns it; used for the edit
     * screen, whose intent comes from FamilyDetailsActivity.
     */
    private fun launch(intent: Intent) = Robolectric.buildActivity(CreateFamilyActivity::class.java, intent).setup().get()

    /**
     * Sets the three form fields by id; the first test's assertions pair edt_group_advertisement
     * with the server's "overview" and edt_group_symbole with its "code".
     */
    private fun CreateFamilyActivity.fill(name: String, overview: String, symbol: String) {
        requireViewById<EditText>(R.id.edt_group_name).setText(name)
        requireViewById<EditText>(R.id.edt_group_advertisement).setText(overview)
        requireViewById<EditText>(R.id.edt_group_symbole).setText(symbol)
    }

    /**
     * The click must come first, because pickFromCamera waits for the picker dialog that the click
     * opens before it answers the camera with a 4x4 bitmap.
     */
    private fun CreateFamilyActivity.pickImage() {
        requireViewById<android.view.View>(R.id.group_imageview).performClick()
        pickFromCamera(this, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
    }

    @Test
    fun createsAFamilyThenEditsItFromItsDetails() {
        val user = StandInServer.newUser("name" to "Ali")
        StandInServer.signIn(app, user)

        // the intent ActivityWebView's createFamily() starts; the screen is re-created (rotated)
        // while the camera is open, and the photo reaches the new screen
        val controller = Robolectric.buildActivity(CreateFamilyActivity::class.java, Intent(app, CreateFamilyActivity::class.java)).setup()
        // The picker is opened by hand here, not through pickImage, because its camera result must
        // arrive only after the recreate below.
        controller.get().requireViewById<android.view.View>(R.id.group_imageview).performClick()
        // The dialog's view must exist before its camera button can be looked up.
        waitUntil { controller.get().supportFragmentManager.fragments.any { it is ImagePickerDialog && it.view != null } }
        controller.get().supportFragmentManager.fragments.first { it is ImagePickerDialog }.requireView().requireViewById<android.view.View>(R.id.cameraTv).performClick()
        // The camera request is taken from the old instance before recreate, because its request
        // code is what routes the result to the new instance.
        val camera = shadowOf(controller.get()).nextStartedActivityForResult
        // recreate() destroys and rebuilds the activity, so create is the new instance; the form
        // is filled on it, not on the old one.
        val create = controller.recreate().get()
        // Dispatching through the recreated activity's result registry with the saved code reaches
        // the launcher it registered; the bitmap goes in "data", where a camera thumbnail result
        // puts it.
        create.activityResultRegistry.dispatchResult(camera.requestCode, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        create.fill("Lions", "We sing", "LN")
        create.requireViewById<android.view.View>(R.id.btn_create_group).performClick()
        // The screen finishing marks that the create request has completed.
        waitUntil { create.isFinishing }
        // The family is read through the user's account because its id is not known until now.
        val group = serverGet("users/${user.userId()}/account", user).getJSONObject("data").getJSONObject("group")
        assertEquals(listOf("Lions", "We sing", "LN"), listOf(group.getString("name"), group.getString("overview"), group.getString("code")))
        // A "/files/" path shows the picked photo was uploaded and stored.
        assertTrue(group.getString("image_path").contains("/files/"))
        val id = group.getInt("id")
        // The new family's id must also be kept locally under SharedHelper.GROUP.
        assertEquals(id, SharedHelper.getInt(app, SharedHelper.GROUP))

        // the admin opens the edit screen from the family's details
        val details = Robolectric.buildActivity(FamilyDetailsActivity::class.java, Intent(app, FamilyDetailsActivity::class.java).putExtra("id", id)).setup().get()
        // Waits for the details to load before opening the menu, so the menu is the one shown to
        // this user as admin.
        waitUntil { details.requireViewById<TextView>(R.id.tv_familyName).text.toString() == "Lions" }
        details.requireViewById<android.view.View>(R.id.iv_more).performClick()
        details.requireViewById<android.view.View>(R.id.tv_editGroup).performClick()
        val editIntent = shadowOf(details).nextStartedActivity
        // The edit screen relies on this "id" extra to load and update the family.
        assertEquals(id, editIntent.getIntExtra("id", -1))

        val edit = launch(editIntent)
        // The same activity in edit mode labels its button with R.string.update.
        assertEquals(edit.getString(R.string.update), edit.requireViewById<TextView>(R.id.btn_create_group).text.toString())
        // The form is filled from the server, so the test waits for the name before reading the
        // other fields.
        waitUntil { edit.requireViewById<EditText>(R.id.edt_group_name).text.toString() == "Lions" }
        assertEquals("We sing", edit.requireViewById<EditText>(R.id.edt_group_advertisement).text.toString())
        edit.fill("Lions United", "We sing louder", "LU")
        // A new image is picked in edit mode as well before submitting.
        edit.pickImage()
        edit.requireViewById<android.view.View>(R.id.btn_create_group).performClick()
        waitUntil { edit.isFinishing }
        // After updating, the edit screen opens FamilyDetailsActivity again for the same id.
        val reopened = shadowOf(edit).nextStartedActivity
        assertEquals(FamilyDetailsActivity::class.java.name, reopened.component!!.className)
        assertEquals(id, reopened.getIntExtra("id", -1))
        // The update is checked through the family's own endpoint rather than the account.
        val updated = serverGet("groups/$id", user).getJSONObject("data")
        assertEquals(listOf("Lions United", "We sing louder", "LU"), listOf(updated.getString("name"), updated.getString("overview"), updated.getString("code")))
    }

    @Test
    fun theFormAsksForNameDescriptionSymbolAndImageInTurnBeforeSendingAnything() {
        val user = StandInServer.newUser("name" to "Ali")
        StandInServer.signIn(app, user)
        val create = launch(Intent(app, CreateFamilyActivity::class.java))
        val button = create.requireViewById<android.view.View>(R.id.btn_create_group)
        val name = create.requireViewById<EditText>(R.id.edt_group_name)
        val overview = create.requireViewById<EditText>(R.id.edt_group_advertisement)
        val symbol = create.requireViewById<EditText>(R.id.edt_group_symbole)

        // An empty form flags only the name; each click reports the first missing item in the
        // order name, description, symbol, then image.
        button.performClick()
        assertEquals(create.getString(R.string.group_name_is_required), name.error)
        name.setText("Lions")
        button.performClick()
        assertEquals(create.getString(R.string.group_adv_is_required), overview.error)
        overview.setText("We sing")
        button.performClick()
        assertEquals(create.getString(R.string.group_symoble_is_required), symbol.error)
        symbol.setText("LN")
        button.performClick()
        // One second of main-looper time lets the missing-image message appear in R.id.message.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(create.getString(R.string.add_group_image), create.requireViewById<TextView>(R.id.message).text.toString())

        // Another second on the looper, and the screen is still open with no group on the account,
        // so nothing reached the server.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertFalse(create.isFinishing)
        assertTrue(serverGet("users/${user.userId()}/account", user).getJSONObject("data").isNull("group"))
    }
}
