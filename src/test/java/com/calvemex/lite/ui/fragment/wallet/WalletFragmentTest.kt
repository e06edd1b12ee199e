package com.calvemex.lite.ui.fragment.wallet

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.calvemex.lite.R
import com.calvemex.lite.ui.fragment.profile.ProfileTab
import com.calvemex.lite.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J39 Wallet: the diamond offers (Play billing and card), which stay unpaid, and the gold exchange. */
@RunWith(RobolectricTestRunner::class)
class WalletFragmentTest {

    private fun openWallet(tab: ProfileTab): WalletFragment {
        tab.nav.navigate(R.id.action_profileFragment_to_walletFragment)
        waitUntil { tab.fragment() is WalletFragment && tab.fragment()!!.view != null }
        return tab.fragment() as WalletFragment
    }

    private fun diamondTab(wallet: WalletFragment): DiamondFragment {
        waitUntil { wallet.childFragmentManager.fragments.any { it is DiamondFragment && it.view != null } }
        return wallet.childFragmentManager.fragments.filterIsInstance<DiamondFragment>().first()
    }

    /** Lets requests that the screen may have sent reach the server and answer. */
    private fun settle() = repeat(25) { waitUntil { true }; Thread.sleep(20) }

    @Test
    fun showsOffersAndExchangesGold() {
        val tab = ProfileTab.open("diamond" to 10, "gold" to 50)
        val wallet = openWallet(tab)
        val balance = tab.view<TextView>(R.id.txt_my_diamonds_num)
        waitUntil { balance.text.toString() == "10" }

        // the Play offers, then the card offers; buying through either is never paid here
        val diamonds = diamondTab(wallet).requireView()
        val offer = tab.item(R.id.recyclerViewDiamonds, 0, diamonds)
        assertEquals("100", offer.requireViewById<TextView>(R.id.txt_diamonds_num).text.toString())
        assertEquals("$0.99", offer.requireViewById<TextView>(R.id.btn_price).text.toString())
        offer.requireViewById<View>(R.id.btn_price).performClick()
        diamonds.requireViewById<View>(R.id.txt_visa).performClick()
        tab.item(R.id.recyclerVisaDiamonds, 0, diamonds).requireViewById<View>(R.id.btn_price).performClick()
        settle()
        assertEquals(10, tab.account().getJSONObject("wallet").getInt("diamond"))

        // the gold tab exchanges all gold for diamonds
        tab.view<ViewPager2>(R.id.viewPager).currentItem = 1
        waitUntil { wallet.childFragmentManager.fragments.any { it is GoldFragment && it.view != null && it.gold_num == 50 } }
        val gold = wallet.childFragmentManager.fragments.filterIsInstance<GoldFragment>().first()
        gold.requireView().requireViewById<View>(R.id.btn_diamond_exchange).performClick()
        waitUntil { balance.text.toString() == "60" }
        assertEquals(0, tab.account().getJSONObject("wallet").getInt("gold"))
    }

    @Test
    fun anUnpaidPurchaseCreditsNothing() {
        val tab = ProfileTab.open("diamond" to 10)
        val diamond = diamondTab(openWallet(tab))
        // the offer tapped first: billing is not ready, so nothing is bought yet
        tab.item(R.id.recyclerViewDiamonds, 0, diamond.requireView()).requireViewById<View>(R.id.btn_price).performClick()

        // Play reports purchases to the listener the app registered: a pending one is sent to the
        // server, which credits nothing; a purchased one is never finished without the store.
        val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        val pending = """{"orderId":"GPA.1","productId":"diamonds_100","purchaseState":4,"purchaseToken":"t1","acknowledged":false}"""
        val paid = """{"orderId":"GPA.2","productId":"diamonds_100","purchaseState":0,"purchaseToken":"t2","acknowledged":false}"""
        diamond.onPurchasesUpdated(ok, mutableListOf(Purchase(pending, "sig")))
        tab.awaitMessage("The purchase is not paid.", diamond.requireView())
        diamond.onPurchasesUpdated(ok, mutableListOf(Purchase(paid, "sig")))
        settle()
        assertEquals(10, tab.account().getJSONObject("wallet").getInt("diamond"))
    }
}
