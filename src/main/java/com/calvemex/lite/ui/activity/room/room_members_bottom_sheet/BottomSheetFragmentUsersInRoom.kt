/*
 * Shows a bottom sheet with two swipeable pages: room members at position 0 and invite candidates
 * at position 1. FragmentRecyclerView builds each page from its position and the sheet's
 * user-selection listener. A tap on a header label and a swipe of the pager both end in
 * selectConnected or selectInvite, which keep the pager, label styles and underlines in step. The
 * pager and click listeners exist only once the post in onViewCreated has run.
 */
package com.calvemex.lite.ui.activity.room.room_members_bottom_sheet

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.BottomSheetUsersInRoomBinding

class BottomSheetFragmentUsersInRoom :
    BaseBottomSheet<BottomSheetUsersInRoomBinding>(BottomSheetUsersInRoomBinding::inflate),
    View.OnClickListener {

    companion object {
        fun newInstance() = BottomSheetFragmentUsersInRoom()
        /**
         * Sets the listener straight after construction, so it is in place before the pages are
         * created and given it.
         */
        fun newInstance(onUserSelect: OnUserSelect): BottomSheetFragmentUsersInRoom {
            return BottomSheetFragmentUsersInRoom().also { it.onUserSelect = onUserSelect }
        }
    }

    // Each sheet keeps the listener it was made with, so the no-argument sheet has none.
    private var onUserSelect: OnUserSelect? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            // Deferred through the view's message queue, so the pager and labels are wired after
            // the current pass rather than inside onViewCreated itself.
            root.post {
                setupViewPager()
                tvConnected.setOnClickListener(this@BottomSheetFragmentUsersInRoom)
                tvInvite.setOnClickListener(this@BottomSheetFragmentUsersInRoom)
            }
        }
    }

    private fun setupViewPager() {
        binding?.run {
            // this is to change the underline of the tabs
            viewPager2?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Any position other than 0 counts as the invite page; with two pages, that is
                    // position 1.
                    if (position == 0) {
                        selectConnected()
                    } else {
                        selectInvite()
                    }
                }
            })
        }

        // this is for the children fragments
        binding?.viewPager2?.let { viewPager ->
            viewPager.adapter = object :
                FragmentStateAdapter(this@BottomSheetFragmentUsersInRoom) {
                override fun createFragment(position: Int): Fragment {
                    // The position becomes the page's status argument: 0 builds the room members
                    // list and 1 the friends list.
                    return FragmentRecyclerView.newInstance(position, onUserSelect)
                }

                override fun getItemCount(): Int = 2
            }
        }
    }

    /**
     * Reached from the invite label's tap and from the pager callback, so repeated calls give the
     * same result. The invite label becomes 20sp black, the connected label 15sp gray, and only
     * the invite underline is shown at full scale.
     */
    private fun selectInvite() {
        binding?.run {
            viewPager2.setCurrentItem(1, true)
            tvInvite.textSize = 20f
            tvInvite.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.black
                )
            )
            tvConnected.textSize = 15f
            tvConnected.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.gray
                )
            )
            // The animators start without an explicit start() call and shrink the other underline
            // to nothing over 300 ms.
            viewConnected.animate()
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(300)
            viewInvite.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
        }
    }

    /**
     * Mirror of selectInvite for page 0. The two must keep swapped sizes, colours and scales, or
     * the header would mark both tabs or neither as active.
     */
    private fun selectConnected() {
        binding?.run {
            viewPager2.setCurrentItem(0, true)
            tvConnected.textSize = 20f
            tvConnected.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.black
                )
            )
            tvInvite.textSize = 15f
            tvInvite.setTextColor(
                ContextCompat.getColor(
                    root.context,
                    R.color.gray
                )
            )
            viewConnected.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(300)
            viewInvite.animate()
                .scaleX(0f)
                .scaleY(0f)
                .setDuration(300)
        }
    }

    override fun onClick(v: View?) {
        // Only the two labels register this listener, and any other id is ignored.
        when (v?.id) {
            R.id.tv_invite -> {
                selectInvite()
            }
            R.id.tv_connected -> {
                selectConnected()
            }
        }
    }

    /**
     * Clears the sheet's listener, which the child pages were also given.
     */
    override fun onDestroy() {
        super.onDestroy()
        onUserSelect = null
    }


    interface OnUserSelect {
        fun onUserSelected(id: Int)
    }

}
