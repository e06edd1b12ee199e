package com.calvemex.lite.ui.activity.home

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.waitUntil
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signs [user] in as the app does after a login and opens Home, where a signed-in start lands. */
internal fun launchHome(user: JSONObject): HomeActivity {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(
        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO
    )
    StandInServer.signIn(app, user)
    return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
}

/** The shown views (under this one) of the given type that match [predicate]. */
internal fun <T : View> View.shown(type: Class<T>, predicate: (T) -> Boolean = { true }): List<T> {
    val found = ArrayList<T>()
    fun walk(v: View) {
        if (type.isInstance(v) && v.isShown && predicate(type.cast(v))) found.add(type.cast(v))
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(this)
    return found
}

/** The shown text views reading [text]. */
internal fun View.texts(text: String) = shown(TextView::class.java) { it.text?.toString() == text }

/** Waits until a view reading [text] shows, and answers it. */
internal fun HomeActivity.waitForText(text: String): TextView {
    waitUntil { window.decorView.texts(text).isNotEmpty() }
    return window.decorView.texts(text).first()
}

/** The join broadcasts sent so far (SocketEventsHelper.joinRoom), as room uids. */
internal fun joinedRooms(): List<String?> = shadowOf(RuntimeEnvironment.getApplication() as Application).broadcastIntents
    .filter { it.action == "ROOM_RECEIVER" && it.getStringExtra("ACTION_TYPE") == "ACTION_JOIN" }
    .map { it.getStringExtra("ROOM_ID") }

internal fun HomeActivity.navController() =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment).navController


/** Clicks the nearest clickable view holding [view] (a list row or a tab holding a label). */
internal fun clickRow(view: View) {
    var v: View? = view
    while (v != null && !v.hasOnClickListeners() && v !is TabLayout.TabView) v = v.parent as? View
    v!!.performClick()
}

/** A room on the server, owned by [ownerId]. */
internal fun newRoom(ownerId: Int, name: String, vararg fields: Pair<String, Any?>): String =
    StandInServer.post("test/rooms", mapOf("owner_id" to ownerId, "name" to name) + fields).getJSONObject("data").getString("uid")

internal val JSONObject.id get() = getJSONObject("data").getInt("id")
internal val JSONObject.token get() = getJSONObject("meta").getString("token")

/** A GET of the server's REST API as [token]'s user. */
internal fun getJson(path: String, token: String): JSONObject {
    val connection = java.net.URL("http://127.0.0.1:${StandInServer.PORT}/$path").openConnection() as java.net.HttpURLConnection
    connection.setRequestProperty("Authorization", "Bearer $token")
    return JSONObject(connection.inputStream.bufferedReader().readText())
}
