/*
 * A full-screen WebView loads a page whose URL comes from the intent, with the session key and
 * user id added as query parameters, and gives the page a JavaScript bridge named "Android".
 * Through that bridge, walletPaymentMethod reads an offer JSON, stores its id in itemID and starts
 * a Google Play Billing purchase for its uid. The purchase listener then acknowledges and consumes
 * the purchase and reports it to WalletViewModel.buCurrencyOffers with the stored itemID. itemID
 * is the state shared between the page's request and the billing callbacks, and it is cleared once
 * a result is handled. The billing client is created and its connection started in onCreate,
 * before any page loads.
 */
package com.calvemex.lite.ui.activity.web_view

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.widget.Toast
import androidx.core.view.WindowCompat
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.gson.Gson
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.ActivityWebViewFullscreenBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.network.data.User
import com.calvemex.lite.ui.fragment.wallet.WalletFragment
import com.calvemex.lite.ui.fragment.wallet.WalletViewModel
import org.koin.android.ext.android.inject
import unnamed.PaymentResponse

class WebViewActivityFullScreen : BaseActivity() {
    private val binding by lazy { ActivityWebViewFullscreenBinding.inflate(layoutInflater) }
    private val viewModel: WalletViewModel by inject()
    private var originalUrl: String? = null

    /**
     * The offer id set by walletPaymentMethod. It stays set until a billing result clears it, and
     * the purchase is reported to the server only while it is non-null.
     */
    var itemID: Int? = null

    /**
     * The banner hooks from BaseActivity have empty bodies, so this screen shows none of those
     * banners.
     */
    override fun setGameBanner() {

    }

    override fun setLuckyGameBanner() {
    }

    override fun setGiftBannerHelper() {
    }

    override fun setTweetBanner() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Billing is set up before the page loads, so billingClient already exists when the page
        // can call walletPaymentMethod.
        setUpGooglePayment()


        WindowCompat.setDecorFitsSystemWindows(window, true)
        window.statusBarColor = Color.WHITE

        setContentView(binding.root)
        binding.back.setOnClickListener {
            finish()
        }


        binding.webView.apply {
            with(settings) {
                domStorageEnabled = true
            }
            setCookiesEnabled(true)
            setDesktopMode(false)
            setGeolocationEnabled(true)
            setMixedContentAllowed(true)

            // The bridge is added before loadUrl so the page's scripts can call Android methods
            // from the first load.
            addJavascriptInterface(WebAppInterface(this@WebViewActivityFullScreen), "Android")

        }

