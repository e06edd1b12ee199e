/*
 * A dialog that shows a progress layout, cannot be cancelled by the user and barely dims the
 * screen behind it. The caller closes it through cancelDialog.
 */
package com.calvemex.lite.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.calvemex.lite.databinding.FragmentProgressDialogBinding

class ProgressDialogFragment : DialogFragment() {
    /**
     * The binding is inflated once per fragment instance and returned as the dialog's content
     * view.
     */
    private val binding by lazy { FragmentProgressDialogBinding.inflate(layoutInflater) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Stops back presses and outside taps from dismissing the dialog.
        isCancelable = false
        val dialog = super.onCreateDialog(savedInstanceState)
        // A dim amount of 0.1 leaves the screen behind almost fully visible.
        dialog.window?.setDimAmount(.1f)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    fun cancelDialog() {
        dismiss()

    }
}
