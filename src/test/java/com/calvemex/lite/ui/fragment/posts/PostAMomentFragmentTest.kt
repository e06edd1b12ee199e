/*
 * Tests the post-a-moment screen, reached from the Moments tab's add button. openPostAMoment opens
 * the tab as a user, clicks add, and returns the activity, its nav controller and the new screen's
 * view. The main test types text and checks that back asks first and that Cancel stays. It then
 * picks a tag from a sheet filled from the server, supplies a camera photo through a shadowed
 * activity result, sends, and checks the server's copy of the post. The other test sends an empty
 * post, checks the error message and that nothing reached the server, and then checks that back
 * leaves at once.
 */
package com.calvemex.lite.ui.fragment.post_a_moment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.ui.dialog.ImagePickerDialog
import com.calvemex.lite.ui.fragment.posts.allFragments
import com.calvemex.lite.ui.fragment.posts.openMoments
import com.calvemex.lite.ui.fragment.posts.posts
import com.calvemex.lite.ui.fragment.posts.serverCall
import com.calvemex.lite.ui.fragment.posts.serverPosts
import com.calvemex.lite.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** J44 Post a moment with a tag and an image, from the Moments tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PostAMomentFragmentTest {

    /** The post screen, opened from the Moments tab's add button. */
    private fun openPostAMoment(user: JSONObject): Triple<AppCompatActivity, NavController, View> {
        val (activity, nav) = openMoments(user)
        posts(activity)!!.requireView().requireViewById<View>(R.id.iv_add_post).performClick()
        // The wait needs the screen fragment to have a view, because that view is returned and
        // used right away.
        waitUntil { allFragments(activity.supportFragmentManager).any { it is PostAMomentFragment && it.view != null } }
        return Triple(activity, nav, allFragments(activity.supportFragmentManager).first { it is PostAMomentFragment }.requireView())
    }

    @Test
    fun postsAMomentWithATagAndAnImage() {
        val ann = StandInServer.newUser("name" to "Ann")
        val (activity, nav, screen) = openPostAMoment(ann)
        assertEquals(R.id.postAMomentFragment, nav.currentDestination?.id)
        screen.requireViewById<TextView>(R.id.edt_post).text = "Up the mountain"

        // Back with text asks first (HomeActivity hands back to the screen); Cancel stays.
        activity.onBackPressed()
        // Idling the main looper lets the back handling show its dialog before the latest dialog
        // is read.
        shadowOf(activity.mainLooper).idle()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.btn_cancel).performClick()
        assertEquals(R.id.postAMomentFragment, nav.currentDestination?.id)

        // The tag sheet lists the post tags from the server
        screen.requireViewById<View>(R.id.btn_add_tag).performClick()
        lateinit var sheet: SelectTagBottomDialog
        waitUntil {
            // The elvis branch answers false to the wait while the tag sheet has not been added
            // yet.
            sheet = allFragments(activity.supportFragmentManager).filterIsInstance<SelectTagBottomDialog>().firstOrNull() ?: return@waitUntil false
            // The wait ends once the sheet's list holds three tags.
            sheet.view?.requireViewById<RecyclerView>(R.id.rec_choose_tag)?.adapter?.itemCount == 3
        }
        val tags = sheet.requireView().requireViewById<RecyclerView>(R.id.rec_choose_tag)
        // Laying the list out creates its rows so that the tag can be found by its text.
        tags.measure(0, 0); tags.layout(0, 0, 1080, 2000)
        (0 until tags.childCount).map { tags.getChildAt(it).requireViewById<TextView>(R.id.btn_tag_name) }
            .first { it.text.toString() == "Travel" }.performClick()
        // The sheet's add button confirms the choice, after which the screen's tag button shows
        // the tag name.
        sheet.requireView().requireViewById<View>(R.id.btn_add_tag).performClick()
        assertEquals("Travel", screen.requireViewById<TextView>(R.id.btn_add_tag).text.toString())

        // An image, taken with the camera
        screen.requireViewById<View>(R.id.card_img1).performClick()
        waitUntil { allFragments(activity.supportFragmentManager).any { it is ImagePickerDialog && it.view != null } }
        allFragments(activity.supportFragmentManager).first { it is ImagePickerDialog }.requireView().requireViewById<View>(R.id.cameraTv).performClick()
        // The camera option starts an activity for a result. The shadow records that request so
        // that the test can answer it.
        val request = shadowOf(activity).nextStartedActivityForResult
        // An 8 by 8 red bitmap under the "data" extra is the photo the screen receives back.
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))

        screen.requireViewById<View>(R.id.btn_send).performClick()
        // A successful send navigates back to the feed.
        waitUntil { nav.currentDestination?.id == R.id.postsFragment }
        val post = serverPosts(ann, "suggestions").getJSONObject(0)
        assertEquals("Up the mountain", post.getString("content"))
        assertEquals("Travel", post.getJSONArray("tags").getJSONObject(0).getString("name"))
        // The server's image URL is fetched, and more than 8 bytes shows that image content was
        // stored.
        val bytes = URL(post.getString("image")).readBytes()
        assertTrue(bytes.size > 8)
        // The friends feed of a user who follows no one stays empty.
        assertEquals(0, serverCall(ann, "posts?type=friends&page=1").getJSONArray("data").length())
    }

    @Test
    fun anEmptyPostIsNotSent() {
        val ann = StandInServer.newUser("name" to "Ann")
        val (activity, nav, screen) = openPostAMoment(ann)
        screen.requireViewById<View>(R.id.btn_send).performClick()
        // The error text shows in the message view, so the wait is for that view to fill.
        waitUntil { screen.requireViewById<TextView>(R.id.message).text.isNotEmpty() }
        assertEquals("Text Is Required ..", screen.requireViewById<TextView>(R.id.message).text.toString())
        assertEquals(R.id.postAMomentFragment, nav.currentDestination?.id)
        // The user's own post list on the server is still empty.
        assertEquals(0, serverCall(ann, "users/${ann.getJSONObject("data").getInt("id")}/posts?page=1").getJSONArray("data").length())

        // With nothing typed, back leaves at once
        activity.onBackPressed()
        // With no text there is no dialog, and navigation goes straight back to the feed.
        waitUntil { nav.currentDestination?.id == R.id.postsFragment }
    }
}
