/*
 * Shows whether phone, Facebook and Google sign-in are linked to the user's account, and lets the
 * user link or unlink each one. UserProfileViewModel.getMyAccount feeds myAccountLivedata, whose
 * observer caches phone, facebook and google and sets each row's status text and error icon. A row
 * tap unlinks through a confirm dialog when its cached value is non-null; otherwise it starts that
 * provider's sign-in. Sign-in results arrive through the helpers' LiveData and go to
 * UpdateProfileViewModel.updateProfile. The updateProfileLiveData observer then hides loading,
 * saves the returned user, refetches the account and shows the server message.
 */
package com.calvemex.lite.ui.fragment.account_link

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.AccountLinkFragmentBinding
import com.calvemex.lite.databinding.CancelPostDialogBinding
import com.calvemex.lite.helper.FacebookLoginHelper
import com.calvemex.lite.helper.GoogleSingingHelper
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.UserLoginResponse
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import com.calvemex.lite.ui.activity.login.LoginActivity
import com.calvemex.lite.ui.activity.login.ui.register.UpdateProfileViewModel
import org.koin.android.ext.android.inject

class AccountLinkFragment :
    BaseFragment<AccountLinkFragmentBinding>(AccountLinkFragmentBinding::inflate) {

    /**
     * Null means the method is not linked. Each successful account response overwrites these
     * fields, and they decide whether a row tap unlinks or links.
     */
    var phone: String? = null
    var facebook: String? = null
    var google: String? = null
    private val viewModel: UserProfileViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // All observers are bound to viewLifecycleOwner, so they stop when the view is
            // destroyed and are registered again when it is recreated.
            setupObserver()

            back.setOnClickListener {
                findNavController().navigateUp()
            }
            txtPassword.setOnClickListener {
                findNavController().navigate(R.id.fragmentChangePassword)
            }
            relFacebook.setOnClickListener {
                if (facebook != null) {
                    unActivateDialog("facebook")
                } else {
                    sigInInFaceBook()
                }


            }
            relGoogle.setOnClickListener {
                if (google != null) {
                    unActivateDialog("google")
                } else {
                    singInGoogle()
                }
            }
            relPhone.setOnClickListener {

                if (phone != null) {
                    unActivateDialog("phone")
                } else {
                    // Without an attached context, the tap does nothing. Otherwise
                    // LoginActivity.newInstance gets the PHONE login type and "update"; the
                    // refetch in onResume refreshes the row afterwards.
                    context?.let {
                        LoginActivity.newInstance(
                            it,
                            LoginActivity.LOGIN_TYPE.PHONE,
                            "update",

                            )
                    }
                }

            }
        }
        viewModel.getMyAccount(userToken, userID)
    }

    /**
     * s selects the provider to unlink: "facebook", "google" or "phone". Any other value still
     * closes the dialog and shows loading, but sends no request.
     */
    private fun unActivateDialog(s: String) {

        // When the fragment has no context, dialog is null and the safe calls below skip every
        // dialog step.
        val dialog: Dialog? = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent);
        val binding = CancelPostDialogBinding.inflate(LayoutInflater.from(requireActivity()), null, false)

        binding.txtUpdatePatientInfo.text =
            "${resources.getString(R.string.deactivate_acount)}" + " "
        binding.btnConfirm.text = resources.getString(R.string.confirm)
        binding.btnCancel.setOnClickListener { dialog?.dismiss() }
        binding.btnConfirm.setOnClickListener {
            // Unlinking sends "none" as the value after the provider argument. Facebook and Google
            // pass their provider name and "none" as the ninth argument. Phone passes null there
            // and "none" as a tenth argument.
            when(s){
                "facebook" -> updateViewModel.updateProfile(userToken, null, null, null, null, null, null, "facebook", "none")
                "phone" -> updateViewModel.updateProfile(userToken, null, null, null, null, null, null, null, null, "none")
                "google" -> updateViewModel.updateProfile(userToken, null, null, null, null, null, null, "google", "none")
            }
            dialog?.dismiss()
            // cancelLoading in the updateProfileLiveData observer hides this when the response
            // arrives.
            showLoading()
        }
        dialog?.setContentView(binding.root)
        dialog?.setCancelable(true)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog?.show()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getMyAccount(userToken, userID)
    }

    private fun setupObserver() {
        viewModel.myAccountLivedata.observe(viewLifecycleOwner) { result ->
            if (result.status == ApiStatus.SUCCESS) {
                // A null payload skips every update, so the cached fields and the rows keep their
                // previous state.
                val data = result.data as UserLoginResponse?
                if (data != null) {

                    // this phone
                    phone = data.data?.phone_number
                    // A linked method shows the enabled text and hides the error icon. An unlinked
                    // one shows empty text and a visible icon. Facebook (ivErrorIc2) and Google
                    // (ivErrorIc3) follow the same pattern.
                    if (phone != null) {
                        binding?.txtPhoneStatus?.text = getString(R.string.enabled)
                        binding?.ivErrorIc?.isVisible = false
                    } else {
                        binding?.txtPhoneStatus?.text = ""
                        binding?.ivErrorIc?.isVisible = true
                    }


                    // this facebook
                    facebook = data.data?.accounts?.facebook
                    google = data.data?.accounts?.google
                    if (facebook != null) {
                        binding?.txtFacebookStatus?.text = getString(R.string.enabled)
                        binding?.ivErrorIc2?.isVisible = false
                    } else {
                        binding?.txtFacebookStatus?.text = ""
                        binding?.ivErrorIc2?.isVisible = true
                    }

                    // google
                    if (google != null) {
                        binding?.txtGoogleStatus?.text = getString(R.string.enabled)
                        binding?.ivErrorIc3?.isVisible = false
                    } else {
                        binding?.txtGoogleStatus?.text = ""
                        binding?.ivErrorIc3?.isVisible = true
                    }
                }
            }
        }

        // If the helper's LiveData is null, no observer is attached. A non-null result sends its
        // optString("id") as provider_id. Unlike the Google path, this one does not call
        // showLoading first.
        facebookLoginHelper.userAccountLivedata?.observe(viewLifecycleOwner) {
            if (it != null) {
                updateViewModel.updateProfile(
                    userToken,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "facebook",
                    provider_id = it.optString("id")
                )

            }
        }
        googleSingingHelper.userAccountLivedata?.observe(viewLifecycleOwner) {
            if (it != null) {
                // The loading indicator is hidden by the updateProfileLiveData observer.
                showLoading()
                updateViewModel.updateProfile(
                    userToken,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "google",
                    it.id
                )
            }

        }
        // cancelLoading runs on every emission, including invalid responses, so an indicator shown
        // by the dialog or the Google path is always hidden. Only valid responses save the user,
        // trigger a refetch that redraws the rows, and show meta.message.
        updateViewModel.updateProfileLiveData.observe(viewLifecycleOwner) {
            cancelLoading()
            if (isResponseValid(it)) {
                val data = it.data as UserLoginResponse?
                data?.data?.let { it1 -> context?.let { it2 -> SharedHelper.saveUser(it2, it1) } }
                viewModel.getMyAccount(userToken, userID)
                Toast.makeText(context, data?.meta?.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun singInGoogle() {
        googleSingingHelper.singIn()
    }


    /**
     * The helper is created on first use, so activity is read only at that point. The cast throws
     * if the host is not an AppCompatActivity.
     */
    private val facebookLoginHelper: FacebookLoginHelper by lazy {
        FacebookLoginHelper(activity as AppCompatActivity)
    }

    private fun sigInInFaceBook() {
        facebookLoginHelper.singIn()
    }

    private val updateViewModel by inject<UpdateProfileViewModel>()
    /**
     * The helper is created lazily with a null first argument and this fragment as the second.
     */
    val googleSingingHelper: GoogleSingingHelper by lazy {
        GoogleSingingHelper(null, this)
    }

}
