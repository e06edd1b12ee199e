/*
 * Shows a user's profile for the id passed as the "id" extra. onCreate inflates the layout,
 * bindView wires the lists, pager and back button, getAllUserData fires every request on the two
 * injected view models, and observe binds each resulting LiveData to its part of the screen.
 * Observers are registered after the requests; this still works because LiveData hands its latest
 * value to an observer once the activity is started. Some results start more work: a user with a
 * group triggers a family lookup, and a follow reloads the profile, which reruns the whole profile
 * observer. Besides the binding, the profileImagesAdded flag and the lazily built adapters are the
 * state these callbacks share.
 */
package com.calvemex.lite.ui.activity.user_profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calvemex.lite.R
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.NewAccoutProfileBinding
import com.calvemex.lite.helper.AutoViewPagerScroller
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.copyToClipboard
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.playFromAsset
import com.calvemex.lite.helper.playSVGA
import com.calvemex.lite.helper.prettyCount
import com.calvemex.lite.helper.set
import com.calvemex.lite.network.data.Level
import com.calvemex.lite.network.data.ProfileImagesItem
import com.calvemex.lite.network.data.RelationData
import com.calvemex.lite.network.data.medals
import com.calvemex.lite.presentation.ui.dialog.DialogSvgaPlayer
import com.calvemex.lite.ui.activity.chat.ChatActivity
import com.calvemex.lite.ui.activity.family_details.FamilyDetailsViewModel
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import com.calvemex.lite.ui.activity.web_view.ActivityWebView
import com.calvemex.lite.ui.adapter.ImageTextAdapter
import com.calvemex.lite.ui.adapter.MedalsAdapter
import com.calvemex.lite.ui.adapter.MedalsUserAdapter
import com.calvemex.lite.ui.adapter.MomentsProfileAdapter
import com.calvemex.lite.ui.adapter.ProfileImagesAdapter
import com.calvemex.lite.ui.adapter.RelationAdapter
import org.koin.android.ext.android.inject

private const val TAG = "ActivityUserProfile"

/**
 * Extends BaseActivity, whose members userToken, isResponseValid and displayServerMessageError are
 * used below without being declared here; the four banner hooks are overridden with empty bodies.
 */
class ActivityUserProfile : BaseActivity() {
    private lateinit var binding: NewAccoutProfileBinding
    /**
     * Both view models come from Koin through inject(), which resolves them lazily on first use;
     * the family view model serves the group lookup and the gift wall list.
     */
    private val userProfileViewModel: UserProfileViewModel by inject()
    private val familyViewModel: FamilyDetailsViewModel by inject()
    /**
     * Each adapter is built on first access. giftWallAdapter and decorationsAdapter are two
     * separate ImageTextAdapter instances, so the gift wall and the entry list keep their own
     * lists.
     */
    private val imgAdapter by lazy { ProfileImagesAdapter() }
    private val giftWallAdapter by lazy { ImageTextAdapter() }
    private val decorationsAdapter by lazy { ImageTextAdapter() }
    private val momentsAdapter by lazy { MomentsProfileAdapter() }
    private val relationAdapter by lazy { RelationAdapter() }
    private val medalsAdapter by lazy { MedalsAdapter() }
    private val medalsUserAdapter by lazy { MedalsUserAdapter() }
    /**
     * Set once the first profile result has filled the pager. Every follow reloads the profile and
     * reruns the profile observer, and without this flag the current image and the extra images
     * would be appended to imgAdapter again on each run.
     */
    private var profileImagesAdded = false

    override fun setLuckyGameBanner() {
    }

    override fun setGiftBannerHelper() {
    }

    override fun setGameBanner() {
    }

    override fun setTweetBanner() {
    }

