/*
 * Shows the chat inbox and links to three other screens: Medan messages, follower requests and
 * system messages. Once the view is laid out, a posted block attaches an InboxAdapter built for
 * the current user and asks UserFriendsViewModel for page 1 of followers the user does not follow
 * back. The same block observes the inbox LiveData from ChatViewModel. Each inbox emission
 * replaces the adapter's items and shows the empty view only when the adapter then holds no items.
 */
package com.calvemex.lite.ui.fragment.inbox

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentInboxBinding
import com.calvemex.lite.network.data.FollowersResponse
import com.calvemex.lite.ui.activity.chat.ChatViewModel
import com.calvemex.lite.ui.adapter.InboxAdapter
import com.calvemex.lite.ui.fragment.user_friends.UserFriendsViewModel
import org.koin.android.ext.android.inject

class InboxFragment : BaseFragment<FragmentInboxBinding>(FragmentInboxBinding::inflate) {

    private val viewModel by inject<UserFriendsViewModel>()
    private val chatViewModel by inject<ChatViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inboxAdapter = InboxAdapter(userId = getUserID())
        binding?.apply {
            viewMedan.setOnClickListener {
                findNavController().navigate(R.id.action_inboxFragment_to_massegeMedanFragment)
            }
            viewRequests.setOnClickListener {
                findNavController().navigate(R.id.action_inboxFragment_to_followersRequestFragment)
            }
            viewSystemMessages.setOnClickListener {
                findNavController().navigate(R.id.action_inboxFragment_to_systemMessagesFragment)
            }

            // The adapter attachment and both requests run in a posted block, so they start after
            // the current layout pass rather than inside onViewCreated.
            root.post {
                recyclerView.adapter = inboxAdapter

                viewModel.getUsersFollowersNotFollowing(
                    getUserToken(),
                    getUserID(),
                    1
                )
                viewModel.livedata.observe(viewLifecycleOwner, {
                    it?.apply {
                        if (isResponseValid(this)) {
                            data as FollowersResponse?
                        }
                    }
                })

                // getInbox may return null, in which case nothing is observed and the list and
                // empty view stay as inflated.
                chatViewModel.getInbox(root.context,getUserID())
                    ?.observe(viewLifecycleOwner, {
                        inboxAdapter.setAll(it as ArrayList)
                        empty.apply {
                            visibility = if (inboxAdapter.itemCount == 0) View.VISIBLE else View.GONE
                        }
                    })
            }


        }
    }

}
