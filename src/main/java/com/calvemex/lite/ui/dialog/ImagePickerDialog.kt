/*
 * Offers camera and gallery choices in a dimmed dialog and forwards the pick to an ImagePicker
 * that getInstance stores in a companion field. onCreateView inflates a layout holding five
 * clickable views, and onViewCreated wires all five to this fragment's onClick. onClick maps each
 * id to pickFromStorage or takeFromCamera and then closes the dialog.
 */
package com.calvemex.lite.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calvemex.lite.R
import com.calvemex.lite.helper.ImagePicker

class ImagePickerDialog : DialogFragment(), View.OnClickListener {

    companion object {
        private var imagePicker: ImagePicker? = null

        /**
         * Declared infix, so callers can write ImagePickerDialog getInstance picker. The picker
         * stays in the companion until the next call replaces it.
         */
        infix fun getInstance(imagePicker: ImagePicker) : ImagePickerDialog {
            ImagePickerDialog.imagePicker = imagePicker
            return ImagePickerDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image_picker_dialog, container, false)
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dim amount of 0.4 on the 0 to 1 scale darkens the screen behind the dialog partway.
        dialog?.window?.setDimAmount(0.4F)
        val dialogAttrs = dialog?.window?.attributes

        dialogAttrs?.windowAnimations = R.style.DialogAnimation


        // Each lookup ends in !!, so a layout missing any of these five ids throws
        // NullPointerException here.
        val cancelButton = view.findViewById<TextView>(R.id.cancelTv)!!
        cancelButton.setOnClickListener(this)

        val cameraButton = view.findViewById<TextView>(R.id.cameraTv)!!
        cameraButton.setOnClickListener(this)

        val galleryButton = view.findViewById<TextView>(R.id.galleryTv)!!
        galleryButton.setOnClickListener(this)

        val ivCamera = view.findViewById<ImageView>(R.id.img_camera)!!
        ivCamera.setOnClickListener(this)

        val ivGallery = view.findViewById<ImageView>(R.id.img_gallery)!!
        ivGallery.setOnClickListener(this)

    }
    /**
     * The text and the icon for one choice lead to the same ImagePicker call. cancelTv matches no
     * branch, so it only dismisses.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.galleryTv -> {
                imagePicker?.pickFromStorage()
            }
            R.id.cameraTv -> {
                imagePicker?.takeFromCamera()
            }
            R.id.img_gallery -> {
                imagePicker?.pickFromStorage()
            }
            R.id.img_camera -> {
                imagePicker?.takeFromCamera()
            }
        }
        dismiss()
    }
    /**
     * Inside this extension, dialog resolves to the receiver sheet's dialog. Once that dialog
     * shows, the code finds design_bottom_sheet and gives it a transparent background. If the view
     * is not found, nothing changes.
     */
    fun BottomSheetDialogFragment.setTransparentBackground() {
        dialog?.apply {
            setOnShowListener {
                val bottomSheet =
                    findViewById<View>(com.calvemex.lite.R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
            }
        }
    }
}
