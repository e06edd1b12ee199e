/*
 * Lets the user write a text post with an optional picked image and tag, then submits it through
 * the view model. When the view is created, the fragment registers itself to receive tag
 * selections and back presses, wires the buttons and observes the image picker so the chosen
 * bitmap is kept for the upload. The toolbar back button and the system back both ask for
 * confirmation only when text has been typed. Sending requires non-empty text; the returned
 * LiveData drives the loading indicator and navigates up once the response is valid.
 */
package com.calvemex.lite.ui.fragment.post_a_moment

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.navigation.fragment.findNavController
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.CancelPostDialogBinding
import com.calvemex.lite.databinding.PostAMomentFragmentBinding
import com.calvemex.lite.helper.ImagePicker
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.ui.activity.home.HomeActivity
import com.calvemex.lite.ui.dialog.ImagePickerDialog
import org.koin.android.ext.android.inject

class PostAMomentFragment :
    BaseFragment<PostAMomentFragmentBinding>(PostAMomentFragmentBinding::inflate),
    SelectTagBottomDialog.SelectTagListener,
    HomeActivity.BackListener {

    private val viewModel: PostAMomentViewModel by inject()
    /**
     * Set by selectedTag and passed unchanged to addPost, so it stays empty when no tag was
     * chosen.
     */
    var tagId: String = ""
    /**
     * Holds the latest bitmap from the picker; it stays null until an image is picked and is then
     * passed to the view model as null.
     */
    var bitmapImage: Bitmap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imagePicker = ImagePicker(this)

        // Makes this fragment the receiver of tag selections; onDestroyView swaps in a listener
        // that does nothing, so later selections no longer touch this view.
        SelectTagBottomDialog.tagSelected(this)
        HomeActivity.OnBackListener(this)

        binding?.apply {
            back.setOnClickListener {
                if ("${edtPost.text}".isNotEmpty()) showConfirmDialog()
                else findNavController().navigateUp()
            }

            btnAddTag.setOnClickListener {
                showBottomSheet(SelectTagBottomDialog())
            }

            getUserToken()

            cardImg1.setOnClickListener {
                showDialog(ImagePickerDialog.getInstance(imagePicker))
            }

            btnSend.setOnClickListener {
                // Returns early with a message only on empty text; text made only of spaces still
                // passes.
                if (edtPost.text?.isEmpty() == true) return@setOnClickListener displayServerMessageError(
                    true,
                    "Text Is Required .."
                )
                addPost()
            }
        }
        // The observer is tied to the view lifecycle, so each recreated view registers again and
        // gets the picker's latest bitmap.
        setBitImapToImage(imagePicker)
    }


    private fun addPost() {
        // Each send creates a new LiveData and a new observer, and the visibility is always
        // "public".
        viewModel.addPost(getUserToken(), "${binding?.edtPost?.text}", bitmapImage, tagId, "public")
            .observe(viewLifecycleOwner) {
                if (it.status == ApiStatus.LOADING) {
                    showLoading()
                } else {
                    cancelLoading()
                }
                // The loading toggle runs on every emission, but the message and navigation happen
                // only when isResponseValid accepts the result.
                if (isResponseValid(it)) {
                    val response: MessageResponse? = it.data
                    displayServerMessageError(true, response?.meta?.message)
                    findNavController().navigateUp()
                }
            }
    }

    private fun setBitImapToImage(imagePicker: ImagePicker) {
        imagePicker.bitmapLiveData.observe(viewLifecycleOwner) {
            binding?.ivAddImage?.setImageBitmap(it)
            bitmapImage = it
        }
    }

    private fun showConfirmDialog() {
        val dialog = context?.let { Dialog(it) }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val binding =
            CancelPostDialogBinding.inflate(LayoutInflater.from(activity), null, false)

        binding.btnCancel.setOnClickListener {
            dialog?.dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            dialog?.dismiss()
            findNavController().navigateUp()
        }

        dialog?.setContentView(binding.root)
        dialog?.setCancelable(true)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.show()
    }

    /**
     * Replaces the static listener before the view is torn down, so the dialog no longer keeps a
     * reference to this fragment.
     */
    override fun onDestroyView() {
        SelectTagBottomDialog.tagSelected(object : SelectTagBottomDialog.SelectTagListener {
            override fun selectedTag(id: String, tagName: String) {}
        })
        super.onDestroyView()
    }

    override fun selectedTag(id: String, tagName: String) {
        tagId = id
        binding?.btnAddTag?.text = tagName
    }

    /**
     * Runs when the activity reports a back press through the listener registered in
     * onViewCreated, and behaves the same as the toolbar back button.
     */
    override fun back() {
        if ("${binding?.edtPost?.text}".isNotEmpty()) showConfirmDialog()
        else findNavController().navigateUp()
    }

}