    companion object {
        /**
         * Starts this screen for userId, stored under the "id" extra; getAllUserData reads it back
         * with a default of 0 when the extra is missing.
         */
        fun newInstance(context: Context, userId: Int) {
            val starter = Intent(context, ActivityUserProfile::class.java).putExtra(
                "id", userId
            )
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewAccoutProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        System.gc()
        // Views and adapters are wired first, so every observer callback finds its list already
        // attached to its RecyclerView or pager.
        bindView()
        getAllUserData()
        observe()
    }

    private fun getAllUserData() {
        // Nine requests are made, all for the same user id, and each result comes back through a
        // LiveData that observe() watches. The two getUserDecorations calls differ in view model
        // and in their string arguments, which are passed through as given.
        userProfileViewModel.getUserMedals(userToken, intent.getIntExtra("id", 0))
        userProfileViewModel.getAllProfileData(userToken, intent.getIntExtra("id", 0))
        userProfileViewModel.getUserProfile(userToken, intent.getIntExtra("id", 0))
        userProfileViewModel.getUserStates(userToken, intent.getIntExtra("id", 0))
        userProfileViewModel.getRelations(userToken, intent.getIntExtra("id", 0))
        userProfileViewModel.getCp(userToken, intent.getIntExtra("id", 0))
        userProfileViewModel.getTopSponsored(userToken, intent.getIntExtra("id", 0))
        userProfileViewModel.getUserDecorations(
            userToken, intent.getIntExtra("id", 0), "effect", "bag", 1
        )
        familyViewModel.getUserDecorations(
            userToken, intent.getIntExtra("id", 0), "gift", "received", 1
        )

    }


    private fun bindView() {
        setUpRvs()
        binding.back.setOnClickListener { onBackPressed() }
        // Keeps two pages on each side of the current one alive, so the auto scroller started
        // below moves onto pages that are already laid out.
        binding.ViewPagerImgUser.offscreenPageLimit = 2
        AutoViewPagerScroller(binding.ViewPagerImgUser, 4000).start()
    }

    private fun setUpRvs() {
        // Gift wall in a vertical grid of four columns, entry decorations in a vertical grid of
        // three.
        val giftsLayoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        binding.giftRecycler.layoutManager = giftsLayoutManager
        binding.giftRecycler.adapter = giftWallAdapter
        val entryLayoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        binding.RvImgs.adapter = momentsAdapter
        binding.entryRecycler.layoutManager = entryLayoutManager
        binding.entryRecycler.adapter = decorationsAdapter
        binding.rvUserMedals.adapter = medalsUserAdapter
        // Receives a medal's animation path and image path. Only when both are empty, as in ("",
        // ""), does a toast appear; ("", "x") still opens DialogSvgaPlayer with the image alone.
        medalsUserAdapter.onItemClick = { svg: String, imge: String ->
            if (svg.isEmpty() && imge.isEmpty()) {
                Toast.makeText(this, "there is no image ", Toast.LENGTH_LONG).show()
            } else {
                DialogSvgaPlayer.newInstance(svg, imge).show(supportFragmentManager, "")
            }
        }
    }

    /**
     * Attaches relationAdapter on every call and replaces its list; a null list changes nothing,
     * so cards from an earlier call stay on screen.
     */
    private fun showThreeCard(list: ArrayList<RelationData>?) {
        if (list != null) {
            binding.relationsRecycler.adapter = relationAdapter
            binding.relationLinear.stopNestedScroll()
            relationAdapter.setList(list)
        }
    }

    private fun observe() {
        // Medals come from the all-profile result. The medals section is made visible even when
        // the list is null or empty, and SetAll receives that value as it is.
        userProfileViewModel.allUserLiveData.observe(this, Observer { result ->
            if (isResponseValid(result)) {
                val medalsItem: ArrayList<medals>? = result.data?.data?.medals
                binding.medalsLinear.visibility = View.VISIBLE
                binding.rvUserMedals.visibility = View.VISIBLE
                medalsUserAdapter.SetAll(medalsItem)
            }
        })

        // Runs for the first profile load and again after each follow, since the follow handler
        // requests the profile again. Every click listener set here is replaced on each run, while
        // views turned visible here are never hidden again by a later run.
        userProfileViewModel.userLiveData.observe(this, Observer { result ->
            if (isResponseValid(result)) {
                Log.e("ActivityUserProfile", "observe: $result")
                val data = result.data?.data
                if (data != null) {
                    binding.joinedAt.set(data.createdAt)
                    // A user in a group starts a family lookup whose answer arrives in
                    // familyViewModel.groupLiveData; without a group id no lookup is made from
                    // here.
                    val groupID = data.group?.id
                    if (groupID != null) {
                        familyViewModel.getGroup(userToken, groupID)
                    }
                    // The current image goes in first, so the pager starts on it and the extra
                    // profile images follow it. The pager is given imgAdapter only when extra
                    // images exist.
                    if (!profileImagesAdded) {
                    profileImagesAdded = true
                    imgAdapter.addOneItem(ProfileImagesItem(data.currentProfileImageUrl))
                    if (data.profileImages != null) {
                        if (data.profileImages.isNotEmpty()) {
                            imgAdapter.addImages(data.profileImages)
                            binding.ViewPagerImgUser.adapter = imgAdapter
                            // The same extra images also fill the moments list, copied into a new
                            // ArrayList for setList.
                            momentsAdapter.setList(ArrayList(data.profileImages))
                        }
                    }
                    }
                    // Opens the trending page full screen in ActivityWebView with this user's id
                    // as profileId. ActivityWebView appends it to the page URL as &profile_id=<id>
                    // when neither a current_type nor an additions extra is present.
                    binding.mostSupportedImg.setOnClickListener {
                        ActivityWebView.newInstance(
                            binding.root.context,
                            "title",
                            "https://profile.example/app/profile-trending/",
                            ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_WITH_HEADER_WITH_BACK,
                            profileId = data.id.toString()
                        )
                    }
                    // The room button shows only for a non-null, non-empty room uid, so the click
                    // handler below only has to guard against null.
                    binding.hasRoom.visibility =
                        if (!data.currentRoomUid.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.hasRoom.setOnClickListener {
                        val roomToken = data.currentRoomUid
                        if (roomToken != null) {
                            SocketEventsHelper.joinRoom(this, roomToken)
                        }
                    }
                    binding.userNameRlation.set(data.name)
                    // Counts are shortened through prettyCount, and a missing contribution shows
                    // as "0".
                    binding.contribution.set(data.contribution?.prettyCount() ?: "0")
                    binding.gravity.text = data.karizma.prettyCount() ?: "0"
                    binding.userProfile.loadImage(data.currentProfileImageUrl)
                    binding.userName.set(data.name)
                    binding.userId.set(data.uid)
                    binding.user1IdRelation.set(data.uid)
                    // Any gender other than exactly "male", null included, gets the female icon.
                    binding.userGender.setImageResource(
                        if (data.gender == "male") R.drawable.ic_male_full_icon
                        else R.drawable.ic_female_full_icon
                    )
                    binding.copyUserId.setOnClickListener { binding.userId.text.toString().copyToClipboard(it.context) }
                    binding.copyUser1IdRelation.setOnClickListener { binding.userId.text.toString().copyToClipboard(it.context) }
                    // The level decoration animation plays only when the level carries a path;
                    // otherwise svgaFrame keeps the visibility it had.
                    data.level?.decoration?.gifPath?.let { levelDecoration ->
                        binding.svgaFrame.visibility = View.VISIBLE
                        binding.svgaFrame.playSVGA(levelDecoration)
                    }
                    // The bio is selected and allowed to scroll horizontally, so a single-line
                    // marquee style from the layout can run.
                    binding.tvBio.isSelected = true
                    binding.tvBio.setHorizontallyScrolling(true)
                    binding.tvBio.set(data.bio)
                    binding.flag.loadImage(data.country?.flag)
                    binding.userProfileRelation.loadImage(data.currentProfileImageUrl)

                    // The karizma badge shows whenever a karizma level exists, loading its icon.
                    val karizmaImg = data.karizmaLevel
                    if (karizmaImg != null) {
                        binding.karizmaImage.visibility = View.VISIBLE
                        binding.karizmaImage.loadImage(karizmaImg.icon)
                    }
                    val medals = data.level
                    if (medals != null) {
                        if (medals.icon != null) {
                            binding.iconLevel.visibility = View.VISIBLE
                            binding.iconLevel.loadImage(medals.icon)
                        }
                    }
                    val userLevels = data.level
                    if (userLevels != null) {
                        binding.iconLevel.visibility = View.VISIBLE
                        binding.iconLevel.loadImage(userLevels.icon)
                    }
                    // The privilege and payment badges each show only when their icon path is
                    // present. A reload never hides a badge that an earlier result made visible.
                    val levelData = data.privilegePackage
                    if (levelData != null) {
                        if (levelData.iconPath != null) {
                            binding.priviledgeImage.visibility = View.VISIBLE
                            binding.priviledgeImage.loadImage(levelData.iconPath)
                        }
                    }
                    Log.d("islam", "priviledgeImage :  $data")
                    val payment = data.paymentLevel
                    if (payment != null) {
                        if (payment.icon != null) {
                            binding.paymentLevelImage.visibility = View.VISIBLE
                            binding.paymentLevelImage.loadImage(payment.icon)
                        }
                    }
                    // Own profile: no follow, chat or more actions
                    if (SharedHelper.getInt(binding.root.context, SharedHelper.ID)?.equals(data.id) == true) {
                        binding.follow.visibility = View.GONE
                        binding.chat.visibility = View.GONE
                        binding.more.visibility = View.GONE
                    }
                    // A null isFollowing is treated the same as not following.
                    if (data.isFollowing == true) {
                        binding.follow.setText(R.string.following)
                        binding.follow.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_check_white_24dp, 0, 0, 0
                        )
                    } else {
                        binding.follow.setText(R.string.follow)
                        binding.follow.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_add_follow, 0, 0, 0
                        )
                    }
                    // Each tap observes a new LiveData from followUser. On a valid reply the
                    // server message is shown and the profile is fetched again, which reruns this
                    // observer and so refreshes the follow label and icon.
                    binding.follow.setOnClickListener {
                        if (data.id != null) {
                            userProfileViewModel.followUser(userToken, data.id)
                                .observe(this, Observer { r ->
                                    if (isResponseValid(r)) {
                                        r.data?.let { response ->
                                            displayServerMessageError(
                                                true, response.meta?.message
                                            )
                                            userProfileViewModel.getUserProfile(
                                                userToken, intent.getIntExtra("id", -1)
                                            )
                                        }
                                    }
                                })
                        }
                    }

                    // A tap asks createConversation for a conversation with this user and, on a
                    // valid reply with data, opens ChatActivity with the conversation uid as a
                    // string. An invalid reply does nothing.
                    binding.chat.setOnClickListener {
                        val userId = data.id
                        if (userId != null) {
                            userProfileViewModel.createConversation(userToken, userId)
                                .observe(this, Observer { r ->
                                    if (isResponseValid(r)) {
                                        r.data?.data?.let { conversationData ->
                                            ChatActivity.newInstance(
                                                this, conversationData.uid.toString(), userId
                                            )
                                        }
                                    }
                                })
                        }
                    }
                }
            }
        })
        // Given the size check below, indices 0 to 2 always exist. For example, a list of 5 shows
        // the first three supporters and ignores the rest, while a list of 2 hides the whole
        // block.
        userProfileViewModel.topSponsored.observe(this, Observer { result ->
            if (isResponseValid(result)) {
                Log.d("islam", "observe topSponsored :${result.data?.data?.size} ")
                // The top supporters block is shown only with at least three supporters
                if ((result.data?.data?.size ?: 0) >= 3) {
                    binding.mostSupporters.visibility = View.VISIBLE
                    binding.topRank.visibility = View.VISIBLE
                    // Tapping a supporter's picture opens that supporter's profile through
                    // SocketEventsHelper.openProfile.
                    result.data?.data?.get(0)?.let { user ->
                        binding.firstUser.text = "${user.name}\nID:${user.uid}"
                        binding.shapeableImageFirst.visibility = View.VISIBLE
                        binding.shapeableImageFirstSVGA.visibility = View.VISIBLE
                        binding.shapeableImageFirst.loadImage(user.current_profile_image_url)
                        binding.shapeableImageFirst.setOnClickListener {
                            SocketEventsHelper.openProfile(this, user.id)
                        }
                    }
                    result.data?.data?.get(1)?.let { user ->
                        binding.secondUser.text = "${user.name}\nID:${user.uid}"
                        binding.shapeableImageSecond.visibility = View.VISIBLE
                        binding.shapeableImageSecondSVGA.visibility = View.VISIBLE
                        binding.shapeableImageSecond.loadImage(user.current_profile_image_url)
                        binding.shapeableImageSecond.setOnClickListener {
                            SocketEventsHelper.openProfile(this, user.id)
                        }
                    }
                    result.data?.data?.get(2)?.let { user ->
                        binding.thirdUser.text = "${user.name}\nID:${user.uid}"
                        binding.shapeableImageThird.visibility = View.VISIBLE
                        binding.shapeableImageThirdSVGA.visibility = View.VISIBLE
                        binding.shapeableImageThird.loadImage(user.current_profile_image_url)
                        binding.shapeableImageThird.setOnClickListener {
                            SocketEventsHelper.openProfile(this, user.id)
                        }
                    }
                } else {
                    binding.mostSupporters.visibility = View.GONE
                    binding.topRank.visibility = View.GONE
                }
            }
        })
        // The following count shows the friends field. Each count falls back to "0" when the stats
        // or the field are missing.
        userProfileViewModel.userStatesLiveData.observe(this, Observer { result ->
            if (isResponseValid(result)) {
                val data = result.data?.data
                binding.following.set(data?.friends?.prettyCount() ?: "0")
                binding.followers.set("${data?.followers?.prettyCount() ?: "0"} ")

            }
        })

        // A valid reply with no group item shows the no-family text and hides familyLinear. An
        // invalid reply shows the same text but leaves the family views as they were.
        familyViewModel.groupLiveData.observe(this, Observer { result ->
            if (isResponseValid(result)) {
                val familyData = result.data?.groupItem
                if (familyData == null) {
                    binding.isNoFamily.visibility = View.VISIBLE
                    binding.familyLinear.visibility = View.GONE
                    binding.isNoFamily.setText("there is no family")
                } else {
                    binding.isNoFamily.visibility = View.GONE
                    binding.familyLinearComponent.visibility = View.VISIBLE
                    binding.familyLinear.visibility = View.VISIBLE
                }
                binding.familyImage.loadImage(familyData?.imagePath)
                // The frame and badge backgrounds follow the family level order 1 to 5; any other
                // or missing order leaves the current backgrounds in place.
                val frame = selectFrame(familyData?.level?.order)
                if (frame != null) {binding.familyFrame.background = AppCompatResources.getDrawable(
                    this, frame
                )}
                binding.familyText.text = familyData?.name
                binding.familyBadge.text = familyData?.code.toString()
                binding.familyBadge.visibility = View.VISIBLE
                familyData?.level?.let { setFamilyLevel(it) }

            } else {
                binding.isNoFamily.visibility = View.VISIBLE
                binding.isNoFamily.setText("there is no family")
            }
        })
        // Couple section, shown only when the reply carries partner data. Its tap target opens
        // another profile screen for the partner's id through newInstance.
        userProfileViewModel.myCpdata.observe(this, Observer {
            if (isResponseValid(it))
                if (it.data?.data != null) {
                    val data = it.data ?: return@Observer
                    binding.cpTopRelation.visibility = View.VISIBLE
                    if (data.data != null) {
                        binding.cpLove.playFromAsset("cp_room_heart.svga")
                    }
                    binding.copyUserIdCP.visibility = View.VISIBLE
                    binding.userProfileCp.loadImage(data.data?.currentProfileImageUrl)

                    binding.copyUserIdCP.setOnClickListener { binding.userIdCP.text.toString().copyToClipboard(it.context) }


                    binding.openUserCpProfile.setOnClickListener { data.data?.id?.let { it1 -> newInstance(it.context, it1) } }
                    binding.userNameCP.set(data.data?.name)
                    binding.userIdCP.set(data.data?.uid)
                    binding.svgaFrameCp.visibility = View.VISIBLE
                    binding.userNameCP.visibility = View.VISIBLE
                    binding.userGenderCP.visibility = View.VISIBLE
                    data.data?.frame?.gifPath?.let {
                        binding.svgaFrameCp.playSVGA(it)
                    }
                    // Gender is matched ignoring case; a value that is neither male nor female
                    // leaves the icon from the layout.
                    if (data.data?.gender.equals("male", true))
                        binding.userGenderCP.setImageResource(R.drawable.live_fill_male_on)
                    else if (data.data?.gender.equals("female", true))
                        binding.userGenderCP.setImageResource(R.drawable.live_fill_female_on)

                }

        })

        // A null relation card hides the relation section and the couple card; otherwise
        // showCardRelation decides from the card's contents.
        userProfileViewModel.getAllRelationCard.observe(this){
            if(it!=null)
                showCardRelation(it)
            else{
                hideCardRelation()
            }

        }
        // Only a non-empty list shows the relation list; an empty one leaves the visibility as it
        // was.
        userProfileViewModel.relationCards.observe(this, Observer {
            if (it.isNotEmpty()) {
                binding.relationLinear.visibility = View.VISIBLE
                binding.relationsRecycler.visibility = View.VISIBLE
                showThreeCard(it)
            }
        })
        // The entry list shows only for a non-empty decoration list and is hidden otherwise. This
        // observer does not go through isResponseValid.
        userProfileViewModel.decorationLivedata.observe(this, Observer {
            if (it.data?.data?.isNullOrEmpty() == false) {
                binding.entryLinear.visibility = View.VISIBLE
                binding.entryRecycler.visibility = View.VISIBLE
                decorationsAdapter.setList(it.data?.data)
            } else {
                binding.entryLinear.visibility = View.GONE
                binding.entryRecycler.visibility = View.GONE
            }
        })
        // On a valid reply the gift wall list is replaced by whatever the reply holds, null
        // included.
        familyViewModel.decorationLivedata.observe(this, Observer {
            if (isResponseValid(it))
                giftWallAdapter.setList(it.data?.data)

        })
        // Medal results here are only logged; the medals shown on screen come from
        // allUserLiveData.
        userProfileViewModel.userMedalsLiveData.observe(this, Observer {
            if (isResponseValid(it)) {
                Log.d("islam", "userMedalsLiveData  : $it ")
            }
        })
    }

