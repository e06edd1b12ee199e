/*
 * Lets the user edit their display name, prefilled from the stored name, and send it through the
 * profile view model with the user token. The save click shows a loading indicator and starts the
 * request. The observer dismisses that indicator on each result, then on a valid response stores
 * the returned user and navigates back.
 */
package com.calvemex.lite.ui.fragment.profile

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.navigation.fragment.findNavController
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentUpdateNameBinding
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.data.UserLoginResponse
import com.calvemex.lite.ui.activity.login.ui.register.UpdateProfileViewModel
import org.koin.android.ext.android.inject

class UpdateNameFragment : BaseFragment<FragmentUpdateNameBinding>(FragmentUpdateNameBinding::inflate) {

    private val viewModel by inject<UpdateProfileViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            edtName.setText(getUserName())

            back.setOnClickListener { findNavController().navigateUp() }

            // The observer is tied to the view lifecycle, so results arriving after the view is
            // destroyed are not delivered; an invalid response leaves the user on this screen.
            viewModel.updateProfileLiveData.observe(viewLifecycleOwner) { result ->
                cancelLoading()
                if (isResponseValid(result)) {
                    (result.data as UserLoginResponse?)?.data?.let { user ->
                        context?.let { SharedHelper.saveUser(it, user) }
                    }

                    findNavController().navigateUp()
                }
            }

            btnSave.setOnClickListener {
                // Only an empty field is rejected: a name of just spaces, such as "   ", is still
                // sent.
                if (!TextUtils.isEmpty(edtName.editableText)) {
                    showLoading()
                    viewModel.updateProfile(
                        getUserToken(),
                        edtName.editableText.toString()
                    )
                } else {
                    // The error is shown on the field and no request is made.
                    edtName.error = getString(R.string.name_is_required)
                }
            }
        }
    }
}
