/*
 * Shows the signed-in user's profile screen. It first fills the name, UID, level and wallet from
 * values cached in SharedHelper. It then asks UserProfileViewModel for stats, profile and account
 * data and updates the views as each LiveData emits. The account response overwrites the stored
 * user and runs the cached-value fill again. Most rows open web pages, a bottom sheet or
 * navigation destinations, and logout clears the stored user and restarts at the splash screen.
 */
package com.calvemex.lite.ui.fragment.profile

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import androidx.navigation.fragment.findNavController
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseFragment
import com.calvemex.lite.databinding.FragmentProfileBinding
import com.calvemex.lite.helper.AutoViewPagerScroller
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.playSVGA
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.Level
import com.calvemex.lite.network.data.UserByIDResponse
import com.calvemex.lite.network.data.UserLoginResponse
import com.calvemex.lite.network.data.UserStatsResponse
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import com.calvemex.lite.ui.activity.splash.SplashActivity
import com.calvemex.lite.ui.activity.user_profile.ActivityUserProfile
import com.calvemex.lite.ui.activity.web_view.ActivityWebView
import com.calvemex.lite.ui.activity.web_view.BottomSheetBackgroundedWebView
import com.calvemex.lite.ui.activity.web_view.WebViewActivityFullScreen
import com.calvemex.lite.ui.activity.web_view.WebviewFixedActivity
import com.calvemex.lite.ui.adapter.ProfileImagesAdapter
import org.koin.android.ext.android.inject

private const val TAG = "ProfileFragment"

/**
 * OnClickListener is implemented only for the aristocracy row; every other row uses a lambda
 * listener.
 */
