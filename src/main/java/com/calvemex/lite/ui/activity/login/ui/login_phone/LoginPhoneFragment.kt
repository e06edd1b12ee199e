/*
 * Phone login screen: the privacy and conditions links open a full-screen web view, the back icon
 * triggers the activity's back press, and Next submits the number. Submitting requires the
 * checkbox to be ticked, then checks the number against Android's phone pattern, and on a match
 * navigates to otpFragment with the number, country code and incoming PhoneUpdateStatus.
 */
package com.calvemex.lite.ui.activity.login.ui.login_phone

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FrammentLoginByPhoneBinding
import com.calvemex.lite.ui.activity.web_view.ActivityWebView

class LoginPhoneFragment :
    BaseFragment<FrammentLoginByPhoneBinding>(FrammentLoginByPhoneBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // The web view title is taken from the tapped TextView's own text.
            tvPrivacy.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context,
                    (it as TextView).text.toString(),
                    "https://app.example/privacy.html",
                    ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK
                )
            }
            tvConditions.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context,
                    (it as TextView).text.toString(),
                    "https://app.example/privacy.html",
                    ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK
                )
            }
            ivBack.setOnClickListener {
                activity?.onBackPressed()
            }
            btnNext.setOnClickListener {
                // An unticked box only shows a toast; nothing is validated or sent.
                if (!binding!!.checkBox.isChecked)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.accepting_terms),
                        Toast.LENGTH_SHORT
                    ).show()
                else checkPhone(countryCodePicker.selectedCountryCode, edtPhone.editableText.toString())
            }
        }
    }

    private fun checkPhone(selectedCountryCode: String, Phone: String) {

        // Only the typed number is matched against the pattern; the picker's country code is
        // passed through unchecked.
        if (!Patterns.PHONE.matcher(Phone).matches())
            displayServerMessageError(true, getString(R.string.invalid_phone_number))
        else {

            val bundle = Bundle().apply {
                // If arguments or the key are missing, Kotlin's nullable toString gives the text
                // "null", which is stored as is.
                arguments?.get("PhoneUpdateStatus").toString().run {
                    putString("PhoneUpdateStatus", this)
                    putString("phone", Phone)
                    putString("code", selectedCountryCode)
                }

            }
            // The OTP screen reads phone, code and PhoneUpdateStatus from this bundle.
            findNavController().navigate(R.id.otpFragment, bundle)
        }
    }
}
