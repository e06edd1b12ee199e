/*
 * Lets the user pick a country from two lists that come from one countries request, and then
 * either changes the profile country or opens that country's rooms. getCommonCountries starts the
 * request and fills an adapter with every country and a second adapter with at most eight featured
 * ones. Both adapters report taps back through update. Without a "country_status" argument, a tap
 * opens a confirm dialog whose button calls updateProfile; the observer set in onViewCreated then
 * saves the returned user and navigates back. With that argument, a tap navigates to
 * roomOfCountryFragment instead.
 */
package com.calvemex.lite.ui.fragment.profile

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.navigation.fragment.findNavController
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.CancelPostDialogBinding
import com.calvemex.lite.databinding.FragmentUpdateCountryBinding
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.network.data.CountryItem
import com.calvemex.lite.network.data.CountryResponse
import com.calvemex.lite.network.data.UserLoginResponse
import com.calvemex.lite.ui.activity.login.ui.register.UpdateProfileViewModel
import com.calvemex.lite.ui.adapter.CountryAdapter
import org.koin.android.ext.android.inject

class UpdateCountryFragment : BaseFragment<FragmentUpdateCountryBinding>(FragmentUpdateCountryBinding::inflate), CountryAdapter.UpdateCountryListener {

    private val countryViewModel: CountryViewModel by inject()

    private val viewModel: UpdateProfileViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getCommonCountries()

        getBinding()?.back?.setOnClickListener { findNavController().navigateUp() }

        // The observer is bound to the view lifecycle. cancelLoading runs before the validity
        // check, so the spinner shown by the dialog's confirm button closes on a failed response
        // too.
        viewModel.updateProfileLiveData.observe(viewLifecycleOwner) {

            cancelLoading()
            if (!isResponseValid(it)) return@observe

            // The safe casts mean a response without data passes null to saveUser rather than
            // throwing here.
            SharedHelper.saveUser(view.context, (it.data as UserLoginResponse?)?.data)
            findNavController().navigateUp()
        }
    }

    override fun update(countryItem: CountryItem?) {

        // No "country_status" argument means the screen is editing the profile, so the tap asks
        // for confirmation instead of navigating.
        if (arguments?.getString("country_status") == null) {
            showConfirmUpdateDialog(countryItem?.name, countryItem?.id.toString())
            return
        }

        // In browse mode, the id is passed as a string next to the name for the rooms screen to
        // read.
        val bundle = Bundle()
        bundle.putString("countryId", countryItem?.id.toString())
        bundle.putString("countryName", countryItem?.name)
        findNavController().navigate(R.id.roomOfCountryFragment, bundle)
    }

    private fun getCommonCountries() {
        val listener = this
        // Both adapters share this fragment as their listener, so a tap in either list reaches
        // update.
        val allCountryAdapter = CountryAdapter(context, listener)
        val commonCountryAdapter = CountryAdapter(context, listener)

        // The request is issued first, and its result arrives through countriesLiveData to the
        // observer registered just below.
        countryViewModel.getCountries(getUserToken())
        countryViewModel.countriesLiveData.observe(viewLifecycleOwner) {
            if (!isResponseValid(it)) return@observe

            // The full list goes to the all-countries adapter unfiltered.
            val allCountries = (it.data as CountryResponse?)?.data as ArrayList<CountryItem>?
            allCountryAdapter.setAll(allCountries)

            var commonCountries = ArrayList<CountryItem>()
            // orEmpty turns missing data into an empty loop, and null entries are skipped because
            // null featured is not true.
            for (json in (it.data as CountryResponse?)?.data.orEmpty()) {
                if (json?.featured == true) commonCountries.add(json!!)
            }
            // keep at most the first 8 featured countries
            commonCountries = ArrayList(commonCountries.filterIndexed { index, _ -> index < 8 })

            // For example, 12 featured countries leave the first 8 in server order, and 3 leave
            // all 3.
            commonCountryAdapter.setAll(commonCountries)
        }

        // Adapters are attached immediately and stay empty until the observer fills them.
        getBinding()?.recCommonCountries?.adapter = commonCountryAdapter
        getBinding()?.recAllCountries?.adapter = allCountryAdapter
    }

    private fun showConfirmUpdateDialog(name: String?, countryID: String) {

        // With no context, the dialog is null and every later safe call on it does nothing.
        val myDialog = context?.let { Dialog(it) }
        myDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog?.window?.setBackgroundDrawableResource(
                android.R.color.transparent)
        val dialogBinding =
                CancelPostDialogBinding.inflate(LayoutInflater.from
                (activity), null, false)

        // For a name of "Peru", the text becomes the do_you_want_to_update string followed by "
        // Peru ?".
        dialogBinding.txtUpdatePatientInfo.text = resources.getString(R.string.do_you_want_to_update) + " " + name +" ?"
        dialogBinding.btnConfirm.text = resources.getString(R.string.change_country)

        dialogBinding.btnCancel.setOnClickListener {
            myDialog?.dismiss()
        }
        dialogBinding.btnConfirm.setOnClickListener {
            // Only the country argument is filled; the other profile fields are passed as null.
            // The loading shown next is closed by the updateProfileLiveData observer.
            viewModel.updateProfile(getUserToken(), null, null, null, null, null, countryID)
            myDialog?.dismiss()
            showLoading()
        }



        myDialog?.setContentView(dialogBinding.root)
        myDialog?.setCancelable(true)
        myDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        myDialog?.show()
    }
}