class ProfileFragment :
    BaseFragment<FragmentProfileBinding>(FragmentProfileBinding::inflate),OnClickListener {
    private val imgAdapter = ProfileImagesAdapter()
    /**
     * Returns an empty token when the fragment has no context.
     */
    private fun getToken() = context?.let { SharedHelper.getString(it, SharedHelper.TOKEN) } ?: ""
    /**
     * Resolved lazily through Koin on first access rather than through a ViewModelProvider.
     */
    private val viewModel: UserProfileViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            it.window?.statusBarColor = Color.TRANSPARENT
        }
        binding?.apply {
            // All setup below is deferred with root.post, so it runs on a later main-thread pass
            // instead of inside onViewCreated itself.
            root.post {
                tvUsername.setOnClickListener {
                    findNavController().navigate(R.id.updateProfileFragment)
                }
                editProfile.setOnClickListener {
                    findNavController().navigate(R.id.updateProfileFragment)
                }

                viewPagerImg.setAdapter(imgAdapter)

                // Pager images come from the locally stored user, not from a network response, so
                // they show whatever was last saved.
                val user =  SharedHelper.getUser(requireContext())
                imgAdapter.addImages(user.profileImages)
                val autoScroller =
                    AutoViewPagerScroller(viewPagerImg, 4000L)
                autoScroller.start()

                ivUserImage.setOnClickListener {
                    ActivityUserProfile.newInstance(it.context, getUserID())
                }
                // The observers are attached before the three requests start. getMyAccount takes
                // getUserToken(), while the other two requests take the SharedHelper token from
                // getToken().
                setupObserver()
                viewModel.getUserStates(getToken(), getUserID())
                viewModel.getUserProfile(getToken(), getUserID())
                viewModel.getMyAccount(getUserToken(), getUserID())
                // The placeholder follows the stored gender: "male" gives man_placeholder,
                // "female" gives ic_female_pre, and any other value gives person_placeholder.
                ivUserImage.loadProfile(
                    SharedHelper.getString(root.context,SharedHelper.PROFILE_URL),
                    SharedHelper.getString(root.context,SharedHelper.GENDER).let {
                        if (it=="male") R.drawable.man_placeholder
                        else if (it=="female") R.drawable.ic_female_pre
                        else R.drawable.person_placeholder
                    }
                )
                // setClickListeners also assigns the linearAristucracy and logOut listeners, so
                // the two assignments below replace those with the same handlers.
                setClickListeners()
                linearAristucracy.setOnClickListener(this@ProfileFragment)
                // Fills the header from cached values straight away, so it has content before any
                // response arrives.
                setUiData()
                logOut.setOnClickListener {
                    // The stored user is cleared before the splash screen starts, so it opens
                    // without a saved session. finishAffinity also closes the activities beneath
                    // this one in the task, so Back cannot return to the profile.
                    SharedHelper.clearUser(it.context)
                    startActivity(SplashActivity::class.java)
                    activity?.finishAffinity()
                }
            }
        }
    }

    /**
     * Wires each menu row to its destination. Web rows open ActivityWebView, WebviewFixedActivity,
     * WebViewActivityFullScreen or a bottom sheet, and native rows navigate by action id. Rows
     * whose visibility depends on agency membership keep their listeners even while hidden.
     */
    private fun setClickListeners() {
        binding?.apply {
            linearHostPerformance.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context,
                    null,
                    "https://web.chatapp.example/agencies/agent",
                    ActivityWebView.WEB_VIEW_TYPE.NO_HEADER_WITH_BACK
                )
            }
            linearCp.setOnClickListener {
                val bottomSheet =
                    BottomSheetBackgroundedWebView.newInstance(
                        "title",
                        "https://pages.chatapp.example/app/cp-relations"
                    )
                showBottomSheet(
                    bottomSheet
                )
            }
            linearMedals.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context,
                    null,
                    "https://pages.chatapp.example/app/medals-wall",
                    ActivityWebView.WEB_VIEW_TYPE.NO_HEADER_WITH_BACK
                )
            }
            linearFamily.setOnClickListener {
                // Unlike the other web rows, this one builds the Intent itself and passes the page
                // under the "url" extra key.
                val intent = Intent(activity, WebviewFixedActivity::class.java)
                intent.putExtra("url", "https://pages.chatapp.example/app/families")
                startActivity(intent)
            }
            linearMyPerformance.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context,
                    null,
                    "https://web.chatapp.example/agencies/host",
                    ActivityWebView.WEB_VIEW_TYPE.NO_HEADER_WITH_BACK
                )
            }
            // Opens the same page as linearMyPerformance.
            linearChargeAgent.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context,
                    null,
                    "https://web.chatapp.example/agencies/host",
                    ActivityWebView.WEB_VIEW_TYPE.NO_HEADER_WITH_BACK
                )
            }
            tvFollowersTxt.setOnClickListener {
                navigateToUserConnectionsFragment("followers")
            }
            // The count and its label share one handler: tapping the number replays a click on the
            // label.
            tvFollowers.setOnClickListener {
                tvFollowersTxt.performClick()
            }
            linearErrorReport.setOnClickListener {
                findNavController().navigate(R.id.action_profileFragment_to_bugReportsFragment)
            }
            linearCheckName.setOnClickListener {
                findNavController().navigate(R.id.action_profileFragment_to_fragmentCheckName)
            }
            lienarWallet.setOnClickListener {
                WebViewActivityFullScreen.newInstance(
                    root.context,
                    "https://pages.chatapp.example/app/wallet"
                )
            }
            tvFollowingTxt.setOnClickListener {
                navigateToUserConnectionsFragment("following")
            }
            tvFollowing.setOnClickListener {
                tvFollowingTxt.performClick()
            }
            lienarLevel.setOnClickListener {
                ActivityWebView.newInstance(
                    root.context,
                    null,
                    "https://web.chatapp.example/levels",
                    ActivityWebView.WEB_VIEW_TYPE.NO_HEADER_WITH_BACK
                )
            }
            tvFriendsTxt.setOnClickListener {
                navigateToUserConnectionsFragment("friends")
            }
            tvVisitorsTxt.setOnClickListener {
                navigateToUserConnectionsFragment("visits")
            }
            tvFriends.setOnClickListener {
                tvFriendsTxt.performClick()
            }
            linearSettings.setOnClickListener {
                findNavController().navigate(R.id.action_profileFragment_to_settingFragment)
            }
            linearStore.setOnClickListener {
                findNavController().navigate(R.id.action_profileFragment_to_typeStoreFragment)
            }
            linearDecorations.setOnClickListener {
                findNavController().navigate(R.id.action_profileFragment_to_myDecorationsFragment)
            }
            linearAristucracy.setOnClickListener(this@ProfileFragment)

            logOut.setOnClickListener {
                SharedHelper.clearUser(it.context)
                startActivity(SplashActivity::class.java)
                activity?.finishAffinity()
            }
        }
    }
    /**
     * Opens the connections list and tells it which list to show through the "users_status"
     * argument. The callers pass followers, following, friends or visits.
     */
    private fun navigateToUserConnectionsFragment(userStatus: String) {
        findNavController().navigate(
            R.id.userConnectionsFragment,
            Bundle().apply {
                putString("users_status", userStatus)
            }
        )
    }

    /**
     * Reads only from SharedHelper, so it reflects whatever was last saved. It runs once at setup
     * and again after the account response is stored.
     */
    private fun setUiData() {
        binding?.apply {
            tvUsername.set(SharedHelper.getString(root.context,SharedHelper.NAME))
            tvUid.text = SharedHelper.getString(root.context,SharedHelper.UID)
            ivCurrentLevel.loadImage(SharedHelper.getString(root.context,SharedHelper.LEVEL_IMAGE),200)
            ivCurrentWallet.set(SharedHelper.getString(root.context,SharedHelper.WALLETDI_AMONDS_COUNT))
        }
    }

    private fun setupObserver() {
        // Stats are applied only when the response is valid. A null stats object still renders,
        // with each count printed as null; for example, friends = 12 gives "12 " followed by the
        // friends string, while a missing value gives "null " followed by it.
        viewModel.userStatesLiveData.observe(viewLifecycleOwner) { it ->
            if (it.isResponseValid()) {
                val stats = (it.data as UserStatsResponse?)?.data
                binding?.apply {
                    tvFriendsTxt.set("${stats?.friends} ${getString(R.string.friends)}")
                    tvFollowersTxt.set("${stats?.followers} ${getString(R.string.followers)}")
                    tvFollowingTxt.set("${stats?.following} ${getString(R.string.following)}")
                }
            }
        }

        // The account response drives the visitor count, the group, bio, flag and level badges,
        // and which agency rows are shown. It also refreshes the stored user.
        viewModel.myAccountLivedata.observe(viewLifecycleOwner) { it ->
            if (it.status == ApiStatus.SUCCESS) {
                val user = it.data as UserLoginResponse?
                user?.let {
                    binding?.tvVisitorsTxt?.set("${user.data?.visits} ${getString(R.string.vistors)}")
                    // The check-name row shows only when agency membership is null, empty or
                    // "none"; a value such as "agent" or "joined" hides it.
                    binding?.linearCheckName?.visibility =
                        if (user.data?.agencyMembership.isNullOrEmpty() || user.data?.agencyMembership == "none")
                            View.VISIBLE
                        else View.GONE
                    val group=user.data?.group
                    // The club row is made visible even when there is no group. With a null group,
                    // group?.code is null and toString() yields the text "null".
                    binding?.clubLinear?.visibility=View.VISIBLE
                    binding?.clubText?.set(group?.code.toString())
                    // setFamilyLevel changes the badge only for level orders 1 to 5.
                    group?.level?.let { setFamilyLevel(it) }
                    // The bio is hidden when it is blank or the literal string "null". Nothing in
                    // this method makes it visible again, and the text is assigned either way.
                    if (user.data?.bio.isNullOrBlank() || user.data?.bio == "null") {
                        binding?.tvBio?.visibility = View.GONE
                    }
                    binding?.tvBio?.set(user.data?.bio)
                    binding?.flag?.loadImage(user.data?.country?.flag)
                    if(!group?.name.isNullOrEmpty()){
                        // The group id, or -1 when the id is null, is stored only when the group
                        // has a name.
                        context?.let { it1 -> SharedHelper.saveInt(it1, SharedHelper.GROUP, group?.id ?: -1) }
                        binding?.tvGroupName?.visibility=View.VISIBLE
                        binding?.tvGroupName?.text = group?.name
                    }
                    binding?.ivLevel?.loadImage(user.data?.level?.icon, 200)
                    binding?.ivKarezma?.loadImage(user.data?.karizmaLevel?.icon, 200)
                    // The group request runs only when the group has a non-empty name and a
                    // non-null id.
                    if(!group?.name.isNullOrEmpty()){
                        group?.id?.let { it1 ->
                            viewModel.getUserGroup(getUserToken(),
                                it1
                            )
                        }
                    }
                    // saveUser runs before setUiData, so any fields it stores are the ones
                    // setUiData reads back.
                    context?.let { it1 -> SharedHelper.saveUser(it1, user.data) }
                    // Agency membership decides which performance entry is shown
                    when(user.data?.agencyMembership){
                        "agent"->{
                            binding?.linearHostPerformance?.visibility=View.VISIBLE
                            binding?.linearMyPerformance?.visibility=View.GONE
                        }
                        "joined"->{
                            binding?.linearMyPerformance?.visibility=View.VISIBLE
                            binding?.linearHostPerformance?.visibility=View.GONE
                        }
                        else->{
                            binding?.linearHostPerformance?.visibility=View.GONE
                            binding?.linearMyPerformance?.visibility=View.GONE
                        }
                    }
                    // Refills the header so it reflects the user that was just saved.
                    setUiData()
                }
            }
        }

        // Plays the level decoration animation only when the profile has a decoration gifPath;
        // otherwise svgaUser is left unchanged.
        viewModel.userLiveData.observe(viewLifecycleOwner) {
            if (it.isResponseValid()) {
                val user = it?.data as UserByIDResponse?
                user?.data?.level?.decoration?.gifPath?.let { binding?.svgaUser?.playSVGA(it) }
            }
        }
    }

    /**
     * Maps the family level order to one of five badge drawables. Any other order leaves clubImage
     * unchanged.
     */
    private fun setFamilyLevel(level: Level) {
        when (level.order) {
            1 -> {
                binding?.clubImage?.setImageResource(R.drawable.familylevel1)
            }
            2 -> {
                binding?.clubImage?.setImageResource(R.drawable.familylevel2)
            }
            3 -> {
                binding?.clubImage?.setImageResource(R.drawable.familylevel3)
            }
            4 -> {
                binding?.clubImage?.setImageResource(R.drawable.familylevel4)
            }
            5 -> {
                binding?.clubImage?.setImageResource(R.drawable.familylevel5)
            }
        }

    }

    /**
     * Only linear_aristucracy is handled here: it opens the privilege page with the artiskracy
     * string as its title. Nothing happens when the fragment has no context.
     */
    override fun onClick(itemView: View?) {
        when(itemView?.id){
            R.id.linear_aristucracy -> {
                context?.let {
                    ActivityWebView
                        .newInstance(
                            it,
                            getString(R.string.artiskracy),
                            "https://pages.chatapp.example/app/privilege-packages/",
                            ActivityWebView.WEB_VIEW_TYPE.NO_HEADER_WITH_BACK
                        )
                }
            }
        }
    }

}
