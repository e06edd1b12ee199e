/*
 * Fragment that completes a user's profile: it collects a name, a birthday, a gender choice and an
 * optional picked image, checks them, and hands them to UpdateProfileViewModel. Two observers,
 * both tied to the view lifecycle, drive the screen: the picker's bitmap stream updates the
 * preview and the stored bitmap, and the view model's result hides the loader and, on a valid
 * response, saves the returned user and opens the home screen. The mutable gender field is shared
 * state read both by the redraw in updateGender and by the request in register.
 */
package com.calvemex.lite.ui.activity.login.ui.register

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FramgentCompleteProfileBinding
import com.calvemex.lite.helper.DateHelper
import com.calvemex.lite.helper.ImagePicker
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.data.UserLoginResponse
import com.calvemex.lite.ui.activity.home.HomeActivity
import com.calvemex.lite.ui.activity.web_view.ActivityWebView
import com.calvemex.lite.ui.dialog.ImagePickerDialog
import org.koin.android.ext.android.inject

class FragmentRegister :BaseFragment<FramgentCompleteProfileBinding>(FramgentCompleteProfileBinding::inflate)

{
    private val imagePicker by lazy {ImagePicker(this) }
    private val viewModel: UpdateProfileViewModel by inject()

    /**
     * Last bitmap from the picker; it stays null until the user picks one and is then sent as is.
     */
    private var bitmapUser: Bitmap? = null
    /**
     * Holds either "male" or "female"; only the two gender click listeners change it.
     */
    private var gender = "male"
    private val imagePickerDialog by lazy { ImagePickerDialog getInstance imagePicker }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding()?.apply {
            tvPrivacy.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context,  (it as TextView).text.toString(),
                    "https://moon.example/privacy.html",ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK
                )
            }
            tvConditions.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context,  (it as TextView).text.toString(),
                    "https://moon.example/privacy.html",ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK
                )
            }
            // Loading is cancelled before the validity check, so the spinner hides on failed
            // responses too. Finishing the activity after starting home keeps back navigation from
            // returning here.
            viewModel.updateProfileLiveData.observe(viewLifecycleOwner) {
                cancelLoading()
                if (isResponseValid(it)) {
                    val user = (it.data as UserLoginResponse?)?.data
                    SharedHelper.saveUser(root.context, user)
                    startActivity(HomeActivity::class.java)
                    activity?.finish()
                }
            }
            ivBack.setOnClickListener {
                activity?.onBackPressed()
            }
            // Draws the default male selection and placeholder before any tap.
            updateGender()
            edtName.setText(SharedHelper.getString(root.context, SharedHelper.NAME))
            imagePicker.bitmapLiveData.observe(viewLifecycleOwner) {
                bitmapUser = it
                ivUserImage.setImageBitmap(bitmapUser)
            }
            // The dialog is built once, lazily, around the same picker whose LiveData is observed
            // above.
            ivUserImage.setOnClickListener { imagePickerDialog.show(childFragmentManager, "") }
            tvBirthday.setOnClickListener { DateHelper.pickDate(it.context, tvBirthday) }
            btnRegister.setOnClickListener { register() }
            tvMale.setOnClickListener { gender = "male";updateGender() }
            tvFemale.setOnClickListener { gender = "female";updateGender() }
        }
    }

    /**
     * showLoading here is paired with cancelLoading in the result observer; nothing is sent when
     * validation fails.
     */
    private fun register() {
        getBinding()?.apply {
            if (isInputValid()) {
                showLoading()
                viewModel.updateProfile(
                    userToken,
                    edtName.text.toString(),
                    tvBirthday.text.toString(),
                    gender,
                    bitmapUser
                )
            }
        }
    }

    /**
     * Checks the name first, then the birthday, and returns at the first empty field so only one
     * error shows at a time.
     */
    private fun isInputValid(): Boolean {
        getBinding()?.apply {
            if (edtName.editableText.toString().isEmpty()) {
                edtName.error = getString(R.string.name_is_required)
                return false
            }
            if (tvBirthday.text.toString().isEmpty()) {
                tvBirthday.error = getString(R.string.date_of_birth)
                return false
            }
            return true
        }
        return true
    }

    /**
     * Any gender other than "male" gets the female placeholder; the selected button gets a blue or
     * red shape and the other turns white.
     */
    private fun updateGender() {
        getBinding()?.apply {
            ivUserImage.loadProfile(SharedHelper.getString(root.context, SharedHelper.PROFILE_URL), if (gender == "male") R.drawable.man_placeholder else R.drawable.ic_female_pre)
            if (gender == "male")
                tvMale.setBackgroundResource(R.drawable.shape_round_5_sim_blue)
            else tvMale.setBackgroundResource(R.drawable.shape_round_5_white)
            if (gender == "female")
                tvFemale.setBackgroundResource(R.drawable.shape_round_5_sim_red)
            else tvFemale.setBackgroundResource(R.drawable.shape_round_5_white)
        }
    }
}
