/*
 * Shows a bottom sheet with the profile of one user in a room, along with the actions the viewer
 * may take on that user. The id arrives in the arguments. A cached User from
 * RoomService.usersHashmap is drawn at once. A profile fetch then redraws the sheet and refreshes
 * that cache. Watching RoomService.chairsLiveData decides which seat controls to show and rebinds
 * every click listener with the user's seat order. Actions go through the two view models or
 * SocketEventsHelper events, while gift and mention go to the static userInRoomActions, which only
 * newInstance sets, so sheets should be built through it.
 */
package com.calvemex.lite.ui.fragment.user_in_room

import android.os.Bundle
import android.util.Log
import android.view.View

import com.calvemex.lite.R
import com.calvemex.lite.base.BaseBottomSheet
import com.calvemex.lite.databinding.FragmentUserProfileInRoomBinding
import com.calvemex.lite.helper.copyToClipboard
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.playFromAsset
import com.calvemex.lite.helper.playSVGA
import com.calvemex.lite.helper.prettyCount
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.setOrHide
import com.calvemex.lite.helper.PrivillageHelper
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.network.data.NewConversationResponse
import com.calvemex.lite.network.data.Level
import com.calvemex.lite.network.data.User
import com.calvemex.lite.network.data.UserByIDResponse
import com.calvemex.lite.services.RoomService
import com.calvemex.lite.ui.activity.chat.ChatActivity
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import com.calvemex.lite.ui.activity.room_settings.RoomSettingsViewModel
import com.calvemex.lite.ui.activity.user_profile.ActivityUserProfile
import com.calvemex.lite.ui.adapter.MedalsAdapter

import org.koin.android.ext.android.inject

