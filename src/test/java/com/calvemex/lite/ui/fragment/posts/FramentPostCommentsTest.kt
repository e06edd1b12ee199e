package com.calvemex.lite.ui.fragment.post_comments

import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J45 Comments of a post: list, add, delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class FramentPostCommentsTest {

    private fun openComments(activity: AppCompatActivity, content: String): FramentPostComments {
        activity.rowOf(content).performClick()
        lateinit var sheet: FramentPostComments
        waitUntil {
            sheet = allFragments(activity.supportFragmentManager).filterIsInstance<FramentPostComments>().firstOrNull() ?: return@waitUntil false
            sheet.view != null && sheet.viewModel.commentsLivedata.value?.data != null
        }
        return sheet
    }

    private fun FramentPostComments.shown(): List<String> {
        val list = requireView().requireViewById<RecyclerView>(R.id.recyclerView_comments)
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        return (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.tv_comment).text.toString() }
    }

    private fun serverComments(user: org.json.JSONObject, post: Int) =
        serverCall(user, "posts/$post/comments?page=1").getJSONArray("data").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }

    @Test
    fun listsAddsAndDeletesComments() {
        val bob = StandInServer.newUser("name" to "Bob")
        val ann = StandInServer.newUser("name" to "Ann")
        newPost(ann, "An older post")
        val post = newPost(bob, "Bob's question")
        StandInServer.post("posts/$post/comments", mapOf("body" to "First!"), bob.token())
        val (activity, _) = openMoments(ann)
        val sheet = openComments(activity, "Bob's question")
        waitUntil { sheet.shown() == listOf("First!") }

        sheet.requireView().requireViewById<EditText>(R.id.edt_comment).setText("Nice view")
        sheet.requireView().requireViewById<View>(R.id.iv_send_comment).performClick()
        waitUntil { serverComments(ann, post).size == 2 && sheet.shown() == listOf("Nice view", "First!") }

        val mine = serverComments(ann, post).first { it.getString("body") == "Nice view" }.getInt("id")
        sheet.viewModel.deleteComment("Bearer " + ann.token(), mine, post)
        waitUntil { sheet.shown() == listOf("First!") }
        assertEquals(listOf("First!"), serverComments(ann, post).map { it.getString("body") })
    }

    @Test
    fun anEmptyCommentIsNotSent() {
        val ann = StandInServer.newUser("name" to "Ann")
        val post = newPost(ann, "Quiet post")
        val (activity, _) = openMoments(ann)
        val sheet = openComments(activity, "Quiet post")
        sheet.requireView().requireViewById<View>(R.id.iv_send_comment).performClick()
        Thread.sleep(300)
        waitUntil { true }
        assertEquals(emptyList<String>(), sheet.shown())
        assertEquals(0, serverComments(ann, post).size)
    }
}
