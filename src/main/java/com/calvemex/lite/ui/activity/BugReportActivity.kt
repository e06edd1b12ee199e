/*
 * Collects a bug report: the user picks one of four category chips, types a description and
 * attaches up to three images, then sends them through the view model. Each of three ImagePicker
 * instances feeds its own image view and bitmap slot through LiveData. On send, the filled slots
 * are gathered in order into one list. The send call returns LiveData that the activity observes,
 * and a valid response shows the server's message and closes the screen. The chosen category is
 * kept in problemType, which select updates.
 */
package com.calvemex.lite.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseRoomActivity
import com.calvemex.lite.databinding.BugReportsFragmentBinding
import com.calvemex.lite.helper.ImagePicker
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.ui.dialog.ImagePickerDialog
import com.calvemex.lite.ui.fragment.bug_reports.BugReportsViewModel
import org.koin.android.ext.android.inject

class BugReportActivity : BaseRoomActivity() {

    lateinit var binding: BugReportsFragmentBinding
    private val viewModel: BugReportsViewModel by inject()
    /**
     * Rebuilt on each send press and holds only the slots that hold a bitmap.
     */
    private val bitmapImages = arrayListOf<Bitmap?>()
    private var problemType = ""
    private var bitMapImg1: Bitmap? = null
    private var bitMapImg2: Bitmap? = null
    private var bitMapImg3: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BugReportsFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Each slot gets its own picker, so each picker's LiveData drives exactly one image view
        // and one bitmap field.
        val imgPickerI1 = ImagePicker(this)
        val imgPickerI2 = ImagePicker(this)
        val imgPickerI3 = ImagePicker(this)
        binding.back.setOnClickListener {
            finish()
        }
        selectProblemType()
        binding.btnSendProblem.setOnClickListener {
            // Cleared first so that repeated presses do not append the same bitmaps again. For
            // example, with img1 and img3 picked and img2 empty, the list becomes [img1, img3],
            // two elements.
            bitmapImages.clear()
            if (bitMapImg1 != null) {
                bitmapImages.add(bitMapImg1!!)
            }
            if (bitMapImg2 != null) {
                bitmapImages.add(bitMapImg2!!)
            }
            if (bitMapImg3 != null) {
                bitmapImages.add(bitMapImg3!!)
            }
            // Each press calls sendReport again and adds a new observer on the LiveData it
            // returns.
            viewModel.sendReport(
                getUserToken(),
                problemType,
                binding.edtDescription.text.toString(),
                bitmapImages
            ).observe(
                this@BugReportActivity
            ) {
                // The screen closes only when the response is valid; otherwise it stays open so
                // the user can send again.
                if (isResponseValid(it)) {
                    val messageResponse = it.data as MessageResponse?
                    displayServerMessageError(true, messageResponse?.meta?.message)
                    finish()
                }
            }
        }

        // The keys must match the branches in setBitImapToImage, or the picked bitmap is shown but
        // not stored for sending.
        setBitImapToImage(imgPickerI1, binding.imgImage1, "img1")
        setBitImapToImage(imgPickerI2, binding.imgImage2, "img2")
        setBitImapToImage(imgPickerI3, binding.imgImage3, "img3")

        binding.cardImg1.setOnClickListener {
            pickImageDialog(imgPickerI1)
        }

        binding.cardImg2.setOnClickListener {
            pickImageDialog(imgPickerI2)
        }

        binding.cardImg3.setOnClickListener {
            pickImageDialog(imgPickerI3)
        }
    }

    private fun selectProblemType() {

        // Starts with the app-problem chip highlighted, so problemType holds its label before the
        // user taps any chip.
        select(binding.tvAppProblem)
        problemType = binding.tvAppProblem.text.toString()
        // Each listener highlights its own chip and resets the other three, so one chip stays
        // highlighted. Because select also writes problemType, the last chip tapped is the
        // category that gets sent.
        binding.tvAppProblem.setOnClickListener {
            unselect(binding.tvSuggestions)
            unselect(binding.tvShipping)
            unselect(binding.tvOther)
            select(binding.tvAppProblem)
        }
        binding.tvSuggestions.setOnClickListener {
            select(binding.tvSuggestions)
            unselect(binding.tvShipping)
            unselect(binding.tvOther)
            unselect(binding.tvAppProblem)
        }

        binding.tvShipping.setOnClickListener {
            unselect(binding.tvSuggestions)
            select(binding.tvShipping)
            unselect(binding.tvOther)
            unselect(binding.tvAppProblem)
        }

        binding.tvOther.setOnClickListener {
            unselect(binding.tvSuggestions)
            unselect(binding.tvShipping)
            select(binding.tvOther)
            unselect(binding.tvAppProblem)
        }


    }


    /**
     * The dialog gets this picker, so the chosen image comes back through that picker's
     * bitmapLiveData.
     */
    private fun pickImageDialog(imagePicker: ImagePicker) {
        showDialog(ImagePickerDialog.getInstance(imagePicker))
    }

    // Shows the picked bitmap and stores it in the slot named by key
    private fun setBitImapToImage(
        imagePicker: ImagePicker,
        imgImage: ShapeableImageView,
        key: String
    ) {
        imagePicker.bitmapLiveData.observe(this) { bitmap ->
            imgImage.setImageBitmap(bitmap)
            // The key picks which bitmap field is overwritten; a key matching no branch only
            // updates the image view.
            when (key) {
                "img1" -> bitMapImg1 = bitmap

                "img2" -> bitMapImg2 = bitmap

                "img3" -> bitMapImg3 = bitmap

            }
        }

    }

    /**
     * A selected chip gets a filled purple background and white text.
     */
    private fun select(chip: TextView) {
        problemType = chip.text.toString()
        chip.background =
            ContextCompat.getDrawable(this, R.drawable.shape_more_round_purple)
        chip.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    /**
     * An unselected chip gets an outlined background and black text; problemType is left
     * unchanged.
     */
    private fun unselect(chip: TextView) {
        chip.background =
            ContextCompat.getDrawable(this, R.drawable.shape_border_round_purple)
        chip.setTextColor(ContextCompat.getColor(this, R.color.black))
    }

}
