/*
 * Lets the user edit their bio. The field is prefilled from the cached ABOUT value, and Save sends
 * the text through UpdateProfileViewModel. A valid response updates the stored user and returns to
 * the previous screen.
 */
package com.calvemex.lite.ui.fragment.profile

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.navigation.fragment.findNavController
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentUpdateBioBinding
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.network.data.UserLoginResponse
import com.calvemex.lite.ui.activity.login.ui.register.UpdateProfileViewModel
import org.koin.android.ext.android.inject

class UpdateBioFragment :
    BaseFragment<FragmentUpdateBioBinding>(FragmentUpdateBioBinding::inflate) {
    private val viewModel by inject<UpdateProfileViewModel>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding()?.apply {
            back.setOnClickListener {
                findNavController().navigateUp()
            }
            // With no context this passes null, which leaves the field empty.
            edtBio.setText(context?.let { SharedHelper.getString(it, SharedHelper.ABOUT) })

            // The loading indicator is dismissed on every emission, success or not. On failure the
            // user stays on this screen with the text intact.
            viewModel.updateProfileLiveData.observe(viewLifecycleOwner) {
                cancelLoading()
                if (it.isResponseValid()) {
                    (it.data as UserLoginResponse?)?.data?.let {
                        context?.let { it1 -> SharedHelper.saveUser(it1, it) }
                    }
                    findNavController().navigateUp()
                }


            }

            btnSave.setOnClickListener {
                // Only an empty field is rejected; whitespace-only text passes TextUtils.isEmpty
                // and is sent.
                if (!TextUtils.isEmpty(edtBio.editableText)) {
                    showLoading()
                    viewModel.updateProfile(
                        token = userToken, bio = edtBio.editableText.toString()
                    )

                } else {
                    edtBio.error = getString(R.string.enter_your_bio)
                }
            }
        }
    }
}
