/*
 * Hosts a four-tab pager for a user's connections: friends, following, followers and visitors.
 * onViewCreated sets up an adapter that builds one UserFriendsAndFollowersFragment per tab and
 * passes it a "users_status" argument naming the list to load. A TabLayoutMediator labels each tab
 * by its position. After that, this fragment's own "users_status" argument picks the starting tab.
 * Tab titles, adapter arguments and checkForFragmentStatus all map positions 0 to 3 the same way,
 * so a change to one must be made in all three.
 */
package com.calvemex.lite.ui.fragment.user_friends

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentUserConnectionsBinding

class UserConnectionsFragment :
    BaseFragment<FragmentUserConnectionsBinding>(FragmentUserConnectionsBinding::inflate) {

    lateinit var demoCollectionPagerAdapter: DemoCollectionPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            demoCollectionPagerAdapter = DemoCollectionPagerAdapter(this)
            binding.back.setOnClickListener { findNavController().navigateUp() }
            binding.viewPager.adapter = demoCollectionPagerAdapter
            // The mediator asks for a title per adapter position, and getItemCount returns 4, so
            // the else branch is not reached while the count stays 4.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = when (position) {
                    0 -> getString(R.string.friends)
                    1 -> getString(R.string.following)
                    2 -> getString(R.string.followers)
                    3 -> getString(R.string.vistors)
                    else -> "OBJECT ${(position + 1)}"
                }
            }.attach()
        }

        // Posting to the root view runs the tab selection on a later pass of the main loop, after
        // the adapter and mediator are in place.
        binding?.root?.post {
            checkForFragmentStatus()
        }

    }

    /**
     * Maps the argument to a page index, for example "followers" selects index 2; a missing or
     * unmatched value leaves the pager on its first page.
     */
    private fun checkForFragmentStatus() {
        when {
            arguments?.getString("users_status") == "visits" -> {
                binding?.viewPager?.currentItem=3

            }
            arguments?.getString("users_status") == "followers" -> {
                binding?.viewPager?.currentItem=2

            }
            arguments?.getString("users_status") == "following" -> {
                binding?.viewPager?.currentItem=1

            }
            arguments?.getString("users_status") == "friends" -> {
                binding?.viewPager?.currentItem=0


            }

        }
    }


    class DemoCollectionPagerAdapter(fragmentManager: Fragment) :
        FragmentStateAdapter(fragmentManager) {
        /**
         * Each page is a new fragment whose "users_status" value matches its tab position, for
         * example position 3 gets "visits".
         */
        override fun createFragment(position: Int): Fragment {
            val fragment = UserFriendsAndFollowersFragment()
            val bundle = Bundle()
            when (position) {
                0 -> bundle.putString("users_status", "friends")
                1 -> bundle.putString("users_status", "following")
                2 -> bundle.putString("users_status", "followers")
                3 -> bundle.putString("users_status", "visits")

            }
            fragment.arguments = bundle
            return fragment
        }

        override fun getItemCount(): Int {
            return 4
        }

    }

}
