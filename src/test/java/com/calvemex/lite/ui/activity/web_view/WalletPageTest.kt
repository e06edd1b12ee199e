package com.calvemex.lite.ui.activity.web_view

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.webkit.WebView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.calvemex.lite.R
import com.calvemex.lite.StandInServer
import com.calvemex.lite.network.api.RetrofitClient
import com.calvemex.lite.waitUntil
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An offer as the wallet page hands it to walletPaymentMethod. */
internal const val OFFER =
    """{"id":1,"uid":"diamonds_100","type":"diamond","amount":100,"payment_method":"google","price":{"price":0.99,"currency":"USD","formatted_price":"0.99 USD"}}"""

/** Opens the wallet page as the profile's wallet row does; answers the screen and its bridge. */
internal fun openWalletPage(user: JSONObject): Pair<WebViewActivityFullScreen, WebViewActivityFullScreen.WebAppInterface> {
    val app = RuntimeEnvironment.getApplication()
    StandInServer.signIn(app, user)
    val intent = intentOf { WebViewActivityFullScreen.newInstance(it, "https://pages.chatapp.example/app/wallet") }
    val activity = Robolectric.buildActivity(WebViewActivityFullScreen::class.java, intent).setup().get()
    val webView = activity.requireViewById<WebView>(R.id.webView)
    val id = user.getJSONObject("data").getInt("id")
    val token = user.getJSONObject("meta").getString("token")
    assertEquals("https://pages.chatapp.example/app/wallet?sk=$token&qwerty=$id", shadowOf(webView).lastLoadedUrl)
    return activity to shadowOf(webView).getJavascriptInterface("Android") as WebViewActivityFullScreen.WebAppInterface
}

/** The intent that [open] starts, as a screen's call to a newInstance builds it. */
internal fun intentOf(open: (Context) -> Unit): Intent {
    var started: Intent? = null
    open(object : ContextWrapper(RuntimeEnvironment.getApplication()) {
        override fun startActivity(intent: Intent) {
            started = intent
        }
    })
    return started!!
}

internal fun diamondsOf(user: JSONObject) = runBlocking {
    RetrofitClient.retrofitServices.getMyProfile("Bearer " + user.getJSONObject("meta").getString("token"), user.getJSONObject("data").getInt("id"))
}.data!!.wallet!!.diamond

/** J52 Wallet page: the page's offer goes to Play Billing; a paid purchase is credited by the server. */
@RunWith(RobolectricTestRunner::class)
class WalletPageTest {

    @Test
    fun aPaidOfferIsCreditedByTheServer() {
        val user = StandInServer.newUser("name" to "Buyer")
        val (activity, page) = openWalletPage(user)

        page.walletPaymentMethod(OFFER)
        assertEquals(1, activity.itemID)

        // The store's part, played by the test: it reports the offer's product as bought to the
        // listener the screen registered with its billing client.
        val listener = WebViewActivityFullScreen::class.java.getDeclaredField("purchasesUpdatedListener")
            .apply { isAccessible = true }.get(activity) as PurchasesUpdatedListener
        val purchase = Purchase(
            """{"orderId":"GPA.0001","packageName":"${activity.packageName}","productId":"diamonds_100","purchaseTime":1,"purchaseState":0,"purchaseToken":"purchase-0001","acknowledged":false}""",
            "signature"
        )
        listener.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))

        waitUntil { diamondsOf(user) == 100 }
        assertNull(activity.itemID)

        // the page's charge link shows the wallet over the page
        page.openChargePage()
        waitUntil { activity.supportFragmentManager.fragments.any { it is com.calvemex.lite.ui.fragment.wallet.WalletFragment && it.view != null } }
    }
}
