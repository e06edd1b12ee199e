/*
 * Feeds a ViewPager2 with one ContributeTypesFragment per subject item, passing that subject's id
 * in its arguments.
 */
package com.calvemex.lite.ui.fragment.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calvemex.lite.network.data.SubjectsDataItem
import com.calvemex.lite.ui.fragment.contribute.ContributeTypesFragment

class TopicsPagerAdapter(
    fragmentManager: Fragment,
    val data: ArrayList<SubjectsDataItem>
) : FragmentStateAdapter(fragmentManager) {
    override fun getItemCount(): Int = data.size
    override fun createFragment(position: Int): Fragment = ContributeTypesFragment().apply {
        arguments = Bundle().apply {
            // A null id is passed as the string "null", because toString on a nullable value never
            // returns null.
            putString("TopicId", data[position]?.id.toString())
        }
    }
}
