/*
 * Shows the change-password form and submits it through a Koin-injected ChangePasswordViewModel.
 * Tapping the button validates the new and confirm fields locally. Only valid input shows a
 * loading indicator and calls the view model with the stored token and user id. The view model's
 * liveData result ends the loading state, and a valid response closes the screen.
 */
package com.calvemex.lite.ui.fragment.change_password

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentChangePasswordBinding
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.showLoading
import org.koin.android.ext.android.inject

class FragmentChangePassword : BaseFragment<FragmentChangePasswordBinding>(FragmentChangePasswordBinding::inflate) {

    private val viewModel : ChangePasswordViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {


            // Observes with viewLifecycleOwner, so results stop arriving once the view is
            // destroyed.
            viewModel.liveData.observe(viewLifecycleOwner) { result ->
                cancelLoading()
                // The screen is left only when the inherited isResponseValid check passes.
                // Otherwise it stays open.
                if (isResponseValid(result)) {
                    findNavController().navigateUp()
                }
            }
            ivBack.setOnClickListener {
                findNavController().navigateUp()
            }

            btnChangePassword.setOnClickListener {
                updatePassword()
            }

        }


    }

    private fun updatePassword() {
        // The old password is not checked here and is sent as typed.
        if (isInputvalid()) {
            showLoading()
            viewModel.changePassword(
                getUserToken(),
                getUserID(),
                binding?.edtOldPassword?.text.toString(),
                binding?.edtNewPassword?.text.toString()
            )
        }
    }

    private fun isInputvalid(): Boolean {
        // If binding is null, this block is skipped and the method returns true.
        binding?.apply {

            // The empty check runs first, so an empty field shows "required" rather than
            // "invalid".
            if (this.edtNewPassword.editableText.isNullOrEmpty()) {
                this.edtNewPassword.error = getString(R.string.password_is_required)
                return false
            }
            if (this.edtNewPassword.editableText.length < 8) {
                this.edtNewPassword.error = getString(R.string.invalid_password)
                return false
            }

            // For example, a new password "abc12345" with confirm "abc1234" fails here on length
            // 7, before the match check.
            if (this.edtConfirmPassword.editableText.length < 8) {
                this.edtConfirmPassword.error = getString(R.string.invalid_password)
                return false
            }
            if (this.edtConfirmPassword.editableText.toString() != this.edtNewPassword.editableText.toString()) {
                this.edtConfirmPassword.error = getString(R.string.password_not_matched)
                return false
            }
        }

        return true
    }

}
