/*
 * Shows a bitmap in a cropping view and returns the cropped result through a callback. getInstance
 * stores both the bitmap and the callback in companion fields. onViewCreated and crop read those
 * fields later, so getInstance must run before the view is created. onDestroy resets only the
 * callback, so the bitmap field keeps its last value.
 */
package com.calvemex.lite.ui.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseDialog
import com.calvemex.lite.databinding.FragmentImageCropperBinding

class ImageCroppperDialog : BaseDialog<FragmentImageCropperBinding>(
    FragmentImageCropperBinding::inflate
), View.OnClickListener {

    companion object {
        private var bitmap: Bitmap? = null
        private var onImagePicked: OnImagePicked? = null

        fun getInstance(bitmap: Bitmap, onImagePicked: OnImagePicked): ImageCroppperDialog {
            ImageCroppperDialog.bitmap = bitmap
            ImageCroppperDialog.onImagePicked = onImagePicked
            return ImageCroppperDialog()
        }
    }

    interface OnImagePicked {
        fun onImagePicked(bitmap: Bitmap)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialogAttrs = dialog?.window?.attributes
        dialogAttrs?.windowAnimations = R.style.DialogAnimation


        binding?.apply {
            btnCrop.setOnClickListener(this@ImageCroppperDialog)
            close.setOnClickListener(this@ImageCroppperDialog)
            cropperImageView.setImageBitmap(bitmap)
        }
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_crop -> {
                crop()
            }
        }
        // Every click, on either btn_crop or close, dismisses the dialog. Only btn_crop also tries
        // to deliver a result.
        dismiss()
    }

    private fun crop() {
        binding?.apply {
            // A null cropped image skips the callback without notice, and the dialog still closes
            // afterwards.
            val image = cropperImageView?.croppedImage
            image?.let { onImagePicked?.onImagePicked(image) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onImagePicked = null
    }
}
