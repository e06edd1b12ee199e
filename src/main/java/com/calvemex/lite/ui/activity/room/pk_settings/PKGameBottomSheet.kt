/*
 * A bottom sheet that lets the user pick a PK type and a duration, then asks the view model to
 * start the PK. Each option button's click listener stores the clicked view's id in one of two
 * fields and then redraws that button group, so only the matching button is highlighted. The start
 * button turns the stored ids into a type string and a minute count, and stops with a message if
 * either is missing. Otherwise it collects the view model's flow: it shows loading, sends a room
 * update and dismisses on success, or shows the error text.
 */
package com.calvemex.lite.ui.activity.room.pk_settings

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.FragmentPkBottomSheetBinding
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.network.api.ApiStatus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class PKGameBottomSheet : BaseBottomSheet<FragmentPkBottomSheetBinding>(
    FragmentPkBottomSheetBinding::inflate
) {
    /**
     * Set in onAttach and used by startPlaying for initPK and the socket room update, so it must
     * be set before the start button can run.
     */
    private lateinit var _context: Context

    companion object {
        fun newInstance(): PKGameBottomSheet {
            return PKGameBottomSheet()
        }
    }

    /**
     * Both fields hold the view id of the last clicked button in their group. -1 means nothing was
     * chosen, which startPlaying turns into 0 or an empty type and rejects.
     */
    private var selectionDuration: Int = -1
    private var selectedType: Int = -1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        _context = context
    }

    private val viewModel: PkViewModel by inject()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            setClick(btn10Minutes, ::setDurationSelection, true)
            setClick(btn15Minutes, ::setDurationSelection, true)
            setClick(btn5Minutes, ::setDurationSelection, true)
            setClick(btn1Minutes, ::setDurationSelection, true)
            setClick(btnOneToOne, ::setTypeSelection, false)
            setClick(btnTwoToTwo, ::setTypeSelection, false)
            setClick(btnThreeToThree, ::setTypeSelection, false)
            setClick(btnFourToFour, ::setTypeSelection, false)
            setClick(btnStartGame, ::startPlaying, null)
        }
    }

    private fun startPlaying() {
        // Example: tapping btnTwoToTwo stores R.id.btn_two_to_two, which maps to "pk_2". An
        // unmatched id gives the empty string.
        val type = when (selectedType) {
            R.id.btn_four_to_four -> "pk_4"
            R.id.btn_one_to_one -> "pk_1"
            R.id.btn_three_to_three -> "pk_3"
            R.id.btn_two_to_two -> "pk_2"
            else -> ""
        }
        val duration = when (selectionDuration) {
            R.id.btn_10_minutes -> 10
            R.id.btn_15_minutes -> 15
            R.id.btn_1_minutes -> 1
            R.id.btn_5_minutes -> 5
            else -> 0
        }
        // The type is checked first, so when neither option is chosen, only the type message is
        // shown.
        if (type.isEmpty()) {
            displayServerMessageError(true, getString(R.string.select_pk_type))
            return
        } else if (duration < 1) {
            displayServerMessageError(true, getString(R.string.select_pk_duration))
            return
        }
        lifecycleScope.launch {
            // The loading indicator stays up until a SUCCESS or ERROR emission calls
            // cancelLoading. Other statuses are ignored.
            viewModel.initPK(userToken, type, duration.toString(), _context).collectLatest {
                when (it.status) {
                    ApiStatus.LOADING -> showLoading()
                    ApiStatus.SUCCESS -> {
                        cancelLoading()
                        // The room update is sent only after the server accepts the PK, and it is
                        // sent before the sheet closes.
                        SocketEventsHelper.sendRoomUpdate(_context)
                        dismiss()
                    }

                    ApiStatus.ERROR -> {
                        cancelLoading()
                        displayServerMessageError(true, it.throwable?.message)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Clears all four type buttons and then highlights the one matching selectedType, so at most
     * one looks selected.
     */
    private fun setTypeSelection() {
        binding?.apply {
            unSelectButton(btnOneToOne)
            unSelectButton(btnTwoToTwo)
            unSelectButton(btnThreeToThree)
            unSelectButton(btnFourToFour)
            when (selectedType) {
                R.id.btn_four_to_four -> selectButton(btnFourToFour)
                R.id.btn_one_to_one -> selectButton(btnOneToOne)
                R.id.btn_three_to_three -> selectButton(btnThreeToThree)
                R.id.btn_two_to_two -> selectButton(btnTwoToTwo)
            }
        }
    }

    /**
     * Uses the same reset-then-highlight pattern for the four duration buttons, driven by
     * selectionDuration.
     */
    private fun setDurationSelection() {
        binding?.apply {
            unSelectButton(btn5Minutes)
            unSelectButton(btn1Minutes)
            unSelectButton(btn15Minutes)
            unSelectButton(btn10Minutes)
            when (selectionDuration) {
                R.id.btn_10_minutes -> selectButton(btn10Minutes)
                R.id.btn_15_minutes -> selectButton(btn15Minutes)
                R.id.btn_1_minutes -> selectButton(btn1Minutes)
                R.id.btn_5_minutes -> selectButton(btn5Minutes)
            }
        }
    }

    // isDuration: true stores a duration, false a type, null stores nothing
    private fun setClick(view: View, func: () -> Unit, isDuration: Boolean?) {
        // The field is written before func runs, so the redraw functions read the new id. For the
        // start button (null), nothing is stored.
        view.setOnClickListener {
            if (isDuration == true) {
                selectionDuration = view.id
            } else if (isDuration != null) {
                selectedType = view.id
            }
            func()
        }
    }

    /**
     * The selected style is the gradient background with white text. unSelectButton restores the
     * white background with black text.
     */
    private fun selectButton(view: MaterialButton) {
        view.apply {
            setBackgroundResource(R.drawable.ic_round_graidan_btn)
            setTextColor(Color.WHITE)
        }
    }

    private fun unSelectButton(view: MaterialButton) {
        view.apply {
            setBackgroundResource(R.drawable.ic_round_graidan_btn_white)
            setTextColor(Color.BLACK)
        }
    }
}