class UserInRoomFragment :
    BaseBottomSheet<FragmentUserProfileInRoomBinding>(FragmentUserProfileInRoomBinding::inflate) {

    /**
     * Serves the profile fetch, following and creating conversations; roomSettingsViewModel below
     * serves the blacklist and the supervisor role.
     */
    private val viewModel by inject<UserProfileViewModel>()
    private val roomSettingsViewModel by inject<RoomSettingsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            report.setOnClickListener { ReportUserInRoom.getInstance().show(childFragmentManager, "") }

            // Null when the fragment has no arguments bundle; with a bundle but no "id" key,
            // getInt yields 0.
            val id = arguments?.getInt("id")
            var chairPosition = -1
            // The cache is keyed by the id's string form, so id 42 looks up "42"; a null id uses
            // the string "null".
            val user = RoomService.usersHashmap?.get(id.toString())

            user?.let { user ->
                displayUser(user)
            }
            // Only the cached copy can be drawn before this response arrives; the observer below
            // then redraws with the server's data.
            id?.let { viewModel.getUserProfile(getUserToken(), id) }

            viewModel.userLiveData.observe(viewLifecycleOwner){
                if (isResponseValid(it)){
                    (it.data as UserByIDResponse?)?.data?.let { user ->
                        report.visibility = if (getUserID() != user.id) View.VISIBLE else View.GONE

                        displayUser(user)
                        // Writing the fresh user back means the next sheet opened for this id
                        // starts from this data.
                        RoomService.usersHashmap?.set(id.toString(), user)
                    }
                }
            }

            // is in chair
            root.post {
                // Each chair emission rebuilds the seat state from scratch: it hides leave and
                // mute, resets the position to -1, then scans every chair for this user.
                RoomService.chairsLiveData.observe(viewLifecycleOwner){ chairList ->
                    chairList?.let { list ->
                        tvLeave.visibility = View.GONE
                        tvMute.visibility = View.GONE

                        // Invite shows for other users but is hidden again below if they turn out
                        // to be seated.
                        if (id != getUserID()) tvInvite.visibility = View.VISIBLE
                        chairPosition = -1
                        list.forEach {
                            if (it.user_id == id.toString()){
                                tvLeave.visibility = View.VISIBLE
                                // Mute is offered only for a seat that is not already muted.
                                tvMute.visibility = if (it.muted) View.GONE else View.VISIBLE
                                chairPosition = it.order
                                tvInvite.visibility = View.GONE
                            }
                        }
                        // Rebinding after every scan is what gives the mute listener the current
                        // seat order.
                        setupOnClickListeners(id, chairPosition)
                    }
                }

                // chairPosition is an Int passed by value, so the mute listener keeps whatever
                // value it holds when this line runs. Each later chair emission sets the listeners
                // again with the updated position.
                setupOnClickListeners(id, chairPosition)
            }

        }


    }

    /**
     * Replaces every click listener on each call. With a null id, the id-based actions send
     * nothing, though leave, gift, mute and invite still close the sheet.
     */
    private fun setupOnClickListeners(id: Int?, chairPosition: Int) {
        binding?.apply {
            tvLeave.setOnClickListener {
                id?.let { id ->
                    SocketEventsHelper.leaveChair(it.context, id)
                }
                // Runs even when id is null, so the sheet closes whether or not an event was sent.
                dismiss()
            }

            tvBlock.setOnClickListener {
                blockUser(id)
            }

            tag.setOnClickListener {
                mentionUser(tvUsername.text.toString())
            }

            tvChat.setOnClickListener {
               startConversation(id)
            }

            tvGift.setOnClickListener {
                id?.let {
                    // The gift is handed to the host's callback; if the callback has been cleared,
                    // nothing is sent.
                    userInRoomActions?.sendGift(id)
                }
                dismiss()
            }

            tvFollow.setOnClickListener {
                followUser(id)
            }

            tvSetAdmin.setOnClickListener {
                setAdmin(id)
            }

            tvUsername.setOnClickListener {
                id?.let { id ->
                    ActivityUserProfile.newInstance(it.context, id)
                }
            }

            ivUserImage.setOnClickListener {
                id?.let { id ->
                    ActivityUserProfile.newInstance(it.context, id)
                }
            }

            tvMute.setOnClickListener {
                // A position of -1 means the user was not found in any chair, so no mute event is
                // sent.
                if (chairPosition > 0) {
                    SocketEventsHelper.muteChair(it.context, chairPosition)
                }
                dismiss()
            }

            tvCopy.setOnClickListener {
                tvUserUid.text.toString().copyToClipboard(it.context)
            }

            tvInvite.setOnClickListener {
                id?.let { id ->
                    SocketEventsHelper.inviteChair(it.context, -1, id)
                }
                dismiss()
            }
        }
    }

    /**
     * Asks the room settings view model to make the user a supervisor; only on a valid response
     * does it broadcast a room update and close.
     */
    private fun setAdmin(id: Int?) {
        id?.let {
            roomSettingsViewModel.addRoomSuperVisor(getUserToken(), id).observe(viewLifecycleOwner){
                if (isResponseValid(it)){
                    context?.let { it -> SocketEventsHelper.sendRoomUpdate(it) }
                    dismiss()
                }

            }
        }
    }

    /**
     * On a valid response it refetches the profile, so the userLiveData observer redraws the
     * follow label and icon.
     */
    private fun followUser(id: Int?) {
        id?.let {
            viewModel.followUser(getUserToken(), id).observe(viewLifecycleOwner){
                if (isResponseValid(it)){
                    viewModel.getUserProfile(getUserToken(), id)
                }
            }
        }
    }

    /**
     * Creates or gets a conversation, then opens ChatActivity with its uid and the other user's
     * id; nothing opens if the fragment has lost its context.
     */
    private fun startConversation(id: Int?) {
        id?.let {
            viewModel.createConversation(getUserToken(), id).observe(viewLifecycleOwner){
                if (isResponseValid(it)){
                    (it.data as NewConversationResponse?)?.data?.let {
                        context?.let { ctx ->
                            ChatActivity.newInstance(ctx, it.uid.toString(), id)
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the shown username to the host, for example so it can be inserted as a mention, then
     * closes.
     */
    private fun mentionUser(name: String) {
        userInRoomActions?.mention(name)
        dismiss()
    }

    /**
     * After the blacklist call succeeds, it sends a leave-room event for the blocked id when a
     * current room exists, and closes either way.
     */
    private fun blockUser(id: Int?) {
        id?.let {
            roomSettingsViewModel.addUserToBlackList(getUserToken(), id).observe(viewLifecycleOwner){
                if (isResponseValid(it)){
                    RoomService.currentRoomLiveData?.value?.uid?.let { uid ->
                        context?.let { ctx -> SocketEventsHelper.leaveRoom(ctx, uid, id) }
                    }

                    dismiss()
                }

            }
        }
    }

    /**
     * Called with the cached user and again with the fetched one, so each call sets the views from
     * the given User alone.
     */
    private fun displayUser(user: User) {
        binding?.apply {
            rvMedals.adapter = MedalsAdapter().apply { SetAll(user.medals) }
            flag.loadImage(user.country?.flag)
            ivUserImage.loadProfile(user)
            tvFansNum.setOrHide(user.followers_count?.prettyCount())
            tvKarismaNum.setOrHide(user.karizma.prettyCount())
            tvContributesNum.setOrHide(user.contribution?.prettyCount())
            user.level?.decoration?.gifPath?.let {
                svgaPlayerFrame.playSVGA(it)
            }

            // The privilege icon is hidden when its path is null or empty.
            ivAristucracy.visibility = if (user.privilegePackage?.iconPath.isNullOrEmpty()) View.GONE else View.VISIBLE
            ivAristucracy.loadImage(user.privilegePackage?.iconPath)

            ivKarizmaLevel.loadImage(user.karizmaLevel?.icon, 200)
            ivKarizmaLevel.visibility =  if (user.karizmaLevel?.icon.isNullOrEmpty()) View.GONE else View.VISIBLE

            tvUsername.set(user.name)
            tvGroupName.visibility = if (user.group?.name.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvGroupName.set(user.group?.name)
            // The family level background is only applied when the user's group has a level.
            user.group?.level?.let { setFamilyLevel(it) }
            ivLevel.loadImage(user.level?.icon, 100)
            tvUserUid.set(user.uid)
            if (user.isFollowing == true) {
                tvFollow.setText(R.string.following)
                tvFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.drawable.follow,0,0)

            } else {
                tvFollow.setText(R.string.follow)
                tvFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.drawable.unfollow,0,0)
            }
            tvFollow.text = if (user.isFollowing == true) getString(R.string.following) else getString(R.string.follow)
            tvChargeAgent.visibility = if (user.isChargingAgent == true) View.VISIBLE else View.GONE
            tvHost.visibility = if (user.isAgencyAgent == true) View.VISIBLE else View.GONE
            val slug = user.privilegePackage?.slug
            // The slug picks both the card background and the SVGA asset, for example slug "gold"
            // plays "gold.svga".
            background.setImageResource(PrivillageHelper.getBackground(slug))
            svgaPlayerFixed.playFromAsset("$slug.svga")

            // Rules for another user: a super admin target hides the mic panel; a super admin
            // viewer sees it along with set-admin (e.g. target 7 not super admin -> set-admin
            // visible); a sub-admin viewing a non-sub-admin sees the panel without set-admin;
            // sub-admin to sub-admin hides the panel.
            if (user.id != getUserID()){
                if (user.id?.let { isSuperAdmin(it) } == true){ linearMic.visibility = View.GONE}else if (isSuperAdmin(getUserID())){
                    Log.d("robin", "displayUser: 2 : " + isSuperAdmin(getUserID()))
                    linearMic.visibility = View.VISIBLE
                    tvSetAdmin.visibility = if (user.id?.let { isSuperAdmin(it) } != false){View.GONE}else{View.VISIBLE}
                }else if (isSubAdmin(getUserID()) == true && user.id?.let { isSubAdmin(it) } == false){
                    Log.d("robin", "displayUser: 3 : " + isSubAdmin(getUserID()))
                    tvSetAdmin.visibility = View.GONE
                    linearMic.visibility = View.VISIBLE
                }else if (isSubAdmin(getUserID()) == true && user.id?.let { isSubAdmin(it) } == true){
                    Log.d("robin", "displayUser: 4 : " + isSubAdmin(getUserID()))
                    linearMic.visibility = View.GONE
                }
            }else{
                linearMic.visibility = View.VISIBLE
                tvInvite.visibility = View.GONE
                tvBlock.visibility = View.GONE
                tvSetAdmin.visibility = View.GONE
                tvMention.visibility = View.GONE
                tvGift.visibility = View.GONE
                tvFollow.visibility = View.GONE
                tvChat.visibility = View.GONE
            }

        }
    }

    /**
     * Orders 1 to 5 map to the five family level drawables; any other order leaves the current
     * background in place.
     */
    private fun setFamilyLevel(level: Level) {
        binding?.tvGroupName?.let {
            when (level.order) {
                1 -> {
                    it.setBackgroundResource(R.drawable.familylevel1)
                }
                2 -> {
                    it.setBackgroundResource(R.drawable.familylevel2)
                }
                3 -> {
                    it.setBackgroundResource(R.drawable.familylevel3)
                }
                4 -> {
                    it.setBackgroundResource(R.drawable.familylevel4)
                }
                5 -> {
                    it.setBackgroundResource(R.drawable.familylevel5)
                }
            }
        }

    }

    /**
     * Returns false when no room is current, so no one counts as super admin outside a room.
     */
    private fun isSuperAdmin(id: Int): Boolean{
        val currentRoom = RoomService.currentRoomLiveData?.value
        return if (currentRoom != null){
            currentRoom.superAdmin == id
        }else false
    }

    /**
     * Returns null rather than false when no room is current or it has no sub-admin list, which is
     * why callers compare with true and false.
     */
    private fun isSubAdmin(id: Int): Boolean?{
        val currentRoom = RoomService.currentRoomLiveData

        return currentRoom?.value?.subAdmins?.contains(id)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is kept across a configuration change so the recreated sheet still reaches
        // its host; any other destroy clears it.
        if (activity?.isChangingConfigurations != true) userInRoomActions = null
    }

    companion object{

        /**
         * Static and shared by every instance, so the last newInstance call decides which host
         * receives gift and mention.
         */
        var userInRoomActions: UserInRoomActions? = null

        /**
         * Stores the callback in the companion and the user id under "id", which onViewCreated
         * reads back.
         */
        fun newInstance(userID: Int, userInRoomActions: UserInRoomActions): UserInRoomFragment {
            this.userInRoomActions = userInRoomActions
            val bundle = Bundle()
            bundle.putInt("id",userID)
            val fragment = UserInRoomFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Implemented by the host screen, which performs the gift and mention actions that this sheet
     * cannot do alone.
     */
    interface UserInRoomActions {
        fun sendGift(id: Int)
        fun mention(name: String)
    }

}
