/*
 * Shows one family (group), identified by the "id" Intent extra, with its header data, a members
 * or rooms list, and admin or member actions. All setup runs in a posted block after the layout is
 * set. That block loads the group through the view model, and each successful load updates the
 * admin and member flags, decides whether the join button shows, and switches the list to members.
 * Join, leave, delete, cover upload and member removal each observe a LiveData of status-tagged
 * responses: they show the shared progress bar while loading and act only on valid responses. The
 * two tabs swap a single RecyclerView between two paging adapters, and each adapter is fed by its
 * own cancellable collection job.
 */
package com.calvemex.lite.ui.activity.family_details

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.ActivityFamilyDetailsBinding
import com.calvemex.lite.helper.ImagePicker
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.GroupDetailsItem
import com.calvemex.lite.network.data.MessageResponse
import com.calvemex.lite.ui.activity.create_family.CreateFamilyActivity
import com.calvemex.lite.ui.activity.room.lucky.LuckyGameBanner
import com.calvemex.lite.ui.activity.user_profile.ActivityUserProfile
import com.calvemex.lite.ui.activity.web_view.ActivityWebView
import com.calvemex.lite.ui.adapter.FamilyMembersAdapter
import com.calvemex.lite.ui.adapter.FamilyRoomsAdapter
import com.calvemex.lite.ui.dialog.ImagePickerDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class FamilyDetailsActivity : BaseActivity(), TabLayout.OnTabSelectedListener,
    FamilyMembersAdapter.AdminInteractions {

    private lateinit var binding: ActivityFamilyDetailsBinding
    /**
     * Injected lazily through Koin, so the view model is resolved on first use inside the posted
     * setup block rather than when the activity is constructed.
     */
    private val viewModel: FamilyDetailsViewModel by inject()

    var coinsNum = ""

    override fun setGameBanner() {
    }

    override fun setGiftBannerHelper() {

    }

    /**
     * If the binding has no lucky-game banner view, null is passed on instead of a wrapper.
     */
    override fun setLuckyGameBanner() {
        setLuckyGameBanner(binding.bannerLuckyGame?.let { LuckyGameBanner(it) })
    }

    override fun setTweetBanner() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFamilyDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val imagePicker = ImagePicker(this)

        // Every listener and the first group load are set up inside this posted runnable, so they
        // are attached only once it runs after setContentView, and once per onCreate.
        binding.root.post {

            getGroupInfo()

            binding.ivBack.setOnClickListener { finish() }

            binding.tabs.addOnTabSelectedListener(this)

            binding.btnJoinFamily.setOnClickListener { joinFamily() }

            binding.ivMore.setOnClickListener {
                // The admin and member panels are toggled independently, so if both flags are true
                // both panels flip together. A panel that is INVISIBLE matches neither branch and
                // is left unchanged.
                if (isAdmin == true) {
                    if (binding.linearMore.visibility == View.VISIBLE) {
                        binding.linearMore.visibility = View.GONE
                    } else if (binding.linearMore.visibility == View.GONE) {
                        binding.linearMore.visibility = View.VISIBLE
                    }
                }
                if (isMember == true) {
                    if (binding.linearMoreMember.visibility == View.VISIBLE) {
                        binding.linearMoreMember.visibility = View.GONE
                    } else if (binding.linearMoreMember.visibility == View.GONE) {
                        binding.linearMoreMember.visibility = View.VISIBLE
                    }
                }
            }
            // When the extra is missing, -1 is used here and in every view-model request below.
            val familyId = intent.getIntExtra("id", -1)
            binding.tvEditGroup.setOnClickListener {
                val intent = Intent(applicationContext, CreateFamilyActivity::class.java)
                intent.putExtra("id", familyId)
                startActivity(intent)
            }

            binding.tvLeaveGroup.setOnClickListener {
                leaveGroup()
            }


            binding.tvMovingAdmin.setOnClickListener {
                val intent = Intent(applicationContext, GroupMembersActivity::class.java)
                intent.putExtra("id", familyId)
                startActivity(intent)
            }


            binding.ivFamilyGroup.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context, null,
                    "https://h5.example/app/families",
                    ActivityWebView.WEB_VIEW_TYPE.NO_HEADER_WITH_BACK
                )
            }

            binding.tvExitGroup.setOnClickListener {
                deleteGroup()
            }


            binding.tvWithdrawalOfEarnings.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context, null,
                    "https://chat-h5.example/app/family-earnings/",
                    ActivityWebView.WEB_VIEW_TYPE.NO_HEADER_WITH_BACK
                )
            }

            // Observed once here, so each picked cover is uploaded once.
            setBitImapToImage(imagePicker)
            binding.tvEditCover.setOnClickListener {
                binding.linearMoreMember.visibility = View.GONE
                binding.linearMore.visibility = View.GONE

                showDialog(ImagePickerDialog.getInstance(imagePicker))


            }

            // Returning true consumes every touch on the root, and each touch closes both menus.
            binding.root.setOnTouchListener { _, _ ->
                binding.linearMoreMember.visibility = View.GONE
                binding.linearMore.visibility = View.GONE
                return@setOnTouchListener true
            }

            // Any scroll state change, including a change to idle, closes both menus.
            binding.recFamily.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    binding.linearMoreMember.visibility = View.GONE
                    binding.linearMore.visibility = View.GONE
                }
            })
        }
    }


    private fun setBitImapToImage(imagePicker: ImagePicker) {
        // Each picked bitmap starts its own upload and its own observer. The shown cover is
        // replaced with the local bitmap only after a valid server response, not reloaded from the
        // cover path.
        imagePicker.bitmapLiveData.observe(this, { bitmap ->
            viewModel.updateCover(userToken, intent.getIntExtra("id", -1), bitmap)
                .observe(this, {
                    binding.progressBar.visibility =
                        if (it.status == ApiStatus.LOADING) View.VISIBLE else View.GONE

                    if (isResponseValid(it)) {

                        (it.data as MessageResponse?)?.let {
                            displayServerMessageError(true, it.meta?.message)
                            binding.ivCover.setImageBitmap(bitmap)
                        }
                    }
                })
        })
    }

    /**
     * Both flags come straight from the last loaded group and can be null. Because callers test
     * them with == true, null behaves like false.
     */
    var isAdmin: Boolean? = false
    var isMember: Boolean? = false

    private var roomsJob: Job? = null
    private var membersJob: Job? = null

    /**
     * One listener instance is shared by both adapters, so it can be removed and added again by
     * reference. The progress bar is visible only while the refresh state is Loading.
     */
    private val progressLoadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        binding.progressBar.visibility =
            if (LoadState.Loading == loadState.refresh) View.VISIBLE else View.GONE
    }

    private fun joinFamily() {
        viewModel.joinGroup(userToken, intent.getIntExtra("id", -1)).observe(this, {
            binding.progressBar.visibility =
                if (it.status == ApiStatus.LOADING) View.VISIBLE else View.GONE


            if (isResponseValid(it))
                (it.data as MessageResponse?)?.let {
                    // Saving the family id here makes the next getGroupInfo hide the join button,
                    // because the stored value is then at least 1.
                    SharedHelper.saveInt(
                        this, SharedHelper.GROUP,
                        intent.getIntExtra("id", -1))

                    displayServerMessageError(true, it.meta?.message)
                    // Reloads the group so the flags, header and button reflect the new
                    // membership.
                    getGroupInfo()

                }

        })
    }

    private fun leaveGroup() {
        viewModel.leaveGroup(userToken, intent.getIntExtra("id", -1)).observe(this, {
            binding.progressBar.visibility =
                if (it.status == ApiStatus.LOADING) View.VISIBLE else View.GONE


            if (isResponseValid(it))
                (it.data as MessageResponse?)?.let {
                    // -1 marks that the user has no family. The stored value is then below 1, so a
                    // later group load shows the join button.
                    SharedHelper.saveInt(
                        this, SharedHelper.GROUP,
                        -1)
                    displayServerMessageError(true, it.meta?.message)
                    finish()

                }


        })
    }

    private fun deleteGroup() {
        viewModel.deleteGroup(userToken, intent.getIntExtra("id", -1)).observe(this, {

            binding.progressBar.visibility =
                if (it.status == ApiStatus.LOADING) View.VISIBLE else View.GONE

            if (isResponseValid(it))

                (it.data as MessageResponse?)?.let {
                    // The stored family is cleared just as in leaveGroup, but this screen stays
                    // open.
                    SharedHelper.saveInt(
                        this, SharedHelper.GROUP,
                        -1)
                    displayServerMessageError(true, it.meta?.message)



                }

        })
    }


    private fun getGroupInfo() {

        // This only starts the request. Its result arrives through groupLiveData, which is
        // observed below.
        viewModel.getGroup(userToken, intent.getIntExtra("id", -1))

        // getGroupInfo runs again after each join. Without removing the old observers, every
        // result would reach several observers and trigger getFamilyMembers more than once.
        viewModel.groupLiveData.removeObservers(this)
        viewModel.groupLiveData.observe(this, {

            if (isResponseValid(it)) {
                val group = (it.data as GroupDetailsItem?)?.groupItem

                binding.tvFamilyName.set(group?.name)
                binding.tvFamilyId.set("ID: ${group?.id}")
                binding.tvFamilyMembersCount.set("200/${group?.membersCount}")
                binding.tvAdvertisement.set(group?.overview)
                binding.ivFamilyImg.loadImage(group?.imagePath)
                binding.ivCover.loadImage(group?.coverPath, 300)

                isAdmin = group?.isAdmin
                isMember = group?.isMember
                var give_away = group?.overview

                // The button depends on the stored family id, not on isMember. For example, a
                // stored 57 hides it, while a missing value (treated as -1) or a stored 0 shows
                // it.
                if ((SharedHelper.getInt(applicationContext, SharedHelper.GROUP)
                        ?: -1) >= 1
                ) {
                    binding.btnJoinFamily.visibility = View.GONE

                } else {
                    binding.btnJoinFamily.visibility = View.VISIBLE

                }
                // After every valid group load the list switches to members, whichever tab is
                // currently selected.
                getFamilyMembers()
            }

        })


    }


    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Position 0 shows members. Any other position, or a null tab, shows rooms.
        if (tab?.position == 0)
            getFamilyMembers()
        else
            getFamilyRooms()
    }

    private fun getFamilyRooms() {
        binding.recFamily.adapter = roomsAdapter
        // Refresh is called before the adapter is given an empty PagingData, so the previous pages
        // are cleared before the new flow delivers data.
        roomsAdapter.refresh()

        val managerR = GridLayoutManager(this, 2)

        binding.recFamily.layoutManager = managerR
        roomsAdapter.submitData(lifecycle, PagingData.empty())
        // The previous collection is cancelled first, so only the latest flow submits pages to the
        // adapter.
        roomsJob?.cancel()
        roomsJob = lifecycleScope.launch {
            viewModel.getFamilyRooms(userToken, intent.getIntExtra("id", -1))
                .collect {
                    roomsAdapter.submitData(lifecycle, it)
                }
        }

        // Removing the listener before adding it again keeps it registered only once, however
        // often the tab is reselected.
        roomsAdapter.removeLoadStateListener(progressLoadStateListener)
        roomsAdapter.addLoadStateListener(progressLoadStateListener)

    }

    private fun getFamilyMembers() {

        binding.recFamily.adapter = membersAdapter

        val manager = LinearLayoutManager(this)
        binding.recFamily.layoutManager = manager
        // The old member pages are cleared right away, so a stale list is not shown while the new
        // collection starts.
        membersAdapter.submitData(lifecycle,PagingData.empty())

        membersJob?.cancel()
        membersJob = lifecycleScope.launch {
            viewModel.getFamilyMembers(userToken, intent.getIntExtra("id", -1)).collect {
                membersAdapter.submitData(lifecycle, it)
            }
        }
        membersAdapter.removeLoadStateListener(progressLoadStateListener)
        membersAdapter.addLoadStateListener(progressLoadStateListener)
    }


    /**
     * The adapter is created on first access, so it captures isAdmin as it is at that moment. A
     * later change to isAdmin does not reach it. Its first access happens in getFamilyMembers,
     * after isAdmin has been set by a group load or still holds its initial false.
     */
    internal val membersAdapter by lazy { FamilyMembersAdapter(isAdmin, this) }

    internal val roomsAdapter by lazy { FamilyRoomsAdapter() }


    /**
     * Called by the members adapter and opens the profile of the tapped member by their id.
     */
    override fun onOpenProfile(id: Int) {
        Intent(this, ActivityUserProfile::class.java).apply {
            putExtra("id", id)
            startActivity(this)
        }
    }

    override fun onMemberDelete(id: Int) {
        // The first id is this family and the second is the member to remove.
        viewModel.deleteMemberFromGroup(userToken, intent.getIntExtra("id", -1), id).observe(this, {
            binding.progressBar?.visibility =
                if (it.status == ApiStatus.LOADING) View.VISIBLE else View.GONE

            if (isResponseValid(it))

                (it.data as MessageResponse?)?.let {
                    // Reloads the members through the paging source, so the removed member
                    // disappears only if the server has already applied the deletion.
                    membersAdapter.refresh()
                    displayServerMessageError(true, it.meta?.message)


                }

        })
    }

}
