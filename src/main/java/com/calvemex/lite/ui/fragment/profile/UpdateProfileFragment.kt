/*
 * Lets the user edit their own profile: it loads the profile through UserProfileViewModel to fill
 * the name, birth date, gender, bio, avatar and an image grid, and sends name, bio and country
 * edits to other navigation destinations. Tapping the avatar runs a permission check that ends in
 * the image picker dialog. A picked bitmap is shown at once and sent to UpdateProfileViewModel,
 * and a valid reply is saved with SharedHelper before navigating back. Birth date changes come
 * back through update() once the fragment has registered itself as the bottom sheet's listener.
 */
package com.calvemex.lite.ui.fragment.profile

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.UpdateProfileFragmentBinding
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.ImagePicker
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.SpannedGridLayoutManager
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.data.ProfileImagesItem
import com.calvemex.lite.network.data.UserByIDResponse
import com.calvemex.lite.network.data.UserLoginResponse
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import com.calvemex.lite.ui.activity.login.ui.register.UpdateProfileViewModel
import com.calvemex.lite.ui.adapter.UserImagesAdapter
import com.calvemex.lite.ui.dialog.ImagePickerDialog
import org.koin.android.ext.android.inject

private const val TAG = "UpdateProfileFragment"
/**
 * Request code sent with every image permission request and matched in onRequestPermissionsResult.
 */
private const val READ_EXTERNAL_STORAGE_REQUEST = 123
private const val MY_PERMISSIONS_REQUEST_LOCATION = 456