    /**
     * Maps level order 1 to 5 to the matching badge background. For example, order 3 gives
     * familylevel3, and order 0 or 6 changes nothing.
     */
    private fun setFamilyLevel(level: Level) {
        when (level.order) {
            1 -> binding.familyBadge.background = getDrawable(R.drawable.familylevel1)
            2 -> binding.familyBadge.background = getDrawable(R.drawable.familylevel2)
            3 -> binding.familyBadge.background = getDrawable(R.drawable.familylevel3)
            4 -> binding.familyBadge.background = getDrawable(R.drawable.familylevel4)
            5 -> binding.familyBadge.background = getDrawable(R.drawable.familylevel5)
        }
    }

    /**
     * Returns the avatar frame for orders 1 to 5 and null for anything else, null included, so the
     * caller skips setting a background.
     */
    private fun selectFrame(order: Int?): Int? = when (order) {
        1 -> R.drawable.family_level_avatar_frame_1
        2 -> R.drawable.family_level_avatar_frame_2
        3 -> R.drawable.family_level_avatar_frame_3
        4 -> R.drawable.family_level_avatar_frame_4
        5 -> R.drawable.family_level_avatar_frame_5
        else -> null
    }

    /**
     * Hides both the relation section and the couple card; used when no relation card exists.
     */
    private fun hideCardRelation() {
        binding.relationLinear.visibility = View.GONE
        binding.cpNewRelation.visibility = View.GONE
    }

