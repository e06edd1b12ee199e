/*
 * Shows a room-password dialog and hands the entered text to a callback once isRoomPasswordValid
 * accepts it. newInstance stores the callback in a companion field that every instance shares, so
 * it must run before the dialog is shown. onDestroy clears that field.
 */
package com.calvemex.lite.ui.dialog

import android.os.Bundle
import android.view.View
import com.calvemex.lite.base.BaseDialog
import com.calvemex.lite.databinding.DialogRoomPasswordLoginBinding
import com.calvemex.lite.helper.isRoomPasswordValid

class DialogRoomPassword : BaseDialog<DialogRoomPasswordLoginBinding>(
    DialogRoomPasswordLoginBinding::inflate
) {
    companion object {
        private var onRoomPasswordConfirm: OnRoomPasswordConfirm? = null

        fun newInstance(onRoomPasswordConfirm: OnRoomPasswordConfirm): DialogRoomPassword {
            DialogRoomPassword.onRoomPasswordConfirm = onRoomPasswordConfirm
            return DialogRoomPassword()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            root.post {
                buttonConfirm.setOnClickListener {
                    // Invalid input keeps the dialog open. The callback fires, and the dialog
                    // closes, only after the check passes.
                    if (edtPassword.isRoomPasswordValid()) {
                        onRoomPasswordConfirm?.onRoomPasswordConfirm(edtPassword.text.toString())
                        dismiss()
                    }
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onRoomPasswordConfirm = null
    }

    interface OnRoomPasswordConfirm {
        fun onRoomPasswordConfirm(password: String)
    }
}
