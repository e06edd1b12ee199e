/*
 * Shows a bottom sheet with a grid of emotions, lets the user pick one, sends the choice over the
 * socket helper and then closes. The selected tab position controls everything: it picks the list
 * given to GifAdapter and the list that a tapped position is looked up in. Both uses must stay in
 * step. Selecting a tab builds a new adapter. The fragment is its own click and tab listener.
 */
package com.calvemex.lite.ui.fragment.emotion

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.calvemex.lite.LIST_EMOTIONS1
import com.calvemex.lite.LIST_EMOTIONS2
import com.calvemex.lite.R
import com.calvemex.lite.databinding.FragmentGifIBottomBinding
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.ui.adapter.GifAdapter

class GifIBottomFragment : BottomSheetDialogFragment(), GifAdapter.OnItemClickListener, TabLayout.OnTabSelectedListener {
    /**
     * Inflated lazily from the fragment's own layoutInflater, so each onCreateView call on this
     * instance returns the same root view.
     */
    private val binding: FragmentGifIBottomBinding by lazy { FragmentGifIBottomBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here because the dialog is built from it after onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tabs.addOnTabSelectedListener(this)
        updateAdapter()
    }

    override fun onItemClick(pos: Int) {
        val index = binding.tabs.selectedTabPosition
        // The position is read from the list that updateAdapter chose for the same tab index. Any
        // tab other than 0 or 1 produces an empty string, which is still passed on.
        val emotion = when(index){
            0 -> LIST_EMOTIONS1[pos]
            1 -> LIST_EMOTIONS2[pos]
            else -> ""
        }

        Log.d("GifIBottomFragment", "onSelectEmotion : $emotion ")
        // With no context attached nothing is sent, but the sheet is dismissed anyway.
        context?.let {SocketEventsHelper.sendEmotion(it,emotion)}
        dismiss()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        updateAdapter()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    private fun updateAdapter() {
        // Only tabs 0 and 1 replace the adapter, so any other position keeps whatever adapter was
        // shown before.
        when (binding.tabs.selectedTabPosition) {
            0 -> {
                binding.recycler.adapter = GifAdapter(this, LIST_EMOTIONS1)
            }
            1 -> {
                binding.recycler.adapter = GifAdapter(this, LIST_EMOTIONS2)
            }
        }
    }
}
