/*
 * Checks what Home does with empty answers from StandInServer for a user with no follows and no
 * rooms. It tries a quick-join for a game no room has, opens the Special tab, and searches for a
 * name nobody has. Nothing is expected to appear, so each step checks for an empty sign, a zero
 * count or an unchanged count.
 */
package com.calvemex.lite.ui.fragment.home

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.ui.activity.home.joinedRooms
import com.calvemex.lite.ui.activity.home.launchHome
import com.calvemex.lite.ui.activity.home.navController
import com.calvemex.lite.ui.activity.home.waitForText
import com.calvemex.lite.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The empty answers the Home screens handle: no followed rooms, no game room, no search match. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h3000dp")
class HomeEmptyPathsTest {

    @Test
    fun emptyAnswersShowNothingToJoin() {
        val activity = launchHome(StandInServer.newUser("name" to "Loner"))
        activity.waitForText(activity.getString(R.string.all))

        // Quick-join with no room of that game joins nothing.
        waitUntil { runCatching { activity.homeAllAdapter() }.isSuccess }
        val joinsBefore = joinedRooms().size
        // Calls the quick-join callback directly with a game type no seeded room has.
        activity.homeAllAdapter().OnLudoClick!!.invoke("dominoes")
        // An empty answer leaves no state to wait for, so a fixed pause lets the request return,
        // and idling the main looper runs what it posted before the join count is compared.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper()
        assertEquals(joinsBefore, joinedRooms().size)

        // Following nobody: the Special tab shows its empty sign.
        activity.waitForText(activity.getString(R.string.special)).performClick()
        waitUntil { activity.requireViewById<View>(R.id.noData)?.visibility == View.VISIBLE }

        // A search without a match lists nobody.
        activity.requireViewById<View>(R.id.iv_search).performClick()
        waitUntil { activity.navController().currentDestination?.id == R.id.fragmentSearch }
        val box = activity.requireViewById<EditText>(R.id.edt_search)
        box.setText("no-such-name-anywhere")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A non-null adapter is taken as the sign the search has answered, after which its count
        // must be 0.
        waitUntil { activity.requireViewById<RecyclerView>(R.id.recyclerView_search_result).adapter != null }
        assertEquals(0, activity.requireViewById<RecyclerView>(R.id.recyclerView_search_result).adapter!!.itemCount)
    }
}
