/*
 * Tests the frame store in three cases: buying a frame, then wearing and removing it; gifting a
 * frame to a mutual follower; and a purchase the balance cannot cover. Each test opens a
 * ProfileTab with a set diamond balance and reaches the first store category through openFrames.
 * It reads results from the screen and from the account and decoration lists on StandInServer. The
 * first item is expected to be "Gold frame" at 300 diamonds, so the balance goes from 1000 to 700
 * on a purchase and from 500 to 200 on a gift, while 100 stays at 100.
 */
package com.calvemex.lite.ui.fragment.store

import android.view.View
import android.widget.TextView
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.ui.fragment.profile.ProfileTab
import com.calvemex.lite.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J38 Store: frames for sale, buying one, wearing and taking it off, and giving one to a friend. */
@RunWith(RobolectricTestRunner::class)
class StoreFragmentTest {

    /** Opens the store's frames from the Profile tab. */
    private fun openFrames(tab: ProfileTab) {
        tab.open(R.id.linear_store, R.id.typeStoreFragment)
        // Opens the first category in the type list; the wait then needs the store screen's view
        // as well as its destination.
        tab.item(R.id.recyclerView_type_store, 0).requireViewById<View>(R.id.constraintLayout4).performClick()
        waitUntil { tab.nav.currentDestination?.id == R.id.storeFragment && tab.fragment()?.view != null }
    }

    /**
     * Reads the name of the worn frame from level.decoration; the result is null when no
     * decoration is set, which is how removal shows.
     */
    private fun frameOf(json: org.json.JSONObject) =
        json.getJSONObject("level").optJSONObject("decoration")?.getString("name")

    @Test
    fun buysAFrameAndWearsIt() {
        val tab = ProfileTab.open("diamond" to 1000)
        openFrames(tab)
        val row = tab.item(R.id.recyclerStore, 0)
        assertEquals("Gold frame", row.requireViewById<TextView>(R.id.tv_title).text.toString())
        // The shown price must be 300, which with the 1000 diamonds given leads to the 700
        // expected below.
        assertEquals("300", row.requireViewById<TextView>(R.id.tv_coins_num).text.toString())

        row.performClick()
        tab.view<View>(R.id.buy_btn).performClick()
        // The toast is awaited first, then the balance label; the account's wallet is checked only
        // after both.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Gold frame bought." }
        waitUntil { tab.view<TextView>(R.id.textdiamond).text.toString() == "700" }
        assertEquals(700, tab.account().getJSONObject("wallet").getInt("diamond"))

        // owned items, reloaded as the store list comes back: wear the frame, which the profile then shows
        repeat(3) { tab.view<View>(R.id.switchStore).performClick() }
        // After the three switch taps the owned list is showing; row 0 is the frame just bought,
        // and its dialog offers wear while the frame is not worn.
        tab.item(R.id.recyclerMine, 0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val wear = dialog.requireViewById<TextView>(R.id.ware)
        assertEquals(tab.activity.getString(R.string.wear), wear.text.toString())
        wear.performClick()
        waitUntil { frameOf(tab.account()) == "Gold frame" }
        // Wearing also closes the dialog.
        assertFalse(dialog.isShowing)

        // and take it off again, from the owned list as reloaded by going to the store and back
        tab.view<View>(R.id.switchStore).performClick()
        // Two more switch taps go to the store and back, which reloads the owned list.
        tab.view<View>(R.id.switchStore).performClick()
        // The click and the read repeat inside the wait until the dialog offers un_wear, because
        // the list may still show the state from before the frame was worn.
        waitUntil {
            tab.item(R.id.recyclerMine, 0).performClick()
            ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.ware).text.toString() ==
                tab.activity.getString(R.string.un_wear)
        }
        ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.ware).performClick()
        // Null means that no frame is worn any more.
        waitUntil { frameOf(tab.account()) == null }
    }

    @Test
    fun givesAFrameToAFriend() {
        val friend = StandInServer.newUser("name" to "Friend")
        val friendId = friend.getJSONObject("data").getInt("id")
        val tab = ProfileTab.open("diamond" to 500)
        // friends follow each other
        StandInServer.post("users/$friendId/follow", emptyMap(), tab.token)
        // Following in both directions makes the two users friends; the test then expects the
        // friend at row 0 of the gift list.
        StandInServer.post("users/${tab.id}/follow", emptyMap(), friend.getJSONObject("meta").getString("token"))
        openFrames(tab)

        tab.item(R.id.recyclerStore, 0).performClick()
        // buy_btnTo leads to the gift screen instead of buying for oneself.
        tab.open(R.id.buy_btnTo, R.id.giftToFrindFragment)
        val row = tab.item(R.id.friendRv, 0)
        assertEquals("Friend", row.requireViewById<TextView>(R.id.userName).text.toString())
        row.requireViewById<View>(R.id.sendGift).performClick()

        waitUntil { tab.nav.currentDestination?.id == R.id.storeFragment }
        // 500 minus the 300 price gives 200; the frame must end up in the friend's bag, and the
        // giver's own bag must stay empty.
        assertEquals(200, tab.account().getJSONObject("wallet").getInt("diamond"))
        val owned = StandInServer.get("users/$friendId/decorations?type=frame&collection=bag", tab.token).getJSONArray("data")
        assertEquals("Gold frame", owned.getJSONObject(0).getString("name"))
        val mine = StandInServer.get("users/${tab.id}/decorations?type=frame&collection=bag", tab.token).getJSONArray("data")
        assertTrue(mine.length() == 0)
    }

    @Test
    fun buyingBeyondTheBalanceBuysNothing() {
        val tab = ProfileTab.open("diamond" to 100)
        openFrames(tab)
        tab.item(R.id.recyclerStore, 0).performClick()
        tab.view<View>(R.id.buy_btn).performClick()
        // 100 is below the 300 price, so the message shows, the balance stays at 100 and the bag
        // stays empty.
        tab.awaitMessage("Not enough diamonds.")
        assertEquals(100, tab.account().getJSONObject("wallet").getInt("diamond"))
        val mine = StandInServer.get("users/${tab.id}/decorations?type=frame&collection=bag", tab.token).getJSONArray("data")
        assertEquals(0, mine.length())
    }
}
