/*
 * Sets up a screen with two ranking pages. One list pairs each ranking key with its tab label and
 * drives both the pager's page count and the tab titles, so pages and tabs stay aligned by
 * position. Each page is a new ContributeTypesFragment that reads its key from its arguments.
 */
package com.calvemex.lite.ui.fragment.contribute

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.ContributeFragmentBinding
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Top contributors: one page per ranking type (the senders of gifts, and their receivers), each a
 * ContributeTypesFragment given its type under "TopicId".
 */
class ContributeFragment :
    BaseFragment<ContributeFragmentBinding>(ContributeFragmentBinding::inflate) {

    /**
     * The order sets the positions: page 0 is "sender" and page 1 is "receiver". Adding a pair
     * adds both a page and a tab.
     */
    private val types = listOf(
        "sender" to R.string.contributes_list,
        "receiver" to R.string.contribution_contribution
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            ivBack.setOnClickListener { findNavController().popBackStack() }
            // The adapter is hosted by this fragment, so the pages follow its lifecycle.
            viewPager.adapter = object : FragmentStateAdapter(this@ContributeFragment) {
                override fun getItemCount(): Int = types.size
                override fun createFragment(position: Int): Fragment = ContributeTypesFragment().apply {
                    arguments = Bundle().apply { putString("TopicId", types[position].first) }
                }
            }
            // attach has to come after the pager's adapter is set, because TabLayoutMediator
            // throws when the ViewPager2 has no adapter yet.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = getString(types[position].second)
            }.attach()
        }
    }
}
