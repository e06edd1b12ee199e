/*
 * Lists CountryItem rows showing a name, a flag image and a calling code, and sends the tapped
 * item to UpdateCountryListener. setAll computes a DiffUtil result against the current rows,
 * replaces the contents and dispatches the result, so rows animate instead of fully rebinding.
 * Click handlers index the same list by binding position.
 */
package com.calvemex.lite.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.databinding.ItemCountryBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.CountryItem
import com.calvemex.lite.utils.DiffCallback

class CountryAdapter constructor(
    val context: Context?,
    val updateCountryListener: UpdateCountryListener
) :
    RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    private val list = ArrayList<CountryItem>()

    inner class CountryViewHolder constructor(val item: ItemCountryBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            item.root.setOnClickListener {
                // Skips taps while the holder has no adapter position (NO_POSITION).
                if (bindingAdapterPosition == -1) return@setOnClickListener
                updateCountryListener.update(list[bindingAdapterPosition])
            }

        }

        fun bind(countryItem: CountryItem?) = with(item) {
            txtCountryName.set(countryItem?.name)
            ivCountry.loadImage(countryItem?.flag)
            // The code is shown with exactly one leading plus: "44" becomes "+44", and "+44" is
            // kept as it is.
            txtCountryCode.set(
                if (countryItem?.callingCode?.contains("+") == true) {
                    countryItem.callingCode
                } else {
                    "+${countryItem?.callingCode}"
                }
            )
        }

    }

    interface UpdateCountryListener {

        fun update(countryItem: CountryItem?)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return CountryViewHolder(
            ItemCountryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {

        val countryItem = list[position] ?: return

        holder.bind(countryItem)

    }

    override fun getItemCount() = list.size

    fun setAll(data: ArrayList<CountryItem>?) {

        // The diff is taken before the list is cleared, since the callback compares against this
        // live list. Move detection is on.
        val diffResult = DiffUtil.calculateDiff(
            DiffCallback(
                data, list
            ), true
        )

        list.run {
            clear()
            data?.let { addAll(it) }
        }
        diffResult.dispatchUpdatesTo(this@CountryAdapter)
    }

}
