/*
 * Lists CurrencyDataItem offers, each showing an amount and a price button. Tapping the price
 * sends the offer to an optional TransferDiamondListener together with two payment flags derived
 * from isGooglePay. setAll replaces the rows through a DiffUtil result computed against the
 * current list before it is cleared.
 */
package com.calvemex.lite.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemDiamondBinding
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.CurrencyDataItem
import com.calvemex.lite.utils.DiffCallback

class DiamondsWalletAdapter constructor(
    val context: Context?,
    val transferDiamondListener: TransferDiamondListener? = null,
    private val isGooglePay: Boolean
) :
    RecyclerView.Adapter<DiamondsWalletAdapter.RoomsViewHolder>() {

    /**
     * This is the callback for a chosen offer. As this adapter calls it, the two flags are always
     * opposites.
     */
    interface TransferDiamondListener {

        fun transferDiamond(
            currencyData: CurrencyDataItem?,
            isGooglePay: Boolean,
            isPaysky: Boolean
        )

    }

    /**
     * This is the backing list read both by binding and by the price-button click.
     */
    private val dataList = ArrayList<CurrencyDataItem>()

    inner class RoomsViewHolder constructor(val item: ItemDiamondBinding) :
        RecyclerView.ViewHolder(item.root) {


        init {
            // Only the price button is clickable, not the whole row. With no listener the tap does
            // nothing, and an unbound holder (-1) is ignored.
            item.btnPrice.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener
                // isPaysky is passed as the negation of isGooglePay, so exactly one of the two
                // flags is true.
                transferDiamondListener?.transferDiamond(
                    dataList[bindingAdapterPosition],
                    isGooglePay, !isGooglePay
                )
            }
        }

        fun bind(currencyData: CurrencyDataItem?) = with(item) {
            txtDiamondsNum.set(currencyData?.amount)
            // The button text is the formatted price string.
            btnPrice.set(currencyData?.price?.formattedPrice)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomsViewHolder {
        return RoomsViewHolder(
            ItemDiamondBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RoomsViewHolder, position: Int) {

        val data = dataList[position] ?: return

        holder.bind(data)

    }

    override fun getItemCount() = dataList.size

    fun setAll(data: ArrayList<CurrencyDataItem>?) {

        // The diff is computed before dataList is cleared, because the callback is given this same
        // list.
        val diffResult = DiffUtil.calculateDiff(
            DiffCallback(
                data, dataList
            ), true
        )

        dataList.run {
            clear()
            data?.let { addAll(it) }
        }
        diffResult.dispatchUpdatesTo(this@DiamondsWalletAdapter)
    }

}
