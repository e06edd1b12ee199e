/*
 * Wires each row of the bound settings layout to an action: going to other navigation
 * destinations, signing out, clearing the cache or opening the privacy page in a web view. If
 * binding is null, no listener is set, since all of them sit inside the null-safe apply block.
 */
package com.calvemex.lite.ui.fragment.setting

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.SettingFragmentBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.ui.activity.splash.SplashActivity
import com.calvemex.lite.ui.activity.web_view.ActivityWebView

class SettingFragment : BaseFragment<SettingFragmentBinding>(SettingFragmentBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            back.setOnClickListener { findNavController().navigateUp() }
            // The version label is a fixed literal, not read from package info.
            txtVersionUpdateLast.text = "1.0.3"

            txtChangeLanguage.setOnClickListener {
                findNavController().navigate(R.id.action_settingFragment_to_changeLanguageFragment)
            }

            txtAccountLink.setOnClickListener {
                findNavController().navigate(R.id.action_settingFragment_to_accountLinkFragment)
            }

            txtLogtout.setOnClickListener {
                // The stored user is cleared before the splash screen starts; finishAffinity then
                // closes this activity and those below it with the same affinity.
                SharedHelper.clearUser(it.context)
                startActivity(SplashActivity::class.java)
                activity?.finishAffinity()
            }
            txtClearCache.setOnClickListener {
                try {
                    // The toast below shows whether or not deletion succeeded, since the Boolean
                    // result is ignored and any exception is swallowed.
                    requireContext().cacheDir.deleteRecursively()
                } catch (e: Exception) {
                }

                Toast.makeText(requireContext(), "cache has been deleted", Toast.LENGTH_LONG).show()
            }
            txtBlackList.setOnClickListener {
                findNavController().navigate(R.id.action_settingFragment_to_blackListFragment)
            }

            txtPrivacyAgreement.setOnClickListener {
                ActivityWebView.newInstance(it.context,it.context.getString(R.string.privacy_agreement),"https://app.example/privacy.html",ActivityWebView.WEB_VIEW_TYPE.NO_HEADER_WITH_BACK)
            }
        }
    }
}
