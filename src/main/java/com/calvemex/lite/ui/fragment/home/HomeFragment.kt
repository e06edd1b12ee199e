/*
 * Shows a home screen with four tabs over a ViewPager2 whose swiping is turned off, so tapping a
 * tab label is the only way to change pages. After layout, onViewCreated attaches the search and
 * top-members navigation and calls setupTabs, which routes every tab label's click to onClick.
 * onClick picks one select function to restyle the labels and indicators, then moves the pager to
 * the matching page. The page indexes used in onClick must stay in step with the positions in
 * HomePagerAdapter.createFragment, or a tab would highlight one label while showing another page.
 */
package com.calvemex.lite.ui.fragment.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentHomeBinding
import com.calvemex.lite.ui.fragment.Activtes.ActivitesFragment

/**
 * Main Home Fragment with Tabs
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate),
    View.OnClickListener {

    @SuppressLint("InflateParams", "SetTextI18n", "ObsoleteSdkInt")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup runs in a posted block, after the view's pending layout pass. Every binding
        // access uses ?., so if binding is null when the block runs, no listener is attached and
        // no tab is set up.
        view.post {

            binding?.ivSearch?.setOnClickListener {
                findNavController().navigate(R.id.action_homeFragment_to_fragmentSearch)
            }

            binding?.ivTopMembers?.setOnClickListener {
                findNavController().navigate(R.id.action_homeFragment_to_contributeFragment)
            }

            setupTabs()
        }
    }

    /**
     * Uses apply on the nullable binding, so the function returns the binding, or null and does
     * nothing when binding is null.
     */
    @SuppressLint("SetTextI18n")
    private fun setupTabs() = binding?.apply {

        tvAll.setOnClickListener(this@HomeFragment)
        tvDiscover.setOnClickListener(this@HomeFragment)
        tvActivity.setOnClickListener(this@HomeFragment)
        special.setOnClickListener(this@HomeFragment)

        val adapter = HomePagerAdapter(this@HomeFragment)
        pager.adapter = adapter

        // Styles the All tab before showing page 0, so the highlighted label and the visible page
        // agree from the start.
        selectAll()
        pager.currentItem = 0
        // With swiping disabled, the page can change only through onClick. This keeps the label
        // styling and the current page in step.
        pager.isUserInputEnabled = false
    }

    override fun onClick(p0: View?) {

        // Maps tv_all to 0, special to 1, tv_discover to 2 and tv_activity to 3. Clicks on any
        // other view, or a null view, fall through and do nothing.
        when (p0?.id) {

            R.id.tv_all -> {
                // Every branch sets this background to the same window_bk color, so the chosen tab
                // does not change it.
                binding?.backRelativeAll?.setBackgroundColor(resources.getColor(R.color.window_bk))
                selectAll()
                binding?.pager?.currentItem = 0
            }

            R.id.special -> {
                binding?.backRelativeAll?.setBackgroundColor(resources.getColor(R.color.window_bk))
                selectSpecial()
                binding?.pager?.currentItem = 1
            }

            R.id.tv_discover -> {
                binding?.backRelativeAll?.setBackgroundColor(resources.getColor(R.color.window_bk))
                selectDiscover()
                binding?.pager?.currentItem = 2
            }

            R.id.tv_activity -> {
                binding?.backRelativeAll?.setBackgroundColor(resources.getColor(R.color.window_bk))
                // The Activity label is styled by selectGames, which highlights tvActivity and
                // scales up the viewGames indicator.
                selectGames()
                binding?.pager?.currentItem = 3
            }
        }

    }

    /**
     * Each select function follows the same pattern: the chosen label gets 17sp yellow text and
     * the other three get 15sp white. The chosen indicator scales to 1 and the other three scale
     * to 0 over 300 ms. A new tab added here must also be reset in the other three functions.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun selectGames() = binding?.apply {


        tvActivity.setTextSize(17f)
        tvActivity.setTextColor(ContextCompat.getColor(root.context, R.color.yellow))

        tvAll.setTextSize(15f)
        tvAll.setTextColor(ContextCompat.getColor(root.context, R.color.white))

        tvDiscover.setTextSize(15f)
        tvDiscover.setTextColor(ContextCompat.getColor(root.context, R.color.white))

        special.setTextSize(15f)
        special.setTextColor(ContextCompat.getColor(root.context, R.color.white))


        // A view's animate() animation starts on its own, so a scale of 0 shrinks the indicator
        // out of sight without changing its visibility.
        viewAll.animate().scaleX(0F).scaleY(0F).setDuration(300)
        viewDiscover.animate().scaleX(0F).scaleY(0F).setDuration(300)
        viewGames.animate().scaleX(1F).scaleY(1F).setDuration(300)
        viewSp.animate().scaleX(0F).scaleY(0F).setDuration(300)

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun selectSpecial() = binding?.apply {


        special.setTextSize(17f)
        special.setTextColor(ContextCompat.getColor(root.context, R.color.yellow))

        tvAll.setTextSize(15f)
        tvAll.setTextColor(ContextCompat.getColor(root.context, R.color.white))

        tvDiscover.setTextSize(15f)
        tvDiscover.setTextColor(ContextCompat.getColor(root.context, R.color.white))

        tvActivity.setTextSize(15f)
        tvActivity.setTextColor(ContextCompat.getColor(root.context, R.color.white))



        viewAll.animate().scaleX(0F).scaleY(0F).setDuration(300)
        viewDiscover.animate().scaleX(0F).scaleY(0F).setDuration(300)
        viewGames.animate().scaleX(0F).scaleY(0F).setDuration(300)
        viewSp.animate().scaleX(1F).scaleY(1F).setDuration(300)

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun selectDiscover() = binding?.apply {

        tvDiscover.setTextSize(17f)
        tvDiscover.setTextColor(ContextCompat.getColor(root.context, R.color.yellow))

        tvAll.setTextSize(15f)
        tvAll.setTextColor(ContextCompat.getColor(root.context, R.color.white))

        tvActivity.setTextSize(15f)
        tvActivity.setTextColor(ContextCompat.getColor(root.context, R.color.white))

        special.setTextSize(15f)
        special.setTextColor(ContextCompat.getColor(root.context, R.color.white))

        viewAll.animate().scaleX(0F).scaleY(0F).setDuration(300)
        viewGames.animate().scaleX(0F).scaleY(0F).setDuration(300)
        viewDiscover.animate().scaleX(1F).scaleY(1F).setDuration(300)
        viewSp.animate().scaleX(0F).scaleY(0F).setDuration(300)

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun selectAll() = binding?.apply {


        tvAll.setTextSize(17f)
        tvAll.setTextColor(ContextCompat.getColor(root.context, R.color.yellow))

        tvDiscover.setTextSize(15f)
        tvDiscover.setTextColor(ContextCompat.getColor(root.context, R.color.white))

        special.setTextSize(15f)
        special.setTextColor(ContextCompat.getColor(root.context, R.color.white))

        tvActivity.setTextSize(15f)
        tvActivity.setTextColor(ContextCompat.getColor(root.context, R.color.white))

        viewAll.animate().scaleX(1F).scaleY(1F).setDuration(300)
        viewDiscover.animate().scaleX(0F).scaleY(0F).setDuration(300)
        viewGames.animate().scaleX(0F).scaleY(0F).setDuration(300)
        viewSp.animate().scaleX(0F).scaleY(0F).setDuration(300)

    }

    /**
     * FragmentStateAdapter creates each page's fragment only when that position is first needed.
     * getItemCount fixes the count at four, so the else branch serves only position 3.
     */
    private inner class HomePagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = 4

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> HomeAllFragment()
                1 -> SpecialTabFragment()
                2 -> DiscoverFragment()
                else -> ActivitesFragment()
            }
        }
    }
}
