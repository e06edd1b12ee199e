/*
 * Holds shared helpers and the FamilyDetailsActivity tests, which run against StandInServer. token
 * and userId read fields from a newUser answer, and serverGet reads the server's JSON as that
 * user. pickFromCamera answers an open ImagePickerDialog with a given bitmap. The first test
 * follows a non-admin who joins, views members and rooms, then leaves. The second follows an admin
 * who changes the cover, removes a member, withdraws earnings and hands over the admin role, after
 * which the new admin deletes the family. Each test builds its server data before signing in and
 * opening the screen.
 */
package com.calvemex.lite.ui.activity.family_details

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.ui.adapter.ChangeAdminAdapter
import com.calvemex.lite.ui.adapter.FamilyMembersAdapter
import com.calvemex.lite.ui.adapter.FamilyRoomsAdapter
import com.calvemex.lite.ui.dialog.ImagePickerDialog
import com.calvemex.lite.waitUntil
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject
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
import java.net.HttpURLConnection
import java.net.URL

/**
 * Reads "meta.token" from a newUser answer; userId below reads "data.id" from the same shape.
 */
internal fun JSONObject.token(): String = getJSONObject("meta").getString("token")
internal fun JSONObject.userId(): Int = getJSONObject("data").getInt("id")

/** A GET on the stand-in server as the user of a newUser answer. */
internal fun serverGet(path: String, user: JSONObject): JSONObject {
    // Targets the local server on StandInServer.PORT; path is given without a leading slash.
    val connection = URL("http://127.0.0.1:${StandInServer.PORT}/$path").openConnection() as HttpURLConnection
    connection.setRequestProperty("Authorization", "Bearer " + user.token())
    // HttpURLConnection throws from inputStream on error statuses, so 400 and above are read from
    // errorStream instead. This lets callers inspect a failing answer, as the deletion check does
    // with "success".
    val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
    return JSONObject(stream.bufferedReader().readText())
}

/** Picks [bitmap] in the open image picker dialog through its camera button, answered as the camera would. */
internal fun pickFromCamera(activity: AppCompatActivity, bitmap: Bitmap) {
    // Walks fragments and their child fragments depth-first, so the picker is found even when a
    // fragment, not the activity, hosts it.
    fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
    // Waits until the dialog has created its view, so its camera button exists.
    waitUntil { activity.supportFragmentManager.all().any { it is ImagePickerDialog && it.view != null } }
    val dialog = activity.supportFragmentManager.all().first { it is ImagePickerDialog }
    dialog.requireView().requireViewById<View>(R.id.cameraTv).performClick()
    // Takes the camera launch off the activity's for-result queue.
    val request = shadowOf(activity).nextStartedActivityForResult
    // This also takes the same intent off the plain started-activity queue, so a later
    // nextStartedActivity returns the next screen rather than the camera.
    assertEquals(request.intent, shadowOf(activity).nextStartedActivity)
    // Answers the camera request with RESULT_OK and the bitmap in "data".
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("data", bitmap))
}

