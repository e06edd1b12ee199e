/*
 * Tests the comments sheet of a Moments post against StandInServer. Helper methods open the sheet
 * by clicking a feed row, then read its rows by forcing a layout of the comment list. One test
 * seeds two comments and checks that they show newest first. It then sends a third through the
 * input box and deletes the user's own comment by long press and dialog confirmation, checking
 * both the sheet and the server's list after each step. A second test presses send with the box
 * empty and checks that nothing appears in the sheet or on the server.
 */
package com.calvemex.lite.ui.fragment.post_comments

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.ui.fragment.posts.allFragments
import com.calvemex.lite.ui.fragment.posts.newPost
import com.calvemex.lite.ui.fragment.posts.openMoments
import com.calvemex.lite.ui.fragment.posts.rowOf
import com.calvemex.lite.ui.fragment.posts.serverCall
import com.calvemex.lite.ui.fragment.posts.token
import com.calvemex.lite.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J45 Comments of a post: list, add, delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class FramentPostCommentsTest {

    /**
     * Clicking the post's row opens the sheet. The wait ends only when the sheet fragment exists,
     * has a view, and its view model holds comment data, so callers can read rows at once.
     */
    private fun openComments(activity: AppCompatActivity, content: String): FramentPostComments {
        activity.rowOf(content).performClick()
        lateinit var sheet: FramentPostComments
        waitUntil {
            // The elvis branch answers false to the wait while no comments sheet has been added
            // yet.
            sheet = allFragments(activity.supportFragmentManager).filterIsInstance<FramentPostComments>().firstOrNull() ?: return@waitUntil false
            sheet.view != null && sheet.viewModel.commentsLivedata.value?.data != null
        }
        return sheet
    }

    private fun FramentPostComments.rows(): List<View> {
        val list = requireView().requireViewById<RecyclerView>(R.id.recyclerView_comments)
        // Measuring and laying out the list on a 1080 by 2000 area creates its child rows, so only
        // rows that fit in that area are returned.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun FramentPostComments.shown() = rows().map { it.requireViewById<TextView>(R.id.tv_comment).text.toString() }

    /**
     * first throws when no shown row has the given text, which fails the test.
     */
    private fun FramentPostComments.longPress(comment: String) = rows().first {
        it.requireViewById<TextView>(R.id.tv_comment).text.toString() == comment
    }.performLongClick()

    /**
     * Reads page 1 of the post's comments from the server as the given user and turns the data
     * array into a list of JSON objects.
     */
    private fun serverComments(user: org.json.JSONObject, post: Int) =
        serverCall(user, "posts/$post/comments?page=1").getJSONArray("data").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    @Test
    fun listsAddsAndDeletesComments() {
        val bob = StandInServer.newUser("name" to "Bob")
        val ann = StandInServer.newUser("name" to "Ann")
        newPost(ann, "An older post")
        val post = newPost(bob, "Bob's question")
        StandInServer.post("posts/$post/comments", mapOf("body" to "First!"), bob.token())
        StandInServer.post("posts/$post/comments", mapOf("body" to "Mine"), ann.token())
        val (activity, _) = openMoments(ann)
        val sheet = openComments(activity, "Bob's question")
        // The later comment heads the list, so the expected order is newest first.
        waitUntil { sheet.shown() == listOf("Mine", "First!") }

        sheet.requireView().requireViewById<EditText>(R.id.edt_comment).setText("Nice view")
        sheet.requireView().requireViewById<View>(R.id.iv_send_comment).performClick()
        // Both the server count and the sheet must show the new comment, which goes to the top.
        waitUntil { serverComments(ann, post).size == 3 && sheet.shown() == listOf("Nice view", "Mine", "First!") }

        // Another user's comment offers nothing; the user's own asks, then goes.
        sheet.longPress("First!")
        // A long press on another user's comment opens no AlertDialog.
        assertFalse(ShadowDialog.getLatestDialog() is AlertDialog)
        sheet.longPress("Mine")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button of the confirmation removes the comment from the sheet and from the
        // server.
        waitUntil { sheet.shown() == listOf("Nice view", "First!") }
        assertEquals(listOf("Nice view", "First!"), serverComments(ann, post).map { it.getString("body") })
    }

    @Test
    fun anEmptyCommentIsNotSent() {
        val ann = StandInServer.newUser("name" to "Ann")
        val post = newPost(ann, "Quiet post")
        val (activity, _) = openMoments(ann)
        val sheet = openComments(activity, "Quiet post")
        sheet.requireView().requireViewById<View>(R.id.iv_send_comment).performClick()
        // The pause lets any send that was started run before both lists are checked.
        Thread.sleep(300)
        waitUntil { true }
        assertEquals(emptyList<String>(), sheet.shown())
        assertEquals(0, serverComments(ann, post).size)
    }
}
