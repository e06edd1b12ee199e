/*
 * Holds shared helpers for the posts tests and the Moments feed test itself. The helpers call
 * StandInServer over HTTP with a user's bearer token, create posts as multipart forms, open
 * HomeActivity on the Moments tab signed in and on Wi-Fi, and find feed rows by forcing a layout
 * of the feed's RecyclerView. The tests use them to check likes, follows, the full-screen image,
 * and report and delete from a row's popup. They also cover the friends and own-posts tabs, and
 * check that a failed friends request ends as an error without leaving the refresh spinner on.
 */
package com.calvemex.lite.ui.fragment.posts

import android.Manifest
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.ui.activity.BugReportActivity
import com.calvemex.lite.ui.activity.full_screen_image.FullScreenImageActivity
import com.calvemex.lite.ui.activity.home.HomeActivity
import com.calvemex.lite.ui.adapter.PostsAllAdapterr
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.waitUntil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A newUser answer carries its token under meta and its id under data, and these two read them.
 */
internal fun JSONObject.token(): String = getJSONObject("meta").getString("token")
internal fun JSONObject.id(): Int = getJSONObject("data").getInt("id")

/** A request to the stand-in server as [user] (a newUser answer); answers the JSON body. */
internal fun serverCall(user: JSONObject, path: String, method: String = "GET", body: okhttp3.RequestBody? = null): JSONObject {
    // The request goes to the loopback address at StandInServer.PORT, with the user's token as a
    // Bearer Authorization header.
    val request = Request.Builder().url("http://127.0.0.1:${StandInServer.PORT}/$path")
        .header("Authorization", "Bearer " + user.token()).method(method, body).build()
    // use closes the response after its body is read, and a body that is not a JSON object makes
    // the JSONObject constructor throw.
    return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
}

/** A post by [user], with an image when [image] holds bytes; answers its id. */
internal fun newPost(user: JSONObject, content: String, image: ByteArray? = null): Int {
    // The form always holds the content and a public visibility.
    val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("content", content)
        .addFormDataPart("visibility", "public")
    // An image part named image.png with type image/png is added only when bytes are given.
    image?.let { form.addFormDataPart("image", "image.png", it.toRequestBody("image/png".toMediaType())) }
    // The new post's id is read from data.id of the server's answer.
    return serverCall(user, "posts", "POST", form.build()).getJSONObject("data").getInt("id")
}

/**
 * Returns page 1 of the feed of the given type as the raw data array.
 */
internal fun serverPosts(user: JSONObject, type: String): JSONArray = serverCall(user, "posts?type=$type&page=1").getJSONArray("data")

/** Every fragment under [manager], children included. */
internal fun allFragments(manager: FragmentManager): List<Fragment> =
    manager.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

/** The Moments tab, opened signed in as [user] from HomeActivity's bottom bar. */
internal fun openMoments(user: JSONObject): Pair<AppCompatActivity, NavController> {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO
    )
    // Signing in happens before the activity is built, so HomeActivity starts as this user.
    StandInServer.signIn(app, user)
    // on Wi-Fi: likes and follows are sent only when connected
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
    // The active network is reported as Wi-Fi, which likes and follows need.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    // The bottom bar item with the postsFragment id switches the nav destination.
    activity.requireViewById<View>(R.id.postsFragment).performClick()
    val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment
    // The wait needs both the destination change and a PostsFragment with a view, which posts
    // relies on.
    waitUntil { host.navController.currentDestination?.id == R.id.postsFragment && posts(activity) != null }
    return activity to host.navController
}

/**
 * Returns the first PostsFragment whose view exists, or null while none has one.
 */
internal fun posts(activity: AppCompatActivity): PostsFragment? =
    allFragments(activity.supportFragmentManager).filterIsInstance<PostsFragment>().firstOrNull { it.view != null }

internal fun AppCompatActivity.feed(): RecyclerView = posts(this)!!.requireView().requireViewById(R.id.recyclerView)

/** The row of the post with [content], once the feed shows it. */
internal fun AppCompatActivity.rowOf(content: String): View {
    var row: View? = null
    waitUntil {
        val list = feed()
        // The 20000 height lays out many rows, so a post further down the feed can still be found.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        row = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_post)?.text?.toString() == content }
        row != null
    }
    return row!!
}

internal fun AppCompatActivity.contents(): List<String> {
    val list = feed()
    list.measure(0, 0); list.layout(0, 0, 1080, 20000)
    // mapNotNull drops rows that lack a tv_post view, so the list holds post texts only.
    return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_post)?.text?.toString() }
}