    /**
     * The relation section shows only when a couple relation exists. The second user's card,
     * picture and copy button show only when the peer has a profile image URL.
     */
    private fun showCardRelation(data: RelationData) {
        if (data.cpRelation == null) {
            binding.cpNewRelation.visibility = View.GONE
            binding.relationLinear.visibility = View.GONE
        } else {
            binding.relationLinear.visibility = View.VISIBLE
            binding.cpNewRelation.visibility = View.VISIBLE
        }
        binding.cardRelationTwo.visibility =if(data.peer?.current_profile_image_url.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.user2ProfileRelation.visibility = if(data.peer?.current_profile_image_url.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.copyUser2IdRelation.visibility = if(data.peer?.current_profile_image_url.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.user2ProfileRelation.loadImage(data.peer?.current_profile_image_url)
        // These animations come from bundled assets, not from the server data.
        binding.svgaFrameRelationUser2.visibility = View.VISIBLE
        binding.svgaFrameRelationUser2.playFromAsset("heartbreaking.svga")
        binding.svgaFrameRelation.visibility = View.VISIBLE
        binding.svgaFrameRelation.playFromAsset("heartbreaking.svga")
        binding.svgaHeart.playFromAsset("profile_center_cp.svga")
        binding.svgaFrameRelationUser2.visibility = View.VISIBLE
        binding.svgaHeart.visibility = View.VISIBLE
        binding.svgaFrameRelationUser2.playFromAsset("profile_center_cp.svga")
        binding.user2NameRlation.text = data.peer?.name.toString()
        binding.userIdRelation.set(data.peer?.uid)
        binding.copyUser2IdRelation.setOnClickListener {
            binding.userIdRelation.text.toString().copyToClipboard(it.context)
        }
        // Opening the peer's profile goes through SocketEventsHelper.openProfile and is skipped
        // when the peer has no id.
        binding.user2ProfileRelation.setOnClickListener {
            val id = data.peer?.id
            if (id != null) {
                SocketEventsHelper.openProfile(this, id)
            }
        }
        binding.userProfileRelation.setOnClickListener {
            data.peer?.id?.let { it1 ->
                newInstance(
                    this, it1
                )
            }
        }
    }
}
