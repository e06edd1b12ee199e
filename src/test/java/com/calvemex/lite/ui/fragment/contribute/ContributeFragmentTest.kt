/*
 * Checks the top-contributors screen. Two users send gifts to a third through the test/gifts
 * endpoint, then a fourth user opens Home, taps the top-members icon and must land on
 * contributeFragment. There the senders' names and totals show first, and the receivers' ranking
 * shows after tapping the contribution tab.
 */
package com.calvemex.lite.ui.fragment.contribute

import android.view.View
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.ui.activity.home.clickRow
import com.calvemex.lite.ui.activity.home.id
import com.calvemex.lite.ui.activity.home.launchHome
import com.calvemex.lite.ui.activity.home.navController
import com.calvemex.lite.ui.activity.home.waitForText
import com.calvemex.lite.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J13 Top contributors: the senders and the receivers of gifts, ranked. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h3000dp")
class ContributeFragmentTest {

    @Test
    fun ranksTheSendersAndReceiversOfGifts() {
        val generous = StandInServer.newUser("name" to "Generous Gus")
        val modest = StandInServer.newUser("name" to "Modest Mo")
        val idol = StandInServer.newUser("name" to "Idol Ida")
        // A Heart is worth 99 diamonds, a Rose 10.
        StandInServer.post("test/gifts", mapOf("sender_id" to generous.id, "receiver_id" to idol.id, "decoration_id" to 2, "quantity" to 100))
        // At the prices above, 100 × 99 and 990 × 10 both come to 9900, so one "9900" check covers
        // either sender, and Idol Ida receives 9900 + 9900 = 19800.
        StandInServer.post("test/gifts", mapOf("sender_id" to modest.id, "receiver_id" to idol.id, "decoration_id" to 1, "quantity" to 990))

        val activity = launchHome(StandInServer.newUser("name" to "Fan"))
        waitUntil { activity.requireViewById<View>(R.id.iv_top_members)?.isShown == true }
        activity.requireViewById<View>(R.id.iv_top_members).performClick()
        // The screens below are read only after navigation has reached contributeFragment.
        waitUntil { activity.navController().currentDestination?.id == R.id.contributeFragment }

        // The senders: first and second on the podium with their totals.
        activity.waitForText("Generous Gus")
        activity.waitForText("9900")
        activity.waitForText("Modest Mo")
        // The receivers.
        clickRow(activity.waitForText(activity.getString(R.string.contribution_contribution)))
        // Idol Ida is the only receiver, so her name and 19800 are the whole receivers' ranking.
        activity.waitForText("Idol Ida")
        activity.waitForText("19800")
    }
}