/** J43 Moments feed: suggestions, friends and mine; like, follow, report, full-screen image, delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PostsFragmentTest {

    @Test
    fun feedLikesFollowsReportsOpensTheImageAndDeletesOwnPost() {
        val bob = StandInServer.newUser("name" to "Bob")
        val ann = StandInServer.newUser("name" to "Ann")
        newPost(ann, "Ann's morning")
        // The short byte array is sent as the post's image, which gives this row an image to open.
        val bobsPost = newPost(bob, "Bob's sunset", byteArrayOf(0x89.toByte(), 0x50, 0x4e, 0x47))
        val (activity, _) = openMoments(ann)

        // The banner slider heads the feed, then the posts, newest first.
        val feed = activity.feed()
        // At least 3 items covers the slider plus the two posts.
        waitUntil { feed.adapter!!.itemCount >= 3 }
        assertTrue(feed.findViewHolderForAdapterPosition(0) is PostsAllAdapterr.SliderViewHolder)
        val row = activity.rowOf("Bob's sunset")
        assertEquals("Bob", row.requireViewById<TextView>(R.id.tv_username).text.toString())

        // Like
        row.requireViewById<View>(R.id.tv_number_favourites).performClick()
        // The row is looked up again on each check, because the feed may rebind it after the like.
        waitUntil { activity.rowOf("Bob's sunset").requireViewById<TextView>(R.id.tv_number_favourites).text.toString() == "1" }
        val onServer = serverPosts(ann, "suggestions").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
            .first { it.getInt("id") == bobsPost }
        assertTrue(onServer.getBoolean("liked"))

        // Follow the author
        activity.rowOf("Bob's sunset").requireViewById<View>(R.id.iv_is_following).performClick()
        // The follow is checked on the server through the other user's is_following field.
        waitUntil { serverCall(ann, "users/${bob.id()}").getJSONObject("data").getBoolean("is_following") }

        // The full-screen image
        activity.rowOf("Bob's sunset").requireViewById<View>(R.id.iv_post_image).performClick()
        // Clicking the image starts FullScreenImageActivity, and its image extra holds a /files/
        // path.
        val image = shadowOf(activity).nextStartedActivity
        assertEquals(FullScreenImageActivity::class.java.name, image.component!!.className)
        assertTrue(image.getStringExtra("image")!!.contains("/files/"))

        // Report: another's post offers no delete
        activity.rowOf("Bob's sunset").requireViewById<View>(R.id.report_post).performClick()
        // The report button opens a popup, and for another user's post its delete item is hidden.
        var popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertEquals(View.GONE, popup.contentView!!.requireViewById<View>(R.id.delete).visibility)
        popup.contentView!!.requireViewById<View>(R.id.report_room).performClick()
        // The popup's report_room item starts BugReportActivity.
        assertEquals(BugReportActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Delete one's own post
        activity.rowOf("Ann's morning").requireViewById<View>(R.id.report_post).performClick()
        popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // On the user's own post delete is visible, and it opens a confirmation dialog.
        popup.contentView!!.requireViewById<View>(R.id.delete).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { "Ann's morning" !in activity.contents() }
        // The delete leaves no refresh spinner behind, which would also block paging
        assertFalse(posts(activity)!!.requireView().requireViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing)
        // The deleted post is also gone from the server's suggestions feed.
        assertTrue((0 until serverPosts(ann, "suggestions").length()).none { serverPosts(ann, "suggestions").getJSONObject(it).getString("content") == "Ann's morning" })
    }

    @Test
    fun friendsTabShowsMutualFollowersAndMineShowsOwnPosts() {
        val bob = StandInServer.newUser("name" to "Bob")
        val carl = StandInServer.newUser("name" to "Carl")
        val ann = StandInServer.newUser("name" to "Ann")
        // Each of the two users follows the other, so the friends tab shows that friend's post
        // only, and not the stranger's or the user's own.
        StandInServer.post("users/${ann.id()}/follow", emptyMap(), bob.token())
        StandInServer.post("users/${bob.id()}/follow", emptyMap(), ann.token())
        newPost(bob, "Bob, a friend")
        newPost(carl, "Carl, a stranger")
        newPost(ann, "Ann herself")
        val (activity, _) = openMoments(ann)
        // This waits for the first feed to show before the tab is switched.
        activity.rowOf("Carl, a stranger")

        posts(activity)!!.requireView().requireViewById<View>(R.id.tv_friends).performClick()
        waitUntil { activity.contents() == listOf("Bob, a friend") }
        // A like on the friends tab counts on the friends list
        activity.rowOf("Bob, a friend").requireViewById<View>(R.id.tv_number_favourites).performClick()
        waitUntil { activity.rowOf("Bob, a friend").requireViewById<TextView>(R.id.tv_number_favourites).text.toString() == "1" }

        posts(activity)!!.requireView().requireViewById<View>(R.id.myPosts).performClick()
        // The myPosts tab shows only the signed-in user's post.
        waitUntil { activity.contents() == listOf("Ann herself") }
    }

    @Test
    fun aFailedFriendsRequestReachesTheFriendsTabAsAnError() {
        val ann = StandInServer.newUser("name" to "Ann")
        val (activity, _) = openMoments(ann)
        // PostsViewModel is taken from Koin's global context so that its FollowerResponse can be
        // watched.
        val viewModel = GlobalContext.get().get<PostsViewModel>()
        // A different bearer token is stored under SharedHelper.TOKEN before the friends tab is
        // clicked, and the test expects that request to end in ERROR.
        SharedHelper.saveString(activity, SharedHelper.TOKEN, "Bearer revoked")
        posts(activity)!!.requireView().requireViewById<View>(R.id.tv_friends).performClick()
        // Right after the click, before any answer, the status is already LOADING.
        assertEquals(ApiStatus.LOADING, viewModel.FollowerResponse.value?.status)
        waitUntil { viewModel.FollowerResponse.value?.status == ApiStatus.ERROR }
        // After the error the refresh spinner is off.
        assertFalse(posts(activity)!!.requireView().requireViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing)
    }
}
