/*
 * Bottom sheet for picking an emotion. Tabs built from TABS_ITEMS each show one 21-item page of
 * emojiesGif, and the adapter is rebuilt whenever a tab is selected. A tap sends the matching
 * entry from LIST_EMOTIONS1 or LIST_EMOTIONS2 through SocketEventsHelper, then closes the sheet.
 */
package com.calvemex.lite.ui.activity.room.emotions

import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.calvemex.lite.LIST_EMOTIONS1
import com.calvemex.lite.LIST_EMOTIONS2
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.BottomSheetEmotionsBinding
import com.calvemex.lite.emojiesGif
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.ui.adapter.EmotionsAdapter

class EmotionsBottomFragment :
    BaseBottomSheet<BottomSheetEmotionsBinding>(BottomSheetEmotionsBinding::inflate),
    EmotionsAdapter.OnEmotionSelected,
    TabLayout.OnTabSelectedListener {

    companion object {
        fun newInstance(
        ): EmotionsBottomFragment {
            return EmotionsBottomFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()

    }

    /**
     * i is a position within the current tab's page, so item 3 on tab 1 sends LIST_EMOTIONS2[3].
     * Any other tab position, or a null binding, yields an empty string that is still sent.
     */
    override fun onSelectEmotion(i: Int) {
        val emotionDetails = when (binding?.tabs?.selectedTabPosition) {
            0 -> LIST_EMOTIONS1[i]
            1 -> LIST_EMOTIONS2[i]
            else -> ""
        }
        Log.d("jordan", "onSelectEmotion : $emotionDetails " )
        // Sending is skipped without a context, but the sheet is dismissed either way.
        context?.let {
            SocketEventsHelper.sendEmotion(it,emotionDetails)
        }
        dismiss()



    }

    private fun setupTabs() {
        binding!!.run {
            for (tabsItem in TABS_ITEMS) {
                tabs.addTab(tabs.newTab().setText(tabsItem))
            }
            // The listener is registered after the tabs are added, so the initial selection does
            // not trigger it; setAdapter fills the first page directly instead.
            tabs.addOnTabSelectedListener(this@EmotionsBottomFragment)
            setAdapter()

        }
    }

    private fun setAdapter() {
        // chunked(21) splits the list into pages of 21, the last possibly shorter; 42 items would
        // give pages 0 and 1. The selected tab position picks the page, defaulting to 0.
        val list = emojiesGif.chunked(21)

        binding?.recyclerViewEmotions?.adapter = EmotionsAdapter(
            list[binding?.tabs?.selectedTabPosition ?: 0],
            this
        )

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        setAdapter()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }
}

/**
 * Tab labels; their order fixes the positions 0 and 1 that onSelectEmotion and setAdapter rely on.
 */
internal val TABS_ITEMS = listOf(
    "tab1",
    "tab2"
)
