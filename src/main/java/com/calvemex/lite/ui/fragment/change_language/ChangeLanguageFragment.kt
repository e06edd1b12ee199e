/*
 * Lets the user pick Arabic or English for the app. The screen marks the saved language with a
 * check icon. Tapping a row only changes a local choice and moves the check. Done saves that
 * choice through SharedHelper and then starts HomeActivity.
 */
package com.calvemex.lite.ui.fragment.change_language

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.ChangeLanguageFragmentBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.ui.activity.home.HomeActivity

class ChangeLanguageFragment : BaseFragment<ChangeLanguageFragmentBinding>(ChangeLanguageFragmentBinding::inflate) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            back.setOnClickListener { findNavController().navigateUp() }
            // Holds the pending choice. The row listeners below change only this variable, so
            // nothing is saved until Done is tapped.
            var lang = context?.let { SharedHelper.getAppLanguage(it) }

            // Any stored value other than "ar", including a missing context, shows the English
            // check.
            if (context?.let { SharedHelper.getAppLanguage(it) } == "ar") {
                ivCheckAr.visibility = View.VISIBLE
            } else {
                ivCheckEn.visibility = View.VISIBLE
            }

            // Both row listeners set one check to VISIBLE and the other to GONE, so exactly one
            // check shows after any tap.
            relArabic.setOnClickListener {
                lang = "ar"
                ivCheckEn.visibility = View.GONE
                ivCheckAr.visibility = View.VISIBLE
            }

            relEnglish.setOnClickListener {
                lang = "en"
                ivCheckEn.visibility = View.VISIBLE
                ivCheckAr.visibility = View.GONE
            }

            btnDone.setOnClickListener {


                // Saves whichever value lang holds when Done is tapped.
                context?.let { SharedHelper.updateLanguage(it, lang.toString()) }


                //restart activity
                val intent = Intent(context, HomeActivity::class.java)
                context?.startActivity(intent)

            }
        }
    }
}