/** J50 Family details, opened with the family's "id" as the family pages open it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class FamilyDetailsActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Creates a family on the server with admin's token and returns the id from "data".
     */
    private fun newFamily(admin: JSONObject, name: String): Int =
        StandInServer.post("groups", mapOf("name" to name, "short_description" to "We sing", "battle_name" to "LN"), admin.token())
            .getJSONObject("data").getInt("id")

    /**
     * Opens details for id and returns once the family name has text, meaning the first load
     * arrived.
     */
    private fun open(id: Int): FamilyDetailsActivity {
        val intent = Intent(app, FamilyDetailsActivity::class.java).putExtra("id", id)
        val activity = Robolectric.buildActivity(FamilyDetailsActivity::class.java, intent).setup().get()
        waitUntil { activity.requireViewById<TextView>(R.id.tv_familyName).text.isNotEmpty() }
        return activity
    }

    /**
     * Reads the member adapter's current items by name; null items stay null in the list.
     */
    private fun FamilyDetailsActivity.memberNames(): List<String?> {
        val adapter = requireViewById<RecyclerView>(R.id.rec_family).adapter as FamilyMembersAdapter
        return adapter.snapshot().map { it?.name }
    }

    private fun FamilyDetailsActivity.click(id: Int) = requireViewById<View>(id).performClick()

    @Test
    fun aUserJoinsSeesMembersAndRoomsThenLeaves() {
        val admin = StandInServer.newUser("name" to "Ali")
        val id = newFamily(admin, "Lions")
        // A room owned by the admin, posted through the test/rooms endpoint without a token; it
        // should appear on the rooms tab later.
        StandInServer.post("test/rooms", mapOf("owner_id" to admin.userId(), "name" to "Ali's room"))
        val user = StandInServer.newUser("name" to "Bee")
        StandInServer.signIn(app, user)

        val activity = open(id)
        assertEquals("Lions", activity.requireViewById<TextView>(R.id.tv_familyName).text.toString())
        // Before joining, the count label reads 200 over 1, with the admin as the only member.
        assertEquals("200/1", activity.requireViewById<TextView>(R.id.tv_family_members_count).text.toString())
        // A non-member is offered the join button.
        assertTrue(activity.requireViewById<View>(R.id.btn_join_family).isShown)
        waitUntil { activity.memberNames() == listOf("Ali") }

        activity.click(R.id.btn_join_family)
        // Joining raises the number after the slash to 2 and appends Bee to the list after Ali.
        waitUntil { activity.requireViewById<TextView>(R.id.tv_family_members_count).text.toString() == "200/2" }
        waitUntil { activity.memberNames() == listOf("Ali", "Bee") }
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.btn_join_family).visibility)
        // Joining stores the family id locally under SharedHelper.GROUP.
        assertEquals(id, SharedHelper.getInt(app, SharedHelper.GROUP))
        // the family now shows on the user's profile
        assertEquals("Lions", serverGet("users/${user.userId()}/account", user).getJSONObject("data").getJSONObject("group").getString("name"))

        // Tab 1 swaps the same RecyclerView's adapter to FamilyRoomsAdapter; the as? cast gives
        // null until the swap, which keeps the wait polling.
        activity.requireViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        waitUntil {
            (activity.requireViewById<RecyclerView>(R.id.rec_family).adapter as? FamilyRoomsAdapter)
                ?.snapshot()?.map { it?.name } == listOf("Ali's room")
        }

        // a member's menu offers leaving, not the admin's tools
        activity.click(R.id.iv_more)
        // For a member, linear_more (the admin tools) stays hidden while leaving is offered.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.linear_more).visibility)
        activity.click(R.id.tv_leaveGroup)
        waitUntil { activity.isFinishing }
        // Leaving resets the stored group to -1, and the server's count falls back to 1.
        assertEquals(-1, SharedHelper.getInt(app, SharedHelper.GROUP))
        assertEquals(1, serverGet("groups/$id", user).getJSONObject("data").getInt("members_count"))
    }

    @Test
    fun theAdminChangesTheCoverRemovesAMemberTransfersTheAdminAndTheNewAdminDeletes() {
        val admin = StandInServer.newUser("name" to "Ali")
        val id = newFamily(admin, "Tigers")
        val kept = StandInServer.newUser("name" to "Dana")
        val removed = StandInServer.newUser("name" to "Carl")
        // Both joins go straight to the server before the admin opens the screen, so the list
        // starts as Ali, Dana, Carl.
        StandInServer.post("groups/$id/join", emptyMap(), kept.token())
        StandInServer.post("groups/$id/join", emptyMap(), removed.token())
        StandInServer.signIn(app, admin)

        val activity = open(id)
        activity.click(R.id.iv_more)
        // The admin's menu shows linear_more.
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.linear_more).visibility)

        // the cover dialog opened twice, one picture picked: it is uploaded and shown
        activity.click(R.id.tv_edit_cover)
        waitUntil { activity.supportFragmentManager.fragments.any { it is ImagePickerDialog && it.view != null } }
        // The first dialog is cancelled and its removal awaited. Otherwise the lookup in
        // pickFromCamera could find that first, stale dialog instead of the second one.
        activity.supportFragmentManager.fragments.first { it is ImagePickerDialog }.requireView().requireViewById<View>(R.id.cancelTv).performClick()
        waitUntil { activity.supportFragmentManager.fragments.none { it is ImagePickerDialog } }
        activity.click(R.id.tv_edit_cover)
        // A distinct 8x4 bitmap, checked by identity below, so the cover shown is proven to be the
        // picked object itself.
        val cover = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888)
        pickFromCamera(activity, cover)
        waitUntil { (activity.requireViewById<android.widget.ImageView>(R.id.iv_cover).drawable as? BitmapDrawable)?.bitmap === cover }
        // The cover was also uploaded and stored on the server.
        assertTrue(serverGet("groups/$id", admin).getJSONObject("data").getString("cover_path").contains("/files/"))

        // removing a member from the list
        waitUntil { activity.memberNames() == listOf("Ali", "Dana", "Carl") }
        val list = activity.requireViewById<RecyclerView>(R.id.rec_family)
        // Position 2 is Carl; its row must be laid out before its delete button can be clicked.
        waitUntil { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.requireViewById<View>(R.id.btn_delete).performClick()
        waitUntil { activity.memberNames() == listOf("Ali", "Dana") }
        assertEquals(2, serverGet("groups/$id", admin).getJSONObject("data").getInt("members_count"))

        // withdrawing the earnings: a member's gift raised the family's revenue, which goes to the admin
        StandInServer.post("test/gifts", mapOf("sender_id" to removed.userId(), "receiver_id" to kept.userId(), "decoration_id" to 1))
        val withdrawal = Robolectric.buildActivity(WithdrawalOfEarningsActivity::class.java, Intent(app, WithdrawalOfEarningsActivity::class.java).putExtra("id", id)).setup().get()
        withdrawal.requireViewById<View>(R.id.confirm_button).performClick()
        waitUntil { withdrawal.isFinishing }
        // After the withdrawal the admin's wallet reads 10 diamonds.
        assertEquals(10, serverGet("users/${admin.userId()}/account", admin).getJSONObject("data").getJSONObject("wallet").getInt("diamond"))

        // transferring the admin
        activity.click(R.id.tv_movingAdmin)
        // The "move admin" item opens GroupMembersActivity, which is then built from that intent.
        val membersIntent = shadowOf(activity).nextStartedActivity
        val members = Robolectric.buildActivity(GroupMembersActivity::class.java, membersIntent).setup().get()
        val rows = members.requireViewById<RecyclerView>(R.id.rec_family)
        // The list shows Ali and Dana only, since Carl was removed; row 1 (Dana) must be laid out
        // before it is clicked.
        waitUntil { (rows.adapter as ChangeAdminAdapter).snapshot().map { it?.name } == listOf("Ali", "Dana") && rows.findViewHolderForAdapterPosition(1) != null }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        members.requireViewById<View>(R.id.confirm_button).performClick()
        waitUntil { members.isFinishing }
        // Confirming the new admin closes the list and reopens FamilyDetailsActivity.
        assertEquals(FamilyDetailsActivity::class.java.name, shadowOf(members).nextStartedActivity.component!!.className)
        assertTrue(serverGet("groups/$id", kept).getJSONObject("data").getBoolean("is_administrator"))

        // the new admin deletes the family
        StandInServer.signIn(app, kept)
        val again = open(id)
        again.click(R.id.iv_more)
        // For the admin, tv_exit_group deletes the family rather than leaving it.
        again.click(R.id.tv_exit_group)
        // Once deleted, the family lookup answers with "success" false, which serverGet reads from
        // the error stream.
        waitUntil { !serverGet("groups/$id", kept).getBoolean("success") }
        waitUntil { SharedHelper.getInt(app, SharedHelper.GROUP) == -1 }
    }
}
