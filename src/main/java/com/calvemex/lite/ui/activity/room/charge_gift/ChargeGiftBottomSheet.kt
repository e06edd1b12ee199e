/*
 * Sells diamonds through either Google Play billing or Paysky payments inside a bottom sheet, and
 * shows the user's current diamond balance. On view creation it requests the account, loads two
 * offer lists into two adapters and wires the two tabs that switch between them. Taps on an offer
 * come back through transferDiamond, which hands them to InAppPurchasesHelper or to a new
 * PayskyPaymentHelper. Billing results arrive in onPurchasesUpdated, go to the helper and return
 * as purchaseLiveData statuses. Pending and successful purchases are then reported to the server
 * with the offer id saved in itemId.
 */
package com.calvemex.lite.ui.activity.room.charge_gift

import android.os.Bundle
import android.view.View
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.ChargeGiftBottomsheetBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.CurrencyDataItem
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import com.calvemex.lite.ui.adapter.DiamondsWalletAdapter
import com.calvemex.lite.ui.fragment.ProgressDialogFragment
import com.calvemex.lite.ui.fragment.wallet.InAppPurchasesHelper
import com.calvemex.lite.ui.fragment.wallet.PayskyPaymentHelper
import com.calvemex.lite.ui.fragment.wallet.STATUS
import com.calvemex.lite.ui.fragment.wallet.WalletViewModel
import io.paysky.data.model.SuccessfulCardTransaction
import io.paysky.data.model.SuccessfulWalletTransaction
import org.koin.android.ext.android.inject

