/*
 * Shows two lists of diamond offers from the wallet view model: one bought through Google Play
 * billing and one paid by card. The user switches between the lists with two buttons. Tapping an
 * offer calls back transferDiamond, which either starts a Play purchase through
 * InAppPurchasesHelper or opens a PayskyPaymentHelper. Play billing results arrive in
 * onPurchasesUpdated and go to the helper, which reports statuses on purchaseLiveData. The
 * observer in onViewCreated turns each status into a message, a dialog or a server call that
 * records the purchase. itemId carries the tapped offer's id to that call, so it is set before the
 * purchase starts.
 */
package com.calvemex.lite.ui.fragment.wallet

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.DiamondFragmentBinding
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.CurrencyDataItem
import com.calvemex.lite.network.data.CurrencyOffersResponse
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.ui.adapter.DiamondsWalletAdapter
import com.calvemex.lite.ui.fragment.ProgressDialogFragment
import org.koin.android.ext.android.inject

private const val TAG = "DiamondFragment"

/**
 * Acts as the billing listener handed to the purchase helper and as the adapters' callback for a
 * tapped offer.
 */
class DiamondFragment :
    BaseFragment<DiamondFragmentBinding>(DiamondFragmentBinding::inflate),
    PurchasesUpdatedListener, DiamondsWalletAdapter.TransferDiamondListener {
    private var _context: Context? = null
    private var inAppPurchasesHelper: InAppPurchasesHelper? = null
    private var listAdded = false
    private val viewModel: WalletViewModel by inject()

    private val skuList = ArrayList<String>()
    /**
     * Holds the id of the offer last tapped for Play billing; a null id becomes the text "null"
     * when sent to the server.
     */
    private var itemId: Int? = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        _context = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // One dialog instance is shared by the LOADING status and the server reply observer,
            // so either can close the dialog the other opened.
            val progressDialogFragment = ProgressDialogFragment()
            // The fragment itself is passed as the PurchasesUpdatedListener, so Play results come
            // back through onPurchasesUpdated below.
            inAppPurchasesHelper = InAppPurchasesHelper(root.context, this@DiamondFragment, true)
            inAppPurchasesHelper?.purchaseLiveData?.observe(viewLifecycleOwner, { purchase ->
                // Every outcome but LOADING and PAYMENT_SUCCESS (closed after the server reply)
                // ends the purchase here, so the progress dialog opened by LOADING closes.
                if (purchase.status != STATUS.LOADING && purchase.status != STATUS.PAYMENT_SUCCESS && progressDialogFragment.isVisible)
                    progressDialogFragment.cancelDialog()
                when (purchase.status) {
                    STATUS.OWNED_BEFORE -> {
                        displayServerMessageError(true, "you have it")
                    }
                    STATUS.ERROR -> {
                        displayServerMessageError(true, "developer error")
                    }
                    STATUS.DISCONNECTED -> {
                        displayServerMessageError(true, "disconnected")
                    }
                    STATUS.LOADING -> {
                        showDialog(progressDialogFragment)
                    }
                    STATUS.PENDING -> {
                        displayServerMessageError(true, "Pending")

                        // A pending purchase is also sent to the server with the tapped offer's id
                        // and the purchase JSON, and the server's message is shown.
                        viewModel.buyCurrencyOffers(
                            getUserToken(),
                            itemId.toString(),
                            purchase.originalJson.toString()
                        )
                            .observe(viewLifecycleOwner, {
                                if (isResponseValid(it)) {
                                    (it.data as MessageResponse?)?.let {
                                        displayServerMessageError(true, it.meta?.message)
                                    }
                                }

                            })

                    }
                    STATUS.PAYMENT_SUCCESS -> {
                        displayServerMessageError(true, "success")

                        viewModel.buyCurrencyOffers(
                            getUserToken(),
                            itemId.toString(),
                            purchase.originalJson.toString()
                        )
                            .observe(viewLifecycleOwner, {
                                // Closes the dialog opened at LOADING once the server reply leaves
                                // LOADING, whether or not the reply is valid.
                                if (it.status != ApiStatus.LOADING && progressDialogFragment.isVisible)
                                    progressDialogFragment.cancelDialog()
                                if (isResponseValid(it)) {
                                    (it.data as MessageResponse?)?.let {
                                        displayServerMessageError(true, it.meta?.message)
                                        // After a recorded purchase, asks GoldFragment's shared
                                        // listener to refresh the diamond count; nothing happens
                                        // if no listener is set.
                                        GoldFragment.listener?.changeDiamondNum()
                                    }
                                }
                            })
                    }
                    STATUS.USER_CANCELLED -> {
                        displayServerMessageError(true, "تم الغاء الشراء")
                    }
                    else -> displayServerMessageError(
                        true,
                        "status ${purchase.status}"
                    )

                }

            })



            // This adapter is fed by diamondsLivedata, whose offer uids are also gathered into
            // skuList.
            val adapter =
                DiamondsWalletAdapter(
                    context,
                    this@DiamondFragment,
                    true
                )
            val adapterVisa =
                DiamondsWalletAdapter(
                    context,
                    this@DiamondFragment,
                    false
                )
            recyclerViewDiamonds.adapter = adapter
            recyclerVisaDiamonds.adapter = adapterVisa
            // The card list starts hidden, so the Play list is the first one seen.
            recyclerVisaDiamonds.visibility = View.GONE
            txtGooglePlay.setOnClickListener {
                // Hides the card list and toggles the Play list; tapping this while the Play list
                // is already shown leaves both lists hidden.
                changeVisibility(recyclerViewDiamonds, recyclerVisaDiamonds)
            }


            txtVisa.setOnClickListener {
                changeVisibility(recyclerVisaDiamonds, recyclerViewDiamonds)


            }

            // Makes two offer requests, the second with the extra "visa" argument; their results
            // are read by the two observers below.
            viewModel.currencyOffers(getUserToken(), "diamond")
            viewModel.currencyOffers(getUserToken(), "diamond", "visa")

            viewModel.diamondsLivedata.observe(viewLifecycleOwner, {
                // Both observers drive the same progress bar, so the list that emits last sets its
                // visibility.
                progressBar.visibility = if (it.status == ApiStatus.LOADING) View.VISIBLE
                else View.GONE
                if (isResponseValid(it))
                    (it.data as CurrencyOffersResponse?)?.let {
                        adapter.setAll(it.data)
                        listAdded = true
                        it.data?.forEach {
                            // Each loaded offer's uid is stored as a string, so a null uid becomes
                            // "null".
                            skuList.add(it?.uid.toString())
                        }

                    }


            })
            viewModel.diamondsVisaLivedata.observe(viewLifecycleOwner, {
                progressBar.visibility = if (it.status == ApiStatus.LOADING) View.VISIBLE
                else View.GONE
                if (isResponseValid(it))
                    (it.data as CurrencyOffersResponse?)?.let {
                        adapterVisa.setAll(it.data)

                    }


            })
        }
    }

    /**
     * Hides the list passed second, then flips the list passed first between VISIBLE and GONE. A
     * first list that is INVISIBLE is left as it is. Because of the parameter names, the list
     * named recyclerVisaDiamonds here is the one being toggled.
     */
    private fun changeVisibility(
        recyclerVisaDiamonds: RecyclerView,
        recyclerViewDiamonds: RecyclerView
    ) {

        recyclerViewDiamonds.visibility = View.GONE
        if (recyclerVisaDiamonds.visibility == View.VISIBLE) {
            recyclerVisaDiamonds.visibility = View.GONE
        } else if (recyclerVisaDiamonds.visibility == View.GONE) {
            recyclerVisaDiamonds.visibility = View.VISIBLE
        }

    }

    /**
     * Play path: stores the offer id, then starts billing with the offer uid; a null uid starts
     * nothing, but itemId is still updated. Card path: needs a host activity, the item and a
     * price. If neither flag is set, nothing happens.
     */
    override fun transferDiamond(item: CurrencyDataItem?, isGoolglePay: Boolean, isPaysky: Boolean) {
        if (isGoolglePay) {
            this.itemId = item?.id
            item?.uid?.let { uid ->
                inAppPurchasesHelper?.startPurchasing(uid)
            }
        } else if (isPaysky) {
            this.activity?.let { context ->
                item?.let {
                    // The stored price is divided by 100 before it is passed to the helper, so
                    // 2500 becomes 25.
                    item.price?.price?.let { price ->
                        PayskyPaymentHelper(
                            context,
                            (price / 100),
                            item
                        )
                            .apply {
                                // A new helper and new observers are created on each tap. A
                                // non-null value from either livedata or livedata2 is sent as text
                                // to the server with the "visa" method.
                                livedata.observe(viewLifecycleOwner, {
                                    if (it != null) {
                                        showLoading(this@DiamondFragment)
                                        viewModel.buCurrencyOffers(
                                            getUserToken(),
                                            item.id ?: 0,
                                            it.toString(), "visa"
                                        ).observe(viewLifecycleOwner, {
                                            // The loading indicator shown above is cancelled only
                                            // when the server call emits true.
                                            if (it) cancelLoading(this@DiamondFragment)
                                        })
                                    }

                                })
                                livedata2.observe(viewLifecycleOwner, {
                                    if (it != null) {
                                        showLoading(this@DiamondFragment)
                                        viewModel.buCurrencyOffers(
                                            getUserToken(),
                                            item.id ?: 0,
                                            it.toString(), "visa"
                                        ).observe(viewLifecycleOwner, {
                                            if (it) cancelLoading(this@DiamondFragment)
                                        })
                                    }
                                })
                            }
                    }
                }
            }
        }
    }

    override fun onPurchasesUpdated(
        p0: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Passes the billing result to the helper, which turns it into the purchaseLiveData
        // statuses handled in onViewCreated.
        inAppPurchasesHelper?.onPurchasesUpdated(p0, purchases)


    }


}
