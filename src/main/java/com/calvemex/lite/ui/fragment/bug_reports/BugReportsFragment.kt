/*
 * Builds a bug report form where the user picks one of four category labels, types a description,
 * attaches up to three images and sends them through BugReportsViewModel. Each image slot has its
 * own ImagePicker, whose bitmapLiveData is observed to show the picked image and store it in the
 * matching bitMapImg field. The category labels share a select/unselect pair, and select also
 * records the chosen label's text in problemType. On send, the stored bitmaps are gathered into
 * bitmapImages and the returned LiveData is observed; once isResponseValid accepts a result, the
 * server message is shown and the screen navigates up.
 */
package com.calvemex.lite.ui.fragment.bug_reports

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.imageview.ShapeableImageView
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.BugReportsFragmentBinding
import com.calvemex.lite.helper.ImagePicker
import com.calvemex.lite.ui.dialog.ImagePickerDialog
import org.koin.android.ext.android.inject

class BugReportsFragment :
    BaseFragment<BugReportsFragmentBinding>(BugReportsFragmentBinding::inflate) {

    private val viewModel: BugReportsViewModel by inject()
    private var bitMapImg1: Bitmap? = null
    private var bitMapImg2: Bitmap? = null
    private var bitMapImg3: Bitmap? = null
    /**
     * Rebuilt on every send, holding only the filled slots in slot order; for example, images in
     * slots 1 and 3 give a two-element list.
     */
    private val bitmapImages = arrayListOf<Bitmap?>()
    /**
     * Holds the text of the selected category label and is first set in selectProblemType, so it
     * has a value before any send.
     */
    private var problemType = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // There is one picker per image slot, so each picker's LiveData only delivers the picks
        // for its own slot.
        val imagePicker = ImagePicker(this)
        val imagePicker2 = ImagePicker(this)
        val imagePicker3 = ImagePicker(this)
        binding?.apply {
            back.setOnClickListener {
                findNavController().navigateUp()
            }
            selectProblemType()
            btnSendProblem.setOnClickListener {
                // The list is cleared first so that repeated taps do not append the same bitmaps a
                // second time.
                bitmapImages.clear()
                bitMapImg1?.let { bitmapImages.add(it) }
                bitMapImg2?.let { bitmapImages.add(it) }
                bitMapImg3?.let { bitmapImages.add(it) }

                viewModel.sendReport(
                    userToken, problemType, edtDescription.text.toString(), bitmapImages
                ).observe(viewLifecycleOwner) { result ->
                    if (isResponseValid(result)) {
                        displayServerMessageError(
                            true, result.data?.meta?.message
                        )
                        findNavController().navigateUp()
                    }
                }
            }


            // The string key tells the shared observer which bitMapImg field to fill.
            setBitImapToImage(imagePicker, imgImage1, "img1")
            setBitImapToImage(imagePicker2, imgImage2, "img2")
            setBitImapToImage(imagePicker3, imgImage3, "img3")

            cardImg1.setOnClickListener {
                pickImageDialog(imagePicker)
            }

            cardImg2.setOnClickListener {
                pickImageDialog(imagePicker2)
            }

            cardImg3.setOnClickListener {
                pickImageDialog(imagePicker3)
            }

        }
    }


    private fun selectProblemType() {
        binding?.apply {
            // The app-problem label starts selected, which gives problemType a value before the
            // user taps anything.
            tvAppProblem.select()
            problemType = tvAppProblem.text.toString()
            // Each of the four listeners unselects the other three labels and selects its own, so
            // exactly one label stays highlighted and problemType follows it.
            tvAppProblem.setOnClickListener {
                tvSuggestions.unselect()
                tvShipping.unselect()
                tvOther.unselect()
                tvAppProblem.select()

            }
            tvSuggestions.setOnClickListener {
                tvSuggestions.select()
                tvShipping.unselect()
                tvOther.unselect()
                tvAppProblem.unselect()
            }
            tvShipping.setOnClickListener {
                tvSuggestions.unselect()
                tvShipping.select()
                tvOther.unselect()
                tvAppProblem.unselect()
            }
            tvOther.setOnClickListener {
                tvSuggestions.unselect()
                tvShipping.unselect()
                tvOther.select()
                tvAppProblem.unselect()
            }
        }

    }

    private fun pickImageDialog(imgImage11: ImagePicker) {
        val dialogFragment =
            ImagePickerDialog.getInstance(imgImage11) as DialogFragment
        showDialog(dialogFragment)
    }

    private fun setBitImapToImage(
        imagePicker: ImagePicker,
        imgImage: ShapeableImageView,
        img: String
    ) {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; a key other than
        // the three shown would display the image but store nothing.
        imagePicker.bitmapLiveData.observe(viewLifecycleOwner) {
            imgImage.setImageBitmap(it)
            when (img) {
                "img1" -> {
                    bitMapImg1 = it
                }
                "img2" -> {
                    bitMapImg2 = it

                }
                "img3" -> {
                    bitMapImg3 = it
                }
            }
        }
    }

    /**
     * Records the label text as the problem type, then applies the filled purple shape and white
     * text; with a null context the background becomes null and the text colour is left unchanged.
     */
    private fun TextView.select() {
        problemType = text.toString()
        background = this@BugReportsFragment.context?.let {
            ContextCompat.getDrawable(it, R.drawable.shape_more_round_purple)
        }
        this@BugReportsFragment.context?.let { setTextColor(ContextCompat.getColor(it, R.color.white)) }
    }

    /**
     * Switches to the bordered shape with black text and leaves problemType alone, so only select
     * changes it.
     */
    private fun TextView.unselect() {
        background = this@BugReportsFragment.context?.let {
            ContextCompat.getDrawable(it, R.drawable.shape_border_round_purple)
        }
        this@BugReportsFragment.context?.let { setTextColor(ContextCompat.getColor(it, R.color.black)) }
    }
}