class ChargeGiftBottomSheet : BaseBottomSheet<ChargeGiftBottomsheetBinding>(
    ChargeGiftBottomsheetBinding::inflate
), PurchasesUpdatedListener, DiamondsWalletAdapter.TransferDiamondListener {

    /**
     * Created in onViewCreated with this sheet as its billing listener; stays null when there is
     * no context, and then Google Play taps do nothing.
     */
    private var inAppPurchasesHelper: InAppPurchasesHelper? = null
    /**
     * Set to true after the Google Play offer list first loads successfully.
     */
    var listAdded = false
    private val viewModel : WalletViewModel by inject()
    private val userProfileViewModel: UserProfileViewModel by inject()
    /**
     * Gets the uid of each Google Play offer on every valid delivery of diamondsLivedata; it is
     * appended to and never cleared.
     */
    val skuList = ArrayList<String>()
    /**
     * Id of the offer last tapped for Google Play, read later when the purchase result arrives. It
     * becomes null when the tapped item is null, and toString then sends "null".
     */
    var itemId: Int? = 0

    companion object {
        fun newInstance() = ChargeGiftBottomSheet()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding is null once the view is gone, so setup stops here.
        val binding = binding ?: return
         updateMyBalance()

        //progress dialog shown while a purchase is loading
        val progressDialog= ProgressDialogFragment()
        inAppPurchasesHelper=  context?.let { InAppPurchasesHelper(it, this, true) }

        inAppPurchasesHelper?.purchaseLiveData?.observe(viewLifecycleOwner) { result ->
            when(result.status){
                STATUS.LOADING ->{
                    // This dialog is closed only in the PAYMENT_SUCCESS branch, once the server
                    // call is no longer LOADING.
                    showDialog(progressDialog)
                }

                STATUS.USER_CANCELLED -> {
                    displayServerMessageError(true, "user cancelled")
                }
                STATUS.DISCONNECTED -> {
                    displayServerMessageError(true, "disconnected")
                }
                STATUS.PENDING -> {
                    displayServerMessageError(true, "Pending")
                    // A pending purchase is still reported with the purchase's original JSON, and
                    // the sheet closes when the server response is valid.
                    viewModel.buyCurrencyOffers(getUserToken(), itemId.toString(), result.originalJson.toString())
                        .observe(viewLifecycleOwner){response ->
                            if (response.isResponseValid()) {
                                response.data?.let {
                                    displayServerMessageError(true, it.meta?.message)
                                    dismiss()
                                }
                            }
                        }
                }
                STATUS.PAYMENT_SUCCESS -> {
                    displayServerMessageError(true, "success")
                    viewModel.buyCurrencyOffers(getUserToken(), itemId.toString(),result.originalJson.toString())
                        .observe(viewLifecycleOwner){response ->
                            if (response.status != ApiStatus.LOADING){
                            progressDialog.cancelDialog() }
                        if (response.isResponseValid()) {
                            response.data?.let {
                                displayServerMessageError(true, it.meta?.message)
                                dismiss()
                                // Requests the account again so the stored user and balance pick
                                // up the new diamonds.
                                updateMyBalance()
                            }
                        }
                    }
                }

                STATUS.OWNED_BEFORE -> {
                    displayServerMessageError(true, "you have it")

                }

                STATUS.ERROR -> {
                    displayServerMessageError(true, "developer error")

                }

                else -> {}
            }
        }
        // On a valid response, the saved user is updated and the diamond count is shown.
        userProfileViewModel.myAccountLivedata.observe(viewLifecycleOwner){ response ->
            if (response.isResponseValid()) {
                response.data?.data?.let {
                    SharedHelper.saveUser(view.context, it)
                    this@ChargeGiftBottomSheet.binding?.txtMyDiamondsNum?.set(it.wallet?.diamond)
                }
            }
            SharedHelper.saveUser(
                binding.root.context,
                response.data?.data
            )
        }
        // The receiver `this` is the Google Play adapter (flag true); otherWayPaysky (flag false)
        // serves the Paysky list. Both report taps to this sheet.
        with(DiamondsWalletAdapter(context, this, true)) {
            val otherWayPaysky = DiamondsWalletAdapter(context, this@ChargeGiftBottomSheet, false)

            binding.recyclerViewDiamonds.adapter = this
            binding.recyclerVisaDiamonds.adapter = otherWayPaysky
            // Only the Google Play list is visible at first.
            binding.recyclerVisaDiamonds.visibility = View.GONE

            binding.txtGooglePlay.setOnClickListener {
                // The first argument is toggled and the second is always hidden; see
                // changeVisibility.
                changeVisibility(binding.recyclerViewDiamonds, binding.recyclerVisaDiamonds)
            }
            binding.txtVisa.setOnClickListener {
                changeVisibility(binding.recyclerVisaDiamonds, binding.recyclerViewDiamonds)
            }

            viewModel.currencyOffers(getUserToken(), "diamond")
            viewModel.currencyOffers(getUserToken(), "diamond", "visa")

            // Both observers share progressBar, so the response that arrives last decides whether
            // it shows.
            viewModel.diamondsLivedata.observe(viewLifecycleOwner) { response ->
                binding.progressBar.visibility =
                    if (response.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
                if (response.isResponseValid()) {
                    response.data?.let {
                        setAll(it.data)
                        listAdded = true
                        it.data?.forEach {item ->
                            skuList.add(item?.uid.toString())
                        }

                    }
                }
            }

            viewModel.diamondsVisaLivedata.observe(viewLifecycleOwner) { response ->
                binding.progressBar.visibility =
                    if (response.status == ApiStatus.LOADING) View.VISIBLE else View.GONE
                if (response.isResponseValid()) {
                    response.data?.let {
                        otherWayPaysky.setAll(it.data)
                    }
                }
            }
        }


    }

    private fun updateMyBalance() {
        userProfileViewModel.getMyAccount(getUserToken(), getUserID())
    }

    /**
     * The parameter names don't match the roles: the first list is toggled and the second is
     * always hidden. For example, tapping Google Play while its list is visible hides both lists,
     * and a second tap shows it again. A list that is INVISIBLE matches neither branch.
     */
    private fun changeVisibility(recyclerVisaDiamonds: androidx.recyclerview.widget.RecyclerView, recyclerViewDiamonds: androidx.recyclerview.widget.RecyclerView) {
        recyclerViewDiamonds.visibility = View.GONE
        if (recyclerVisaDiamonds.visibility == View.VISIBLE) {
            recyclerVisaDiamonds.visibility = View.GONE
        } else if (recyclerVisaDiamonds.visibility == View.GONE) {
            recyclerVisaDiamonds.visibility = View.VISIBLE
        }
    }

    /**
     * Sends a tapped offer to Google Play billing or to Paysky, depending on the flags.
     */
    override fun transferDiamond(
        item: CurrencyDataItem?,
        isGoolglePay: Boolean,
        isPaysky: Boolean
    ) {
        if (isGoolglePay){
            // Saved before the purchase starts because the result arrives later, through
            // purchaseLiveData.
            itemId = item?.id
            item?.uid?.let {
                inAppPurchasesHelper?.startPurchasing(it)
            }

        }
        else if (isPaysky){
            val activity = activity ?: return
            item ?: return
            // Stops without paying if there is no activity, item or price. The helper receives
            // price / 100, so 2500 becomes 25.
            val price = item.price?.price ?: return
            val transferPaysky =
                PayskyPaymentHelper(
                    activity,
                    price / 100,
                    item
                )
            // A new helper and new observers are made on every Paysky tap. Card and wallet results
            // each report the purchase to the server.
            transferPaysky.livedata.observe(viewLifecycleOwner) {successfulCardTransaction ->
                transferPaysky(item,successfulCardTransaction)
            }
            transferPaysky.livedata2.observe(viewLifecycleOwner) {
                successfulWalletTransaction ->
                transferPaysky2(item,successfulWalletTransaction)

            }


        }
    }

    private fun transferPaysky(item: CurrencyDataItem,
                               successfulCardTransaction: SuccessfulCardTransaction?) {
        successfulCardTransaction?.let {
            showLoading()
            // Sends the card transaction as a string with the "visa" method. The loading indicator
            // is closed only when the call emits true.
            viewModel.buCurrencyOffers(
                getUserToken(),
                item.id ?: 0,
                it.toString(),
                "visa"
            ).observe(viewLifecycleOwner) {
                if (it) {
                    cancelLoading()
                }
            }
        }
    }

    /**
     * Same as transferPaysky, but for a wallet transaction.
     */
    private fun transferPaysky2( item: CurrencyDataItem ,
                                successfulWalletTransaction: SuccessfulWalletTransaction?) {
        successfulWalletTransaction?.let {
            showLoading()
            viewModel.buCurrencyOffers(
                getUserToken(),
                item.id ?: 0,
                it.toString(),
                "visa"
            ).observe(viewLifecycleOwner) {
                if (it) {
                    cancelLoading()
                }
            }
        }
    }

    /**
     * Google Play sends purchase results here because this sheet was given to the helper as its
     * listener. The helper turns them into purchaseLiveData statuses.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        inAppPurchasesHelper?.onPurchasesUpdated(billingResult,purchases)
    }

}
