/*
 * The wallet screen ties a two-tab pager to reloads of the account. onViewCreated registers this
 * fragment as GoldFragment's listener, builds the tabs, observes the account result and asks for
 * it once. Both listener callbacks end in getMyAccount, and its result reaches the diamond count
 * only through the observer. The registration lasts from view creation until onDestroyView clears
 * it.
 */
package com.calvemex.lite.ui.fragment.wallet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.WalletFragmentBinding
import com.calvemex.lite.helper.WalletListener
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.UserLoginResponse
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import org.koin.android.ext.android.inject

/**
 * The wallet: the diamond balance on top and two tabs, 0 diamonds (buy offers) and 1 gold
 * (exchange gold for diamonds). The gold tab reports through WalletListener, and each report reloads
 * the balance.
 */
class WalletFragment : BaseFragment<WalletFragmentBinding>(WalletFragmentBinding::inflate),
    WalletListener {

    private val userProfileViewModel: UserProfileViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered through a setter on the GoldFragment class rather than on a page instance,
        // before the pager creates any page.
        GoldFragment.setWalletListener(this)
        binding?.let { binding ->
            binding.back.setOnClickListener { findNavController().navigateUp() }
            binding.viewPager.adapter = WalletPagerAdapter(this)
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = when (position) {
                    0 -> getString(R.string.diamond)
                    else -> getString(R.string.gold)
                }
            }.attach()
        }

        // Only wallet.diamond is shown. If the response has no data or no wallet, the old number
        // stays.
        userProfileViewModel.myAccountLivedata.observe(viewLifecycleOwner) { result ->
            if (isResponseValid(result)) {
                (result.data as UserLoginResponse?)?.data?.wallet?.let { wallet ->
                    binding?.txtMyDiamondsNum?.set(wallet.diamond)
                }
            }
        }
        // Initial balance load, made once each time the view is created.
        changeDiamondNum()
    }

    override fun changeGoldNum() {
        // Gold is exchanged for diamonds, so the diamond balance changes too.
        changeDiamondNum()
    }

    override fun changeDiamondNum() {
        // Each call is a fresh request. Its result comes back through the observer at 862, not
        // from this call.
        userProfileViewModel.getMyAccount(userToken, userID)
    }

    override fun onDestroyView() {
        // Cleared when the view goes, so later gold reports no longer reach a fragment without a
        // view.
        GoldFragment.setWalletListener(null)
        super.onDestroyView()
    }

    class WalletPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        /**
         * Must stay equal to the number of branches in createFragment and in the tab titles.
         */
        override fun getItemCount(): Int = 2

        /**
         * Positions other than 0 all get a new GoldFragment.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> DiamondFragment()
            else -> GoldFragment()
        }
    }
}
