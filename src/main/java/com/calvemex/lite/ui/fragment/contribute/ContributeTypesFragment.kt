/*
 * Shows one ranking for the type read from the arguments, always measured in "diamond". Every tab
 * selection requests that type's ranking for the tab's period. The observer then fills the podium
 * and the list from the result. The first request is made directly, because selecting the first
 * tab fires no listener.
 */
package com.calvemex.lite.ui.fragment.contribute

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentContributesTypeBinding
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.TopPersonsResponse
import com.calvemex.lite.network.data.User
import com.calvemex.lite.ui.activity.user_profile.ActivityUserProfile
import com.calvemex.lite.ui.adapter.ContributesAdapter
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject

/**
 * One ranking of ContributeFragment: its type comes under "TopicId", the tabs choose the period.
 * The first three users stand on the podium, the rest are listed from rank 4.
 */
class ContributeTypesFragment :
    BaseFragment<FragmentContributesTypeBinding>(FragmentContributesTypeBinding::inflate),
    ContributesAdapter.OnItemClickListener {

    private val viewModel: ContributeViewModel by inject()
    /**
     * The fragment is passed in as the click listener, so list rows open profiles through
     * onItemClick.
     */
    private val adapter = ContributesAdapter(this)
    /**
     * The order matches the tab positions, because tab.position indexes this list to pick the
     * period key.
     */
    private val periods = listOf(
        "daily" to R.string.daily,
        "weekly" to R.string.weekly,
        "monthly" to R.string.Monthly
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, the page falls back to the sender ranking.
        val type = arguments?.getString("TopicId") ?: "sender"
        binding?.apply {
            recyclerViewContributes.adapter = adapter
            periods.forEach { tabLayout.addTab(tabLayout.newTab().setText(it.second)) }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.getTrendingPersons(userToken, type, "diamond", periods[tab.position].first)
                }

                // Reselecting a tab does not fetch again.
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
        viewModel.contributesLiveData.observe(viewLifecycleOwner) { result ->
            binding?.progressBar?.isVisible = result.status == ApiStatus.LOADING
            if (isResponseValid(result)) {
                // A result with null data becomes an empty list, which shows the empty text and
                // hides all three podium slots.
                setUsers((result.data as TopPersonsResponse?)?.data ?: arrayListOf())
            }
        }
        viewModel.getTrendingPersons(userToken, type, "diamond", periods[0].first)
    }

    /**
     * Splits the ranking. For example, with 5 users, ranks 1 to 3 go to the podium and users 4 and
     * 5 go to the adapter. With 2 users, the third slot is hidden and the adapter is cleared.
     */
    private fun setUsers(users: ArrayList<User>) = binding?.apply {
        txtEmpty.isVisible = users.isEmpty()
        val podium = listOf(
            Triple(relContributes1, txtContribute1Name, txtContribute1Diamonds) to ivContribute1Img,
            Triple(relContributes2, txtContribute2Name, txtContribute2Diamonds) to ivContribute2Img,
            Triple(relContributes3, txtContribute3Name, txtContribute3Diamonds) to ivContribute3Img
        )
        podium.forEachIndexed { index, (views, image) ->
            val user = users.getOrNull(index)
            views.first.isVisible = user != null
            views.second.set(user?.name)
            views.third.set(user?.score?.toString())
            if (user != null) image.loadProfile(user)
            // The listener is set again on every result, so a slot that is now empty drops the
            // user it held before. A tap on an empty slot does nothing.
            image.setOnClickListener { user?.let { onItemClick(it) } }
        }
        adapter.setAll(ArrayList(users.drop(podium.size)))
    }

    override fun onItemClick(user: User?) {
        // A null user or a user without an id opens nothing.
        user?.id?.let { ActivityUserProfile.newInstance(requireContext(), it) }
    }
}