        // The page receives the session key and user id as query parameters
        if (intent?.getStringExtra("url") != null) {
            originalUrl = intent?.getStringExtra("url")
            // loaded records whether the current_type load ran. Without it, the plain load below
            // would replace that URL.
            var loaded = false
            if (intent.hasExtra("current_type") && !intent?.getStringExtra("current_type")
                    .isNullOrEmpty()
            ) {
                // Example: url "page", userToken "Bearer abc", userID 7 and current_type "gift"
                // load "page?sk=abc&qwerty=7&current_type=gift".
                binding.webView.loadUrl(
                    intent?.getStringExtra("url") + "?sk=" + userToken.replace(
                        "Bearer ",
                        ""
                    ) + "&qwerty=" + userID + "&current_type=" + intent.getStringExtra("current_type")
                )
                loaded = true
            }
            if (!loaded)
                binding.webView.loadUrl(
                    intent?.getStringExtra("url") + "?sk=" + userToken.replace(
                        "Bearer ",
                        ""
                    ) + "&qwerty=" + userID
                )


        }
        // Page console output goes to logcat along with the current URL. Returning true marks the
        // message as handled by this client.
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                Log.d("TAG", consoleMessage.message())
                Log.d("TAG", "onConsoleMessage: url : ${binding.webView.url}")
                return true // Return true to indicate that the message has been handled
            }
        }
    }


    var billingClient: BillingClient? = null
    /**
     * Results of launchBillingFlow arrive here. Already owned, disconnected and cancelled clear
     * itemID, so a later purchase is not reported under the old offer. The branches with empty
     * bodies leave itemID set.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    itemID = null
                    Toast.makeText(this, "تمتلك هذا المنتج بالفعل", Toast.LENGTH_LONG).show()
                }
                BillingClient.BillingResponseCode.OK -> {
                    if (purchases != null) {
                        processPurchases(purchases)
                    }
                }

                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                    itemID = null
                    Toast.makeText(this, "فشل الشراء", Toast.LENGTH_LONG).show()
                }
                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {

                }
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {

                }
                BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {

                }
                BillingClient.BillingResponseCode.ERROR -> {

                }
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    itemID = null
                }
                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {

                }
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {

                }
            }
        }

    private fun setUpGooglePayment() {
        // The listener set here receives every purchase update. The Billing Library requires
        // enablePendingPurchases before build.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> {
                    }
                    BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {

                    }
                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {

                    }
                    BillingClient.BillingResponseCode.OK -> {


                    }
                    BillingClient.BillingResponseCode.USER_CANCELED -> {

                    }
                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {

                    }
                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {

                    }
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {


                    }
                    BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {

                    }
                    BillingClient.BillingResponseCode.ERROR -> {

                    }
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {

                    }
                    BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {

                    }
                }
            }

            override fun onBillingServiceDisconnected() {

            }
        })
    }

    /**
     * Queries details for this single in-app SKU and launches the purchase flow for the first
     * result, which then reaches purchasesUpdatedListener. A null or empty list does nothing and
     * leaves itemID set.
     */
    private fun makePayment(sku: String) {

        val skuList: MutableList<String> = ArrayList()
        skuList.add(sku)

        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)

        billingClient?.querySkuDetailsAsync(
            params.build()
        ) { billingResult, skuDetailsList ->
            if (skuDetailsList?.size != null && skuDetailsList.size > 0) {
                Log.e("TAG", "makePayment 222")
                val flowParams =
                    BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList[0])
                        .build()
                val responseCode = billingClient?.launchBillingFlow(this, flowParams)?.responseCode
            }
        }

    }

    /**
     * PENDING and PURCHASED purchases end in acknowledgePurchase. An unacknowledged one is
     * acknowledged first, and the call runs from the acknowledge callback whatever its result. Any
     * other state is reported at once with itemID, which is then cleared.
     */
    private fun processPurchases(purchasesList: List<Purchase>) {
        for (purchase in purchasesList) {
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PENDING,
                Purchase.PurchaseState.PURCHASED -> {
                    if (purchase.isAcknowledged) {
                        acknowledgePurchase(purchase)
                    } else {
                        val params = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        billingClient?.acknowledgePurchase(params) {
                            acknowledgePurchase(purchase)
                        }
                    }
                }

                else -> {

                    // Inside apply, this is the Int itemID. The observer has an empty body, so the
                    // server's result is not used.
                    itemID?.apply {
                        viewModel.buCurrencyOffers(userToken, this, purchase.originalJson)
                            .observe(this@WebViewActivityFullScreen) {
                            }
                    }
                    itemID = null
                }
            }
        }
    }

    private val skusWithSkuDetails = emptyMap<String, SkuDetails?>().toMutableMap()

    /**
     * Takes the first SKU, so a purchase with an empty skus list throws here. It then consumes the
     * purchase and shows the receipt's isAcknowledged flag as text, for example " true".
     */
    private fun acknowledgePurchase(purchaseReceipt: Purchase) {
        val sku = purchaseReceipt.skus[0]

        if (skusWithSkuDetails[sku] == null) {

        }
        consume(purchaseReceipt)
        Toast.makeText(this, " ${purchaseReceipt.isAcknowledged}", Toast.LENGTH_LONG).show()
    }

    /**
     * Consuming the in-app item lets it be bought again. The listener ignores billingResult and
     * reports the purchase whenever itemID is set.
     */
    private fun consume(purchaseReceipt: Purchase) {
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseReceipt.purchaseToken)
                .build()

        val listener = ConsumeResponseListener { billingResult, outToken ->
            itemID?.apply {
                // LiveData.observe must be called on the main thread, which is why this is posted
                // there. itemID is already captured as this, so clearing it below does not affect
                // the posted call.
                runOnUiThread {
                    viewModel.buCurrencyOffers(userToken, this, purchaseReceipt.originalJson)
                        .observe(this@WebViewActivityFullScreen) {
                        }
                }
            }
            itemID = null
        }

        billingClient?.consumeAsync(consumeParams, listener)
    }

    /**
     * Back steps through the page's history first and leaves the activity only when there is none.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else super.onBackPressed()

    }

    /**
     * WebView calls these methods on its own background thread, not the main thread, so any view
     * or fragment work must be posted with runOnUiThread. mContext is this activity.
     */
    inner class WebAppInterface(private val mContext: Context) {

        @JavascriptInterface
        fun orientationLandscape() {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }


        @JavascriptInterface
        fun getUser(): User? {

            return SharedHelper.getUser(mContext)
        }

        @JavascriptInterface
        fun showToast(toast: String) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show()
        }

        @JavascriptInterface
        fun closeWindow() {
            this@WebViewActivityFullScreen.finish()
        }


        @JavascriptInterface
        fun walletPaymentMethod(offer: String) {
            // Example: {"id":5,"uid":"coins_100"} sets itemID to 5 and starts a purchase of SKU
            // "coins_100". A missing uid passes "" to makePayment, and malformed JSON makes Gson
            // throw.
            val offerModel = Gson().fromJson(offer.toString(), PaymentResponse::class.java)
            itemID = offerModel.id

            Log.e("sssssss", offerModel.toString())
            makePayment(offerModel.uid ?: "")
        }

        @JavascriptInterface
        fun openChargePage() {
            // WalletFragment is a fragment, so it is shown over this page rather than started.
            runOnUiThread {
                // The wallet fragment is placed over the whole content view and added to the back
                // stack, so Back removes it and returns to the page.
                supportFragmentManager.beginTransaction().add(android.R.id.content, WalletFragment())
                    .addToBackStack(null).commit()
            }
        }


        @JavascriptInterface
        fun getSessionkey(): String {
            // Returns the same key that onCreate sends as the sk query parameter.
            return userToken.replace("Bearer ", "")
        }

        @JavascriptInterface
        fun openProfile(id: Int) {
            Log.e("ffffffffff", id.toString())
            finish()
        }

        @JavascriptInterface
        fun openRoom(uid: String) {

        }


        @JavascriptInterface
        fun openPost(id: Int) {
            finish()

        }


    }

    override fun onDestroy() {
        // Media playback is set to require a user gesture again before the WebView is torn down.
        binding.webView.settings.mediaPlaybackRequiresUserGesture = true
        binding.webView.destroy()
        binding.webView.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Starts the activity instead of returning an instance. current_type is added only when it
         * is non-empty, which matches the check in onCreate.
         */
        fun newInstance(context: Context, url: String, current_type: String? = null) {
            val intent = Intent(context, WebViewActivityFullScreen::class.java)
            intent.putExtra("url", url)
            if (!current_type.isNullOrEmpty())
                intent.putExtra("current_type", current_type)
            context.startActivity(intent)
        }

    }
}
