/*
 * Lets the user search for an agency by typed uid and join it. Searching calls
 * NameCheckViewModel.searchAgency, and its reply on livedata fills the result card. Tapping Join
 * calls joinToAgency and shows loading. Its reply on joinlivedata stops the loading and returns to
 * the previous screen.
 */
package com.calvemex.lite.ui.fragment.check_name

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentCheckNameBinding
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.showLoading
import org.koin.android.ext.android.inject

class FragmentCheckName : BaseFragment<FragmentCheckNameBinding>(FragmentCheckNameBinding::inflate) {

    private val viewModel: NameCheckViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {

            ivBack.setOnClickListener { findNavController().navigateUp() }

            // The listener returns true for every editor action, so it consumes actions that are
            // not searches too. Only IME_ACTION_SEARCH sends a query, and it passes the raw typed
            // text as the uid.
            edtSearch.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hiding the card first keeps an earlier result off screen during the new
                    // search. The card stays hidden if the reply fails isResponseValid or carries
                    // no data.
                    cardResult.isVisible = false
                    viewModel.searchAgency(
                        userToken,
                        edtSearch.text.toString()
                    )
                }
                true
            }

            viewModel.joinlivedata.observe(viewLifecycleOwner) {
                // Loading is cancelled for every join reply, valid or not, which pairs with the
                // showLoading call made on tapping Join. Only a valid reply leaves the screen.
                cancelLoading()
                if (isResponseValid(it)) {
                    findNavController().navigateUp()
                }
            }

            viewModel.livedata.observe(viewLifecycleOwner) {
                if (isResponseValid(it)) {

                    val data = it.data?.data

                    if (data != null) {
                        cardResult.isVisible = true
                        ivAgncyImage.loadImage(data.agent.current_profile_image_url)
                        tvAgncyName.text = data.name
                        tvAgncyId.text = "Moon : ${data.uid}"
                        // The click listener is replaced on each displayed result, so Join always
                        // uses the uid of the latest agency shown.
                        btnJoin.setOnClickListener {

                            viewModel.joinToAgency(
                                userToken,
                                data.uid
                            )

                            showLoading()
                        }
                    }
                }
            }
        }
    }
}
