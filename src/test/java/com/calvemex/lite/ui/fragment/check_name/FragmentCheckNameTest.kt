/*
 * Checks the agency flow. An agency is created on StandInServer for a new agent, and its uid is
 * typed into the search on the profile's agency screen and searched. The result card must then
 * show the agency's name. Joining must send the app back to the profile with the account marked
 * joined, and the agency row must be hidden in favour of the performance row.
 */
package com.calvemex.lite.ui.fragment.check_name

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.ui.fragment.profile.ProfileTab
import com.calvemex.lite.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J42 Agency: find an agency by its ID and join it as a host. */
@RunWith(RobolectricTestRunner::class)
class FragmentCheckNameTest {

    @Test
    fun findsAnAgencyAndJoinsIt() {
        val agent = StandInServer.newUser("name" to "Agent")
        // The uid the server returns for the new agency is the text typed into the search box.
        val agency = StandInServer.post("test/agencies", mapOf("agent_id" to agent.getJSONObject("data").getInt("id"), "name" to "Moon Stars"))
            .getJSONObject("data").getString("uid")
        val tab = ProfileTab.open()
        tab.open(R.id.linear_check_name, R.id.fragmentCheckName)

        val search = tab.view<EditText>(R.id.edt_search)
        search.setText(agency)
        // Fires the search as the keyboard's search key would; no button is clicked.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { tab.view<View>(R.id.card_result).visibility == View.VISIBLE }
        assertEquals("Moon Stars", tab.view<TextView>(R.id.tv_agncy_name).text.toString())

        tab.view<View>(R.id.btn_join).performClick()
        // Waits for the profile's view as well as the destination, since the row lookups below
        // need that view inflated again.
        waitUntil { tab.nav.currentDestination?.id == R.id.profileFragment && tab.fragment()?.view != null }
        assertEquals("joined", tab.account().getString("agency_membership"))
        // the profile now offers the host's performance page instead of the agency search
        waitUntil { tab.view<View>(R.id.linear_check_name).visibility == View.GONE }
        assertEquals(View.VISIBLE, tab.view<View>(R.id.linear_my_performance).visibility)
    }
}
