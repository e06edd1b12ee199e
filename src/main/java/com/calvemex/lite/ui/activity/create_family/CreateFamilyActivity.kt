/*
 * Screen for creating a new group or, when launched with an "id" extra other than -1, editing an
 * existing one. onCreate wires the click handlers and subscribes to the image picker, whose chosen
 * bitmap is kept in imageBitmap and later sent with the form. In edit mode, a second view model
 * loads the current group details and fills in the name, the overview and the image. Submitting
 * checks all four inputs first. It then observes the view model's result, toggles the loading
 * indicator and, on a valid response, shows the server message and finishes.
 */
package com.calvemex.lite.ui.activity.create_family

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.ActivityCreateFamilyBinding
import com.calvemex.lite.helper.ImagePicker
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.CreateGroupResponse
import com.calvemex.lite.network.data.GroupDetailsItem
import com.calvemex.lite.ui.activity.family_details.FamilyDetailsActivity
import com.calvemex.lite.ui.activity.family_details.FamilyDetailsViewModel
import com.calvemex.lite.ui.activity.room.GiftBannerHelper
import com.calvemex.lite.ui.activity.room.lucky.LuckyGameBanner
import com.calvemex.lite.ui.dialog.ImagePickerDialog
import org.koin.android.ext.android.inject

class CreateFamilyActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityCreateFamilyBinding

    private val viewModel: CreateFamilyViewModel by inject()
    private val groupInfoViewModel: FamilyDetailsViewModel by inject()
    /**
     * Holds the last bitmap chosen through the picker and stays null until one is picked, which
     * blocks submission in isInputValid, also in edit mode, because the loaded image is only drawn
     * into the view.
     */
    private var imageBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateFamilyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener(this)
        binding.btnCreateGroup.setOnClickListener(this)

        val imagePicker = ImagePicker(this)
        binding.groupImageview.setOnClickListener {
            showDialog(ImagePickerDialog.getInstance(imagePicker))
        }
        // Subscribes before any dialog can open, so every bitmap the picker delivers ends up in
        // imageBitmap.
        setBitImapToImage(imagePicker)

        // if update
        if (intent.getIntExtra("id", -1) != -1) {
            binding.btnCreateGroup.text = getString(R.string.update)
            binding.textView.text = getString(R.string.update)
            // Only the name and the overview are filled in, so the symbol field starts empty and
            // must be typed before submitting.
            getGroupInfo()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_create_group -> {
                // Uses the same "id" extra check as onCreate, so a missing extra or -1 means
                // create.
                if (intent.getIntExtra("id", -1) != -1) updateGroup() else createGroup()
            }

            R.id.back -> finish()
        }
    }

    private fun createGroup() {
        if (isInputValid()) {
            viewModel.addGroup(
                userToken,
                binding.edtGroupName.text.toString(),
                imageBitmap,
                binding.edtGroupSymbole.text.toString(),
                binding.edtGroupAdvertisement.text.toString()
            ).observe(this) { result ->
                if (result.status == ApiStatus.LOADING)
                    // The indicator shows only while the status is LOADING, and any other status
                    // dismisses it before the response check.
                    showLoading(this)
                else
                    cancelLoading(this)
                if (isResponseValid(result)) {
                    val response = result.data as CreateGroupResponse?
                    val groupId = response?.data?.id ?: -1
                    SharedHelper.saveInt(this, SharedHelper.GROUP, groupId)
                    val message = response?.meta?.message
                    displayServerMessageError(true, message)
                    finish()
                }
            }
        }
    }

    private fun updateGroup() {
        if (isInputValid()) {
            viewModel.updateGroup(
                userToken,
                binding.edtGroupName.text.toString(),
                imageBitmap,
                binding.edtGroupSymbole.text.toString(),
                binding.edtGroupAdvertisement.text.toString(),
                intent.getIntExtra("id", -1)
            ).observe(this) { result ->
                if (result.status == ApiStatus.LOADING)
                    showLoading(this)
                else
                    cancelLoading(this)
                if (isResponseValid(result)) {
                    val response = result.data as CreateGroupResponse?
                    val message = response?.meta?.message
                    displayServerMessageError(true, message)
                    // Reads the id from the launching intent before the local val named intent
                    // below shadows it.
                    val id = intent.getIntExtra("id", -1)
                    // Calls finish before startActivity, so the details screen replaces this one
                    // rather than stacking on top of it.
                    finish()
                    val intent = Intent(
                        applicationContext, FamilyDetailsActivity::class.java
                    )
                    intent.putExtra("id", id)
                    startActivity(intent)
                }
            }
        }
    }

    private fun getGroupInfo() {
        // Starts the fetch, and the result arrives through the shared groupLiveData observed below
        // rather than through a returned LiveData.
        groupInfoViewModel.getGroup(userToken, intent.getIntExtra("id", -1))
        groupInfoViewModel.groupLiveData.observe(this) {
            if (isResponseValid(it)) {
                val data = it.data as GroupDetailsItem?
                val mData = data?.groupItem
                binding.edtGroupName.set(mData?.name)
                binding.edtGroupAdvertisement.set(mData?.overview)
                binding.groupImageview.loadImage(mData?.imagePath)
            }
        }
    }

    private fun setBitImapToImage(imagePicker: ImagePicker) {
        // Each new bitmap is shown in the image view and replaces imageBitmap for the next submit.
        imagePicker.bitmapLiveData.observe(this) { bitmap ->
            binding.groupImageview.setImageBitmap(bitmap)
            imageBitmap = bitmap
        }
    }

    private fun isInputValid(): Boolean {
        // Checks name, advertisement and symbol in that order and stops at the first empty one, so
        // only one error shows per attempt, while a missing image is reported last as a message
        // instead of a field error.
        return when {
            binding.edtGroupName.editableText.isNullOrEmpty() -> {
                binding.edtGroupName.error = getString(R.string.group_name_is_required)
                false
            }

            binding.edtGroupAdvertisement.editableText.isNullOrEmpty() -> {
                binding.edtGroupAdvertisement.error = getString(R.string.group_adv_is_required)
                false
            }

            binding.edtGroupSymbole.editableText.isNullOrEmpty() -> {
                binding.edtGroupSymbole.error = getString(R.string.group_symoble_is_required)
                false
            }

            imageBitmap == null -> {
                displayServerMessageError(true, getString(R.string.add_group_image))
                false
            }

            else -> true
        }

    }

    /**
     * Passes null when the layout has no lucky-game banner view.
     */
    override fun setLuckyGameBanner() =
        setLuckyGameBanner(binding.bannerLuckyGame?.let { LuckyGameBanner(it) })

    /**
     * This screen shows no tweet banner and no game banner.
     */
    override fun setTweetBanner() = Unit

    override fun setGameBanner() = Unit

    override fun setGiftBannerHelper() {
        // The !! throws if the layout has no bannerGift view.
        setGiftBannerHelper(binding.bannerGift?.let { GiftBannerHelper(it, lifecycleScope) }!!)
    }
}