class UpdateProfileFragment :
    BaseFragment<UpdateProfileFragmentBinding>(UpdateProfileFragmentBinding::inflate),
    UpdateDateofBirthBottomSheet.UpdateBirthDateListener {

    private val viewModel: UserProfileViewModel by inject()
    private val updateViewModel: UpdateProfileViewModel by inject()
    /**
     * Created on first use, which at the latest is the bitmapLiveData observer set up in
     * onViewCreated.
     */
    private val imagePicker by lazy {
        ImagePicker(this)
    }
    /**
     * From API 33 (TIRAMISU) reading images needs READ_MEDIA_IMAGES, and older versions use
     * READ_EXTERNAL_STORAGE. The same value is checked, tested for a rationale and requested, so
     * all three stay in step.
     */
    private var permission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * The dialog is given the same imagePicker instance whose bitmapLiveData is observed in
     * onViewCreated.
     */
    private val imagePickerDialog: ImagePickerDialog by lazy { ImagePickerDialog.getInstance(imagePicker) }

    /**
     * Assigned in getUserProfileimages before the observer that fills it is registered and before
     * it is attached to the RecyclerView.
     */
    private lateinit var userImagesAdapter: UserImagesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered through a static setter before the sheet can be opened, so a chosen date is
        // delivered to update().
        UpdateDateofBirthBottomSheet.setDateListener(this)
        binding?.apply {
            back.setOnClickListener {
                findNavController().navigateUp()
            }
            // Null emissions are ignored. The bitmap is shown locally before the upload finishes,
            // and the loading state ends when updateProfileLiveData emits.
            imagePicker.bitmapLiveData.observe(viewLifecycleOwner) {
                if (it != null) {
                    showLoading()
                    ivUserImage.setImageBitmap(it)
                    updateViewModel.updateProfile(userToken, image = it)
                }
            }
            // The spinner started for an image upload is cancelled on every emission, valid or
            // not. Only a valid reply stores the returned user and closes the screen.
            updateViewModel.updateProfileLiveData.observe(viewLifecycleOwner) {
                cancelLoading()
                if (isResponseValid(it)) {
                    // The cast is nullable, so a reply without data skips saving but still
                    // navigates up.
                    val data = it.data as UserLoginResponse?

                     data?.data?.let {
                        context?.let { con ->
                            SharedHelper.saveUser(con, it)
                        }
                    }
                    findNavController().navigateUp()
                }
            }
            ivUserImage.setOnClickListener {
                checkPermission()
            }
            setUpSpannedGridLayout()
            getUserProfileimages()
            txtBirthDate.setOnClickListener {
                showBottomSheet(UpdateDateofBirthBottomSheet())
            }
            edtName.setOnClickListener {
                findNavController().navigate(R.id.action_updateProfileFragment_to_updateNameFragment)
            }
            edtInfoAboutMe.setOnClickListener {
                findNavController().navigate(R.id.action_updateProfileFragment_to_updateBioFragment)
            }
            // The country comes from SharedHelper storage, not from the profile response that
            // fills the other fields.
            txtCountry.text =
                SharedHelper.getString(root.context, SharedHelper.COUNTRY)
            relCountry.setOnClickListener {
                findNavController().navigate(R.id.action_updateProfileFragment_to_updateCountryFragment)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the image request code is handled here; any other code just goes to super.
        if (requestCode == READ_EXTERNAL_STORAGE_REQUEST) {
            // An empty grantResults, as when the request is interrupted, counts as a denial and
            // shows the rationale again.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, continue with your operation
                showDialog(imagePickerDialog)
            } else {
                showRationaleDialog()
            }
        }
    }

    /**
     * Three outcomes: already granted opens the picker dialog; denied with a system rationale flag
     * shows our rationale dialog; otherwise the system prompt is shown and its answer arrives in
     * onRequestPermissionsResult.
     */
    private fun checkPermission() {
        when {
            ContextCompat.checkSelfPermission(
                requireActivity(),
                permission
            ) != PackageManager.PERMISSION_GRANTED -> {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        permission
                    )
                ) {
                    showRationaleDialog()
                } else {
                    // Permission has not been granted yet. Request it directly.
                    requestPermissions(
                        arrayOf(
                            permission
                        ), READ_EXTERNAL_STORAGE_REQUEST
                    )
                }
            }

            else -> {
                // Permission is already granted
                showDialog(imagePickerDialog)
            }
        }
    }

    /**
     * The positive button requests again with the same request code, so its answer also goes
     * through onRequestPermissionsResult. The negative button only dismisses.
     */
    private fun showRationaleDialog() {
        AlertDialog.Builder(requireActivity()).setMessage("ask for an image permission")
            .setPositiveButton(getString(R.string.grant_permission)) { _, _ ->
                requestPermissions(
                    arrayOf(
                        permission
                    ),
                    READ_EXTERNAL_STORAGE_REQUEST
                )
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .create().show()
    }

    private fun setUpSpannedGridLayout() {
        // The lookup gives position 0 SpanInfo(2, 2) and every later position SpanInfo(1, 1), so
        // the first entry the adapter receives, the newest image, gets the larger span.
        val gridLayoutManager =
            SpannedGridLayoutManager(
                spanLookup = SpannedGridLayoutManager.GridSpanLookup { position ->
                    when (position) {
                        0 -> {
                            SpannedGridLayoutManager.SpanInfo(2, 2)
                        }

                        else -> {
                            SpannedGridLayoutManager.SpanInfo(1, 1)
                        }
                    }

                },
                3,
                1f
            )

        binding?.recUserImages?.layoutManager = gridLayoutManager
    }

    private fun getUserProfileimages() {
        // Receives an image id from the adapter. Because the context is checked first,
        // requireContext cannot throw when the fragment is detached. Only the positive button
        // triggers the delete.
        val deleteImage = { id: Int ->
            if (context != null) {
                MaterialAlertDialogBuilder(
                    requireContext()
                )
                    .setMessage(getString(R.string.confirm_deleting_image))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.delete)) { dialog, _ ->
                        viewModel.deleteImage(
                            userToken = userToken,
                            id = id
                        )
                        dialog.dismiss()
                    }.show()
            }
        }
        userImagesAdapter = UserImagesAdapter { deleteImage(it) }
        // The request is made before observing. The LiveData still hands its latest value to the
        // observer registered just after.
        viewModel.getUserProfile(userToken, userID)
        binding?.apply {
            viewModel.userLiveData.observe(viewLifecycleOwner) {
                if (isResponseValid(it)) {
                    val data = (it.data as UserByIDResponse?)?.data
                    edtName.set(data?.name)
                    txtBirthDate.set(data?.dob)
                    txtGender.set(data?.gender)
                    edtInfoAboutMe.set(data?.bio)
                    data?.let {
                        ivUserImage.loadProfile(data)
                    }
                    // Newest images first, at most six
                    val images: ArrayList<ProfileImagesItem> = arrayListOf()
                    // Example: profileImages [a..h] reversed gives h,g,f,e,d,c,b,a, and indexes 0
                    // to 5 keep h,g,f,e,d,c. Null entries still use up an index, so fewer than six
                    // may be shown.
                    data?.profileImages?.reversed()?.forEachIndexed { index, profileImagesItem ->
                        if (index < 6 && profileImagesItem != null) {
                            images.add(profileImagesItem)
                        }
                    }
                    userImagesAdapter.setData(images)
                }
            }

            recUserImages.adapter = userImagesAdapter
        }
    }

    /**
     * Called by the birth date bottom sheet. It only shows the given string and sends no request.
     */
    override fun update(date: String) {
        binding?.txtBirthDate?.text = (date)
    }


}
