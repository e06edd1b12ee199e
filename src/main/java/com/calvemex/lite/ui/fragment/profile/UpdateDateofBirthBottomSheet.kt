/*
 * Lets the user choose a birth date, sends it as a profile update and, on success, stores the
 * returned user and hands the date to a registered listener before closing. The picker starts on
 * today and rewrites selectedDate as yyyy-MM-dd on each change; confirm sends that string only
 * once one exists. The listener lives in the companion object behind a weak reference, so it must
 * be set through setDateListener before the sheet opens, and it can be gone when the response
 * arrives.
 */
package com.calvemex.lite.ui.fragment.profile

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.FragmentUpdateDateofBirthBottomSheetBinding
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.network.data.UserLoginResponse
import com.calvemex.lite.ui.activity.login.ui.register.UpdateProfileViewModel
import org.koin.android.ext.android.inject
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UpdateDateofBirthBottomSheet : BaseBottomSheet<FragmentUpdateDateofBirthBottomSheetBinding>(FragmentUpdateDateofBirthBottomSheetBinding::inflate) {

    interface UpdateBirthDateListener {
        fun update(date: String)
    }

    private val viewModel: UpdateProfileViewModel by inject()

    /**
     * This stays empty until the picker changes, so confirming on the untouched initial date shows
     * the "date is required" toast.
     */
    var selectedDate: String = ""; // Declare a variable to store the selected date

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //////////////// get date ////////////////////

        val instance: Calendar = Calendar.getInstance()
        // The callback fires only on user changes. Calendar months are zero-based, so year 1990,
        // month 0, day 5 formats as "1990-01-05".
        getBinding()?.datePicker?.init(
                instance.get(Calendar.YEAR),
                instance.get(Calendar.MONTH),
                instance.get(Calendar.DAY_OF_MONTH)
        ) { datePicker, year, month, day ->
            selectedDate = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.US
            ).format(
                    Calendar.getInstance().apply {
                        set(year, month, day)
                    }.time
            )

            Toast.makeText(context, selectedDate, Toast.LENGTH_SHORT).show()
        }

        //////////////// confirm /////////////////////
        getBinding()?.confirmBtn?.setOnClickListener {

            if (!TextUtils.isEmpty(selectedDate)) {
                showLoading()
                // The date goes in the third argument, with the second left null.
                viewModel.updateProfile(getUserToken(), null, selectedDate)
            } else {
                Toast.makeText(
                    context,
                    "date is required",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        viewModel.updateProfileLiveData.observe(viewLifecycleOwner) {

            // Loading is closed before the validity check, so it also ends on an invalid response.
            cancelLoading()
            if (!isResponseValid(it)) return@observe

            ((it.data as UserLoginResponse?)?.data)?.let { user ->
                context?.let { ctx ->
                    SharedHelper.saveUser(ctx, user)
                }
            }

            // If no listener was set or it has been collected, the sheet only dismisses.
            updateBirthDateListener?.update(selectedDate)
            dismiss()
        }
    }

    companion object {

        /**
         * This is shared by every instance of the sheet, and the weak reference keeps the sheet
         * from holding the listener alive.
         */
        private var listenerRef: WeakReference<UpdateBirthDateListener>? = null

        var updateBirthDateListener: UpdateBirthDateListener?
            get() = listenerRef?.get()
            set(value) {
                listenerRef = value?.let { WeakReference(it) }
            }

        /**
         * This replaces any previously registered listener.
         */
        fun setDateListener(listener: UpdateBirthDateListener) {
            updateBirthDateListener = listener
        }
    }
}
