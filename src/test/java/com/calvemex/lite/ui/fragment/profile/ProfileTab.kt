package com.calvemex.lite.ui.fragment.profile

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.ui.activity.home.HomeActivity
import com.calvemex.lite.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Test support for the jobs of the Profile tab: a signed-in user on HomeActivity's Profile tab. */
class ProfileTab(val user: JSONObject) {
    val activity: HomeActivity
    val id get() = user.getJSONObject("data").getInt("id")
    val token: String get() = user.getJSONObject("meta").getString("token")

    init {
        StandInServer.signIn(RuntimeEnvironment.getApplication(), user)
        activity = Robolectric.buildActivity(HomeActivity::class.java).also { home ->
            // The Home tab is the graph's start; while its fragment is not built yet an empty one
            // stands in for it, so that the other tabs open.
            home.get().supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment = try {
                    super.instantiate(classLoader, className)
                } catch (e: Fragment.InstantiationException) {
                    if (className.endsWith(".HomeFragment")) Fragment() else throw e
                }
            }
        }.setup().get()
        activity.requireViewById<BottomNavigationView>(R.id.bottom_app_bar).selectedItemId = R.id.profileFragment
        waitUntil { fragment() is ProfileFragment && view<View>(R.id.linear_settings).hasOnClickListeners() }
    }

    val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment).navController

    /** The fragment the nav graph shows now. */
    fun fragment(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_home) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    fun <T : View> view(id: Int): T = fragment()!!.requireView().requireViewById<T>(id)

    /** The item view at position of a list of the current screen, once the list holds it. */
    fun item(recyclerId: Int, position: Int, root: View = fragment()!!.requireView()): View {
        val list = root.requireViewById<RecyclerView>(recyclerId)
        waitUntil { (list.adapter?.itemCount ?: 0) > position }
        val size = View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), size)
        list.layout(0, 0, 720, list.measuredHeight.coerceAtLeast(1280))
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Clicks a view of the current screen and waits until the given destination shows. */
    fun open(viewId: Int, destination: Int) {
        view<View>(viewId).performClick()
        waitUntil { nav.currentDestination?.id == destination && fragment()?.view != null }
    }

    /** Waits until the screen's server message (shown after its animation) holds the text. */
    fun awaitMessage(text: String, root: View = fragment()!!.requireView()) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        root.requireViewById<TextView>(R.id.message).text.contains(text)
    }

    /** The user's own account as the server answers it now. */
    fun account(): JSONObject = StandInServer.get("users/$id/account", token).getJSONObject("data")

    companion object {
        fun open(vararg fields: Pair<String, Any?>) = ProfileTab(StandInServer.newUser(*fields))
    }
}
