/*
 * Wraps a Google Play Billing client to buy one in-app product by ID and reports each outcome as a
 * ResultStatus posted to purchaseLiveData. The constructor builds and connects the client when a
 * context is given. startPurchasing queries the product details and startFlow opens the purchase
 * screen. The client's update listener is the one passed in, so the caller must forward updates
 * into onPurchasesUpdated. Completed purchases are then consumed or acknowledged depending on
 * isConsumable, and that step posts the final status.
 */
package com.calvemex.lite.ui.fragment.wallet

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * With a null context no client is created, so startPurchasing only prints that the client is not
 * ready.
 */
class InAppPurchasesHelper @JvmOverloads constructor(
    private val context: Context?,
    private val purchasesUpdatedListener: PurchasesUpdatedListener,
    private val isConsumable: Boolean
) {


    private var billingClient: BillingClient? = null
    /**
     * Holds the details from the last successful query; startFlow buys only its first entry.
     */
    private var skuDetailsList: ArrayList<SkuDetails>
    /**
     * Every outcome, including connection failures, is posted here; because postValue is used,
     * observers may see only the latest of several values posted in quick succession.
     */
    val purchaseLiveData = MutableLiveData<ResultStatus>()

    init {

        context?.let {
            setupBillingClient(context)
        }


        skuDetailsList = ArrayList()


    }


    /**
     * OK and every code not listed fall to the else branch, which processes the purchase list if
     * there is one; a null list there posts nothing.
     */
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                purchaseLiveData.postValue(ResultStatus.OnError())
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                purchaseLiveData.postValue(ResultStatus.OnCancelled())
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                // Handle an error caused by a user trying to purchase an item
                // they already own.

                purchaseLiveData.postValue(ResultStatus.OnOwnedBefore())

            }
            else -> {
                purchases?.let {
                    onPurchaseUpdated(it)
                }

            }
        }
    }


    /**
     * Needs a non-empty detail list and a context that is an Activity, because the cast passed to
     * launchBillingFlow fails for any other context.
     */
    private fun startFlow() {

        if (skuDetailsList.isEmpty()) {

            purchaseLiveData.postValue(ResultStatus.OnError())
            return
        }


        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetailsList[0])
            .build()
        billingClient?.launchBillingFlow(context as Activity, flowParams)

    }


    private fun onPurchaseUpdated(purchases: List<Purchase>) {

        purchaseLiveData.postValue(ResultStatus.OnLoading())


        for (item in purchases) {
            // Pending and unspecified purchases are left unfinished; only pending ones are
            // reported as pending.
            if (item.purchaseState != Purchase.PurchaseState.PURCHASED) {
                if (item.purchaseState == Purchase.PurchaseState.PENDING)
                    purchaseLiveData.postValue(ResultStatus.OnPending(item.originalJson))
                continue
            }

            // Already-acknowledged purchases go straight to the consume-or-acknowledge step.
            // Others are acknowledged first, and that step runs in the callback whatever the
            // acknowledgement's result.
            if (item.isAcknowledged) {
                acknowledgePurchase(item)

            } else {
                // Acknowledge purchase and grant the item to the user.
                billingClient?.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(item.purchaseToken).build()) {

                    acknowledgePurchase(item)

                }
            }
        }


    }


    /**
     * enablePendingPurchases lets the client deliver PENDING purchases, which onPurchaseUpdated
     * reports but does not finish. A failed setup posts OnError and a later disconnect posts
     * OnDisconnected; no reconnect is attempted here.
     */
    private fun setupBillingClient(context: Context) {

        billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        billingClient?.let {
            it.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        purchaseLiveData.postValue(ResultStatus.OnError())
                    }
                }

                override fun onBillingServiceDisconnected() {
                    purchaseLiveData.postValue(ResultStatus.OnDisconnected())
                }
            })
        }
    }


    /**
     * Works only after the connection is ready; otherwise it prints a message and posts no status.
     * A query that returns an error code or no matching products also posts nothing.
     */
    fun startPurchasing(itemID: String): Unit? {
        return if (billingClient?.isReady == true) {
            val subCategoryList = arrayListOf<String>()
            subCategoryList.add(itemID)
            val params = SkuDetailsParams.newBuilder()
                .setSkusList(subCategoryList)
                .setType(BillingClient.SkuType.INAPP)
                .build()
            // The lambda parameter shadows the field of the same name, hence this.skuDetailsList
            // when storing it.
            billingClient?.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                // Process the result.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                    && !skuDetailsList.isNullOrEmpty()
                ) {
                    this.skuDetailsList = skuDetailsList as ArrayList<SkuDetails>
                    startFlow()
                }
            }
        } else {
            println("Billing Client not ready")
        }
    }


    /**
     * Consumes the purchase when isConsumable is true and acknowledges it otherwise. Both paths
     * map response codes the same way: OK posts OnSuccess with the purchase JSON, and
     * ITEM_NOT_OWNED is reported as OnOwnedBefore.
     */
    private fun acknowledgePurchase(item: Purchase) {

        // Grant entitlement to the user.
        if (isConsumable) {
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(item.purchaseToken)
                .build()

            // Consuming also acknowledges the purchase and lets the same product be bought again.
            billingClient?.consumeAsync(consumeParams) { billingResult, _ ->

                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                        purchaseLiveData.postValue(ResultStatus.OnDisconnected())
                    }
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        purchaseLiveData.postValue(ResultStatus.OnCancelled())
                    }
                    BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                        purchaseLiveData.postValue(ResultStatus.OnDeveloperError())
                    }
                    BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                        purchaseLiveData.postValue(ResultStatus.OnOwnedBefore())
                    }
                    BillingClient.BillingResponseCode.OK -> {
                        purchaseLiveData.postValue(ResultStatus.OnSuccess(item.originalJson))
                    }
                    else -> {
                        purchaseLiveData.postValue(ResultStatus.OnError())
                    }
                }
            }

        } else {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(item.purchaseToken)
                .build()
            billingClient?.acknowledgePurchase(
                acknowledgePurchaseParams
            ) { billingResult ->
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                        purchaseLiveData.postValue(ResultStatus.OnDisconnected())
                    }
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                        purchaseLiveData.postValue(ResultStatus.OnCancelled())
                    }
                    BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                        purchaseLiveData.postValue(ResultStatus.OnDeveloperError())
                    }
                    BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                        purchaseLiveData.postValue(ResultStatus.OnOwnedBefore())
                    }
                    BillingClient.BillingResponseCode.OK -> {
                        purchaseLiveData.postValue(ResultStatus.OnSuccess(item.originalJson))
                    }
                    else -> {
                        purchaseLiveData.postValue(ResultStatus.OnError())
                    }
                }
            }
        }

    }


}
