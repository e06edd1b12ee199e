package com.calvemex.lite.ui.fragment.user_in_room

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.calvemex.lite.R
import com.calvemex.lite.ui.activity.BugReportActivity

/**
 * Asks whether to report the user whose card is open. Confirming opens the report form
 * (BugReportActivity), where the reason, a description and screenshots are sent.
 */
class ReportUserInRoom : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.reportuser)
            .setPositiveButton(R.string.confirm) { _, _ ->
                startActivity(Intent(requireContext(), BugReportActivity::class.java))
            }
            .setNegativeButton(R.string.cancel, null)
            .create()

    companion object {
        fun getInstance() = ReportUserInRoom()
    }
}
