/*
 * Shows at most eight countries, each with its name and flag. Tapping a row navigates to
 * roomOfCountryFragment and passes the country's id and name in a Bundle. The adapter stores the
 * full list, but getItemCount caps the shown rows at eight. setAll diffs only the first eight
 * items of the old and new lists, so the updates it dispatches match that capped count.
 */
package com.calvemex.lite.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.databinding.ItemCommonCountryBinding
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.CountryItem
import com.calvemex.lite.utils.DiffCallback

class CommonCountriesAdapter :
    RecyclerView.Adapter<CommonCountriesAdapter.CountryViewHolder>() {
    /**
     * Holds every country passed to setAll, including any past the eighth, although only the first
     * eight are displayed.
     */
    private val list =
        ArrayList<CountryItem>()

    inner class CountryViewHolder(val item: ItemCommonCountryBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            item.root.setOnClickListener { view: View ->
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val bundle = Bundle()
                // The id is passed through toString, so a null id reaches the bundle as the text
                // "null".
                bundle.putString("countryId", list[bindingAdapterPosition]?.id.toString())
                bundle.putString("countryName", list[bindingAdapterPosition]?.name)
                Navigation.findNavController(view).navigate(R.id.roomOfCountryFragment, bundle)
            }
        }

        fun bind(country_item: CountryItem?) {
            item.txtCountryName.set(country_item?.name)
            item.ivCountry.loadImage(country_item?.flag)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding: ItemCommonCountryBinding =
            ItemCommonCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountryViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CountryViewHolder,
        position: Int,
    ) {
        list[position]?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        // For example, 12 countries give 8 rows and 5 countries give 5.
        return kotlin.math.min(8, list.size)
    }

    fun setAll(data: ArrayList<CountryItem>?) {
        val result: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(DiffCallback(data?.let { ArrayList(it.take(8)) }, ArrayList(list.take(8))), true)
        list.clear()
        // A null data leaves the list empty.
        data?.let { list.addAll(it) }
        result.dispatchUpdatesTo(this)
    }
}
