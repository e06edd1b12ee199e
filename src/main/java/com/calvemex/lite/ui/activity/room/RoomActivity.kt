/*
 * Runs the voice room screen. It draws room info, chairs, chat, gifts, banners and in-room games
 * from the LiveData objects in RoomService's companion, and it reacts to local broadcasts sent
 * from elsewhere in the app. onCreate inflates the binding and prepares the gift strip and the
 * chat scroller. onStart posts most of the setup to the root view, where it registers receivers
 * and observers; onStop removes the shared observers, so every start attaches them again. Each
 * room update goes through setupRoomInfo into displayDefaultChairs, which picks a chairs fragment
 * for the room type and, for game types, switches the embedded game and calls setUpSudGameRoom.
 */
package com.calvemex.lite.ui.activity.room

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dorrovik.voicechat.ui.activity.room.more.FragmentRoomMoreAdmin
import com.dorrovik.voicechat.ui.activity.room.more.FragmentRoomMoreUser
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.google.android.material.imageview.ShapeableImageView
import com.calvemex.lite.BUMPER
import com.calvemex.lite.DOMINOES
import com.calvemex.lite.LUDO
import com.calvemex.lite.R
import com.calvemex.lite.ROOM_TYPE
import com.calvemex.lite.UNO
import com.calvemex.lite.base.BaseActivity
import com.calvemex.lite.databinding.ActivityRoomBinding
import com.calvemex.lite.databinding.LayoutEnteringBannerBinding
import com.calvemex.lite.databinding.PopupGamePriceBinding
import com.calvemex.lite.helper.AutoViewPagerScroller
import com.calvemex.lite.helper.ErrorTypes
import com.calvemex.lite.helper.SharedHelper
import com.calvemex.lite.helper.SocketEventsHelper
import com.calvemex.lite.helper.cancelLoading
import com.calvemex.lite.helper.loadImage
import com.calvemex.lite.helper.loadProfile
import com.calvemex.lite.helper.logD
import com.calvemex.lite.helper.logE
import com.calvemex.lite.helper.margin
import com.calvemex.lite.helper.playFromAsset
import com.calvemex.lite.helper.playSVGA
import com.calvemex.lite.helper.set
import com.calvemex.lite.helper.showLoading
import com.calvemex.lite.helper.showMessageDialog
import com.calvemex.lite.network.api.ApiStatus
import com.calvemex.lite.network.data.DecorationsResponse
import com.calvemex.lite.network.data.EnteringEffect
import com.calvemex.lite.network.data.Room
import com.calvemex.lite.network.data.User
import com.calvemex.lite.services.AgoraPlayerServices
import com.calvemex.lite.services.RoomService.Companion.chairsLiveData
import com.calvemex.lite.services.RoomService.Companion.currentRoomLiveData
import com.calvemex.lite.services.RoomService.Companion.discoModeLiveData
import com.calvemex.lite.services.RoomService.Companion.initFixedMessage
import com.calvemex.lite.services.RoomService.Companion.usersLiveData
import com.calvemex.lite.ui.activity.BugReportActivity
import com.calvemex.lite.ui.activity.home.UserProfileViewModel
import com.calvemex.lite.ui.activity.music.MusicPickerActivity
import com.calvemex.lite.ui.activity.room.bannergames.GameBannerHelper
import com.calvemex.lite.ui.activity.room.charge_gift.ChargeGiftBottomSheet
import com.calvemex.lite.ui.activity.room.chat.ChatInRoomFragment
import com.calvemex.lite.ui.activity.room.gifts.FragmentSendGifts
import com.calvemex.lite.ui.activity.room.hearts.FragmentHeartsAnimation
import com.calvemex.lite.ui.activity.room.lucky.LuckyGameBanner
import com.calvemex.lite.ui.activity.room.lucky.LuckyGameDialog
import com.calvemex.lite.ui.activity.room.more.FragmentRoomMore
import com.calvemex.lite.ui.activity.room.pk_settings.PKGameBottomSheet
import com.calvemex.lite.ui.activity.room.room_members_bottom_sheet.BottomSheetFragmentUsersInRoom
import com.calvemex.lite.ui.activity.room.sos_game.FragmentAcceptSosGame
import com.calvemex.lite.ui.activity.room.sos_game.FragmentSosPlayer
import com.calvemex.lite.ui.activity.room.sos_game.FragmentStartSosGame
import com.calvemex.lite.ui.activity.room.sud_game.QuickStartGameViewModel
import com.calvemex.lite.ui.activity.room.tweetbanner.TweetBannerHelper
import com.calvemex.lite.ui.activity.room_settings.RoomSettingsActivity
import com.calvemex.lite.ui.activity.room_settings.RoomSettingsViewModel
import com.calvemex.lite.ui.activity.roomtype.RoomTypeBottomSheet
import com.calvemex.lite.ui.activity.web_view.BottomSheetBackgroundedWebView
import com.calvemex.lite.ui.adapter.RoomAnimatorGifAdapter
import com.calvemex.lite.ui.adapter.RoomChatAdapter
import com.calvemex.lite.ui.adapter.SliderAdapter
import com.calvemex.lite.ui.dialog.RoomTypeDialog
import com.calvemex.lite.ui.fragment.chairs.FragmentChairs1
import com.calvemex.lite.ui.fragment.chairs.FragmentChairs10
import com.calvemex.lite.ui.fragment.chairs.FragmentChairs11
import com.calvemex.lite.ui.fragment.chairs.FragmentChairs12
import com.calvemex.lite.ui.fragment.chairs.FragmentChairs13
import com.calvemex.lite.ui.fragment.chairs.FragmentChairs14
import com.calvemex.lite.ui.fragment.chairs.FragmentChairs15
import com.calvemex.lite.ui.fragment.chairs.FragmentChairs2
import com.calvemex.lite.ui.fragment.chairs.FragmentChairs3
import com.calvemex.lite.ui.fragment.chairs.FragmentChairs4
import com.calvemex.lite.ui.fragment.chairs.FragmentChairs5
import com.calvemex.lite.ui.fragment.chairs.FragmentChairs6
import com.calvemex.lite.ui.fragment.chairs.FragmentChairs7
import com.calvemex.lite.ui.fragment.chairs.FragmentChairs8
import com.calvemex.lite.ui.fragment.chairs.FragmentChairs9
import com.calvemex.lite.ui.fragment.chairs.FragmentChairsGames
import com.calvemex.lite.ui.fragment.emotion.GifIBottomFragment
import com.calvemex.lite.ui.fragment.game.ALLGamesInRoomFragment
import com.calvemex.lite.ui.fragment.home.GamesViewModel
import com.calvemex.lite.ui.fragment.room_contributers.ChairContributersBottomSheet
import com.calvemex.lite.ui.fragment.svga_player_fragment.SVGAPlayerFragment
import com.calvemex.lite.ui.fragment.user_in_room.UserInRoomFragment
import com.calvemex.lite.utils.WrapContentLinearLayoutManager

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.koin.android.ext.android.inject

import tech.sud.mgp.SudMGPWrapper.model.GameConfigModel

/**
 * These are values of the ACTION_TYPE extra on ROOM_BROADCAST_RECEIVER broadcasts;
 * setupOpenPorfileListener matches the same strings as literals.
 */
const val ACTION_OPEN_PROFILE = "ACTION_OPEN_PROFILE"
const val ACTION_OPEN_CHAIR_KARIZMA = "ACTION_OPEN_CHAIR_KARIZMA"

/**
 * SVGA_PLAYER_ACTION and ROOM_BROADCAST_RECEIVER are the intent filter actions used by
 * setupSVGAPlayer and setupOpenPorfileListener, and SVGA_LINK is the extra that carries the
 * animation link. Both receivers spell these values out as literals, so renaming a constant does
 * not change what they listen for.
 */
const val SVGA_PLAYER_ACTION = "SVGA_PLAYER_ACTION"
const val SVGA_LINK = "SVGA_LINK"
const val ROOM_BROADCAST_RECEIVER = "ROOM_BROADCAST_RECEIVER"
private const val TAG = "RoomActivity"

/**
 * The activity implements the chat, more-menu and user-in-room callback interfaces itself. The
 * fragments it opens pass `this` as their listener and call back into methods such as openProfile,
 * onOpenChat, onDicePlay and mention.
 */
class RoomActivity : BaseActivity(), RoomChatAdapter.UserChatInteraction,
    FragmentRoomMoreUser.OnMoreItemClickedUser, FragmentRoomMoreAdmin.OnMoreItemClicked,
    FragmentRoomMore.OnMoreItemClicked, UserInRoomFragment.UserInRoomActions {
    /**
     * Created on first use. onDestroy calls stopWebView, which creates the helper at that point if
     * the overlay was never opened.
     */
    private val overlayWebViewHelper by lazy {
        OverlayWebViewHelper(this)
    }


    private val viewModelGame: GamesViewModel by inject()
    /**
     * Constructed directly, so this view model lives exactly as long as this activity instance.
     * onResume starts its game and onDestroy pauses it.
     */
    private val gameViewModel = QuickStartGameViewModel()
    /**
     * The auth token without its scheme prefix, for example "Bearer abc123" becomes "abc123". It
     * is computed once, when the activity is constructed, and passed to switchGame.
     */
    val bareToken = userToken.replace("Bearer ", "")
    /**
     * This is the same config object the game view model holds, so gameConfigrationView and
     * hideJoinBtnWhenNoEnoughDiamonds change the game's UI flags through this reference.
     */
    val gameConfig: GameConfigModel = gameViewModel.gameConfigModel
    private val viewModel: RoomSettingsViewModel by inject()
    private val accountViewModel: UserProfileViewModel by inject()
    /**
     * The binding is nullable because onDestroy sets it to null. That is why every view access in
     * the class goes through ?. or returns early.
     */
    var binding: ActivityRoomBinding? = null
    private val roomAnimatorGifAdapter = RoomAnimatorGifAdapter()
    /**
     * Bound to the looper of the thread that constructs the activity. giftRunnable is posted on
     * it, so gift rows are removed on that thread.
     */
    private val giftHandler = Looper.myLooper()?.let { Handler(it) }
    var count = 0
    /**
     * Drops the oldest gift row. The call to displayNewGift without arguments adds nothing,
     * because its sender, receiver and decoration all default to null.
     */
    private val giftRunnable = Runnable {
        roomAnimatorGifAdapter.removeAt(0)

        displayNewGift()

    }

    /**
     * A row is added only when sender, receiver and decoration are all present. Each added row
     * posts one removal of the head 2000 ms later, so rows leave in arrival order. For example,
     * gifts arriving at 0 s, 0.5 s and 1 s leave at 2 s, 2.5 s and 3 s.
     */
    private fun displayNewGift(
        senderUser: User? = null,
        receiverUser: User? = null,
        decoration: String? = null,
        counter: Int = 1
    ) {
        if (senderUser != null && receiverUser != null && decoration != null
        ) {
            roomAnimatorGifAdapter.add(senderUser, receiverUser, decoration, counter)
            // The strip scrolls to the newly added row at the bottom, the last index.
            binding?.recyclerGifts?.smoothScrollToPosition(roomAnimatorGifAdapter.itemCount - 1)

            giftHandler?.postDelayed(giftRunnable, 2000)
        }


    }


    /**
     * Created in setupSVGAPlayer on every start and cleared in onLowMemory and onDestroy. Every
     * call on it goes through ?., so effects are skipped silently while it is null.
     */
    private var svgaPlayer: SVGAPlayerFragment? = null
    /**
     * A FIFO queue of users whose entering banner is still to be shown. playEnteringBanner appends
     * to it and takes from index 0.
     */
    private val enteringBannersList = ArrayList<User>()
    /**
     * Each receiver field pairs with a setup method that unregisters the previous instance before
     * creating and registering a new one. Because onStart can run many times, this keeps the old
     * object from staying registered beside the new one.
     */
    private var musicBroadCastReceiver: BroadcastReceiver? = null
    private var broadcastReceiver: BroadcastReceiver? = null
    private var luckyGameDataReceiver: BroadcastReceiver? = null
    private var svgaReceiver: BroadcastReceiver? = null
    private var userEntersEffectsBroadCastReceiver: BroadcastReceiver? = null
    private var notificationMessageBroadCastReceiver: BroadcastReceiver? = null
    private var luckyGameReceiver: BroadcastReceiver? = null

    /**
     * Assigned in onCreate. scrollChatToEnd reads it, so that method must not run before onCreate
     * has finished.
     */
    private lateinit var linearSmoothScroller: LinearSmoothScroller

    /**
     * These four overrides give BaseActivity banner helpers built on this layout's banner views.
     * If binding is already null, a null helper is passed.
     */
    override fun setGiftBannerHelper() {
        setGiftBannerHelper(binding?.bannerGift?.let {
            GiftBannerHelper(
                it,
                lifecycleScope
            )
        })
    }

    override fun setTweetBanner() {
        setTweetBannerHelper(binding?.bannerTweet?.let {
            TweetBannerHelper(
                it
            )
        })
    }

    override fun setGameBanner() {
        setGameBannerHelper(binding?.bannerGame?.let {
            GameBannerHelper(
                it,
                lifecycleScope
            )
        })
    }

    override fun setLuckyGameBanner() {
        setLuckyGameBanner(binding?.bannerLuckyGame?.let {
            LuckyGameBanner(
                it
            )
        })
    }

    private var messageBroadcastReceiver: BroadcastReceiver? = null
    private var chatAdapter: RoomChatAdapter? = null

    /**
     * Holds the latest non-null room from currentRoomLiveData. The exit, ranking and games buttons
     * read it, so they act on the last known room even after the LiveData holds null.
     */
    var room: Room? = null

    /**
     * Re-creates the music receiver. Unregistering a receiver that is null or not registered
     * throws, which is expected on the first call and is caught. An ACTION_STOP_MUSIC broadcast
     * hides the floating music button; updateMusic shows it again on the next resume if a track is
     * current.
     */
    private fun initialReceiver() {
        try {
            unregisterReceiver(musicBroadCastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        musicBroadCastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.getStringExtra("ACTION_TYPE")) {
                    "ACTION_STOP_MUSIC" -> {
                        binding?.ivMusicPlayer?.visibility = View.GONE
                    }

                }
            }
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside the app. The other
        // receivers in this class register the same way.
        ContextCompat.registerReceiver(
            this,
            musicBroadCastReceiver,
            IntentFilter("MUSIC_RECEIVER"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }
    /**
     * On any LUCKY_GAME_START broadcast, starts the lucky bag asset, then at once stops it, clears
     * the player and hides the lucky game view.
     */
    private fun initLuckyGameReceiver() {
        try {
            unregisterReceiver(luckyGameReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        luckyGameReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                binding?.luckyGame?.playFromAsset("open_lucky_bag_bg.svga")
                binding?.luckyGame?.stopAnimation()
                binding?.luckyGame?.clear()
                binding?.luckyGame?.clearAnimation()
                binding?.luckyGame?.visibility = View.GONE
            }
        }
        ContextCompat.registerReceiver(
            this,
            luckyGameReceiver,
            IntentFilter("LUCKY_GAME_START"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }
    /**
     * modelLucky is the raw data extra of the last LUCKY_GAME_START_DATA broadcast and stays null
     * until one arrives. selectGameOne is flipped on each tap of the games button and passed to
     * the more-menu fragments.
     */
    var modelLucky:String? = null
    var selectGameOne:Boolean = false

    /**
     * Only stores the payload string. The dialog is built from it later, when the lucky game view
     * is tapped.
     */
    private fun initLuckyGameDataReceiver() {
        try {
            unregisterReceiver(luckyGameDataReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        luckyGameDataReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                Log.d("RoomDebug", "onReceiveLucky game: ${intent?.getStringExtra("data")} ")
                modelLucky = intent?.getStringExtra("data")


            }
        }
        ContextCompat.registerReceiver(
            this,
            luckyGameDataReceiver,
            IntentFilter("LUCKY_GAME_START_DATA"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }



    /**
     * Shows the unread-message marker on any NOTIFICATION_MESSAGE broadcast. The tvMessages click
     * in setupOnClickListener hides it again.
     */
    private fun notificationMessage() {
        try {
            unregisterReceiver(notificationMessageBroadCastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        notificationMessageBroadCastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                        binding?.notifyMessage?.visibility = View.VISIBLE

            }
        }
        ContextCompat.registerReceiver(
            this,
            notificationMessageBroadCastReceiver,
            IntentFilter("NOTIFICATION_MESSAGE"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    @SuppressLint("StringFormatInvalid")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomBinding.inflate(layoutInflater)
        setContentView(binding?.root)


        try {
            // If the launching intent asks for "show-effects", the user's own entering effect and
            // decoration are fetched and played as the room opens.
            val showEffectsIntent =
                intent.getBooleanExtra("show-effects", false)
            if (showEffectsIntent) {
                startUserEffects()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setupRecyclerGifts()
        // SNAP_TO_START lines the target row up with the top of the list. calculateSpeedPerPixel
        // returns milliseconds per pixel, so 600 / densityDpi is 1.25 ms per pixel at 480 dpi, and
        // a 400 px scroll takes about 500 ms.
        linearSmoothScroller =
            object : LinearSmoothScroller(binding?.recyclerViewChat?.context) {
                override fun getVerticalSnapPreference(): Int = SNAP_TO_START

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return 600f / displayMetrics.densityDpi
                }
            }
        // Both calls run once per activity creation, not on every start. handleFixedMessage passes
        // the application context to initFixedMessage, and hideLuckyGameBox keeps its observer
        // until the activity is destroyed.
        handleFixedMessage()
        hideLuckyGameBox()

    }

    private fun handleFixedMessage() {
        initFixedMessage(applicationContext)
    }

    /**
     * Each new game view replaces the previous one in the container, and a null view just empties
     * it. The price popup is wired on every new view. Each room update calls this again, so the
     * earlier observer goes first.
     */
    fun setUpSudGameRoom() {
        gameViewModel.gameViewLiveData.removeObservers(this)
        gameViewModel.gameViewLiveData.observe(this) { view ->
            if (view == null) {
                binding?.gameContainers?.removeAllViews()
            } else {
                binding?.gameContainers?.removeAllViews()

                binding?.gameContainers?.addView(
                    view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The job is tied to lifecycleScope, so it is cancelled if the activity is
                // destroyed within the 8000 ms. After the delay it shows the price controller and,
                // for the owner, wires the price popup. A new game view arriving meanwhile starts
                // another such job.
                lifecycleScope.launch(Dispatchers.Main){
                    delay(8000)
                    binding?.gamePriceController?.isVisible = true
                    showPopUpPriceGame()
                }
            }
        }
        // Hides the SVGA effect layer while a game view is shown. hideNot, called by the non-game
        // chair layouts, brings it back.
        svgaPlayer?.hideSvga(false)
        binding?.frameContainerSvga?.visibility = View.GONE
        binding?.svgaPlayerNow?.visibility = View.GONE
        // Order matters here. gameConfigrationView sets game_players.hide to true, and
        // hideJoinBtnWhenNoEnoughDiamonds then overwrites that flag with the diamond comparison
        // whenever the room has a game price.
        gameConfigrationView()
        // Sets a 490f margin slot on the chat list through the margin helper. Every non-game chair
        // layout in displayDefaultChairs, except type1_2, puts that same slot back to 0f.
        binding?.recyclerViewChat?.margin(null, 490f, null, null)
        hideJoinBtnWhenNoEnoughDiamonds()
    }

    /**
     * Hides the join, ready, game-players and lobby-players controls when the wallet cannot cover
     * the room's game price. Equal counts as not enough: with 1000 diamonds and a price of 1000
     * they are hidden, and with 1001 they are shown. Without a price nothing changes.
     */
    fun hideJoinBtnWhenNoEnoughDiamonds() {
        if (currentRoomLiveData.value?.game_price != null) {
            gameConfig.ui.join_btn.hide =
                SharedHelper.getUser(this).wallet?.diamond!! <= currentRoomLiveData.value?.game_price!!
            gameConfig.ui.ready_btn.hide =
                SharedHelper.getUser(this).wallet?.diamond!! <= currentRoomLiveData.value?.game_price!!
            gameConfig.ui.game_players.hide =
                SharedHelper.getUser(this).wallet?.diamond!! <= currentRoomLiveData.value?.game_price!!
            gameConfig.ui.lobby_players.hide =
                SharedHelper.getUser(this).wallet?.diamond!! <= currentRoomLiveData.value?.game_price!!
        }
    }

    /**
     * Sets fixed flags on the shared game config to hide the ping, version, in-game players and
     * MVP elements.
     */
    fun gameConfigrationView() {
        gameConfig.ui.ping.hide = true
        gameConfig.ui.version.hide = true
        gameConfig.ui.game_players.hide = true
        gameConfig.ui.game_mvp.hide = true

    }

    /**
     * Predictive item animations are turned off for the gift strip, which gains a row at the
     * bottom and loses one at the top every couple of seconds.
     */
    private fun setupRecyclerGifts() {
        binding?.apply {
            recyclerGifts.layoutManager = object : LinearLayoutManager(this@RoomActivity) {
                override fun supportsPredictiveItemAnimations(): Boolean = false
            }
            recyclerGifts.adapter = roomAnimatorGifAdapter
        }
    }

    /**
     * The room counts as open only when the room value is set and both the chair list and the user
     * list are non-empty. Otherwise, while the activity is resumed, the method waits 2000 ms and
     * checks again. If the room is still not open and has no uid, it shows an error and finishes;
     * if it has a uid, it rejoins over the socket after 400 ms and recurses. Each retry round
     * therefore takes about 2400 ms.
     */
    private fun checkRoomStatus() {
        val roomOpened = (currentRoomLiveData?.value != null &&
                chairsLiveData?.value != null && (chairsLiveData?.value?.size ?: 0) > 0
                && usersLiveData?.value != null && (usersLiveData?.value?.size ?: 0) > 0)
        if (roomOpened) return
        // wait 2 seconds and check again
        // if room is not opened then join room again
        lifecycleScope.launchWhenResumed {
            // delay 2 second
            delay(2000)
            // check again if room is opened
            val roomOpened = (currentRoomLiveData?.value != null &&
                    chairsLiveData?.value != null && (chairsLiveData?.value?.size ?: 0) > 0
                    && usersLiveData?.value != null && (usersLiveData?.value?.size ?: 0) > 0)
            if (roomOpened) {
                // cancel loading
                this@RoomActivity.cancelLoading()
                return@launchWhenResumed
            }
            // if no uid then it means this room has quit
            if (currentRoomLiveData?.value?.uid.isNullOrEmpty()) {
                this@RoomActivity.displayServerMessageError(true, "try again")
                this@RoomActivity.finish()
                return@launchWhenResumed
            } else {
                logD("leaving room", "RoomActivity", "leave current room")
            }
            currentRoomLiveData?.value?.uid?.let {
                delay(400)
                SocketEventsHelper.joinRoom(this@RoomActivity, it)
                // check again
                checkRoomStatus()
            }

        }

    }

    /**
     * Loads the room theme image with fit-center scaling and shows the default placeholder if
     * loading fails.
     */
    private fun loadBackGround(url: String?) {
        binding?.ivRoomBk?.let {
            Glide.with(it).load(url)
                .fitCenter()
                .error(R.drawable.defualt_place_holder)
                .into(it)
        }
    }


    /**
     * The background loads at once, while the rest runs in a post on the root view, after the
     * current layout pass. One reason is that the hearts fragment reads frameHear's x and y. Each
     * step has its own try, so a failing step does not keep the steps after it from running.
     */
    override fun onStart() {
        super.onStart()

        binding?.apply {
            loadBackGround(currentRoomLiveData?.value?.theme?.imagePath)
            root.post {
                try {
                    initLuckyGameDataReceiver()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    initLuckyGameReceiver()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    setupRoomInfo()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    notificationMessage()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    setupParticipants()
                } catch (e: Exception) {
                    e.printStackTrace()

                }
                try {
                    setupSVGAPlayer()
                } catch (e: Exception) {
                    e.printStackTrace()

                }
                try {

                    startListenForDisco()
                } catch (e: Exception) {
                    e.printStackTrace()

                }
                try {
                    setupEnteringEffects()
                } catch (e: Exception) {
                    e.printStackTrace()

                }
                try {
                    setupOnClickListener()
                } catch (e: Exception) {
                    e.printStackTrace()

                }
                try {
                    setupChairsListener()
                } catch (e: Exception) {
                    e.printStackTrace()

                }
                try {
                    setupViewPager()
                } catch (e: Exception) {
                    e.printStackTrace()

                }
                try {
                    setupOpenPorfileListener()
                } catch (e: Exception) {
                    e.printStackTrace()

                }
                try {
                    setupSosGamePlayer()
                } catch (e: Exception) {
                    e.printStackTrace()

                }
                try {

                    initialReceiver()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Constructed on every start with this activity; only its constructor is used here.
            ChairsOPKHelper(this@RoomActivity)
        }


    }

    /**
     * Back does not leave the room. It toggles the exit panel, whose buttons finish the activity,
     * with or without sending a leave event.
     */
    override fun onBackPressed() {
        binding?.exitRoom?.let {
            it.visibility =
                if (binding?.exitRoom?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }


    /**
     * onResume runs after onCreate, so linearSmoothScroller is already set when scrollChatToEnd
     * uses it here. Music visibility is refreshed on every return, because a stop broadcast may
     * have hidden the button.
     */
    override fun onResume() {
        super.onResume()
        gameViewModel.sudFSTAPPDecorator.startMG()
        scrollChatToEnd()
        updateMusic()


    }

  /**
   * Shows the SVGA effect layer again. Non-game chair layouts call this to undo the hiding done in
   * setUpSudGameRoom.
   */
  fun hideNot() {
        svgaPlayer?.hideSvga(true)
        binding?.frameContainerSvga?.visibility = View.VISIBLE
        binding?.svgaPlayerNow?.visibility = View.VISIBLE
    }

        /**
         * Hides the lucky game view whenever the dialog's shared flag becomes true. Values of
         * false or null leave it as it is.
         */
        fun hideLuckyGameBox() {
      LuckyGameDialog.dataChangedLiveData.observe(this) {
          if (it == true) {
              binding?.luckyGame?.visibility = View.GONE
          }
      }
    }

    /**
     * Removes the observers that the onStart setup steps add to the shared LiveData. Observers are
     * therefore attached only between start and stop, and they are re-added on the next start.
     */
    override fun onStop() {
        super.onStop()
        currentRoomLiveData?.removeObservers(this)
        usersLiveData?.removeObservers(this)
        discoModeLiveData?.removeObservers(this)
        viewModel.bannersLivedata.removeObservers(this)
        chairsLiveData?.removeObservers(this)
    }

    /**
     * The button is visible only while a track id is current. The animated WebP drawable is
     * rebuilt from assets on every call, so its animation restarts on each resume.
     */
    private fun updateMusic() {
        binding?.ivMusicPlayer?.let { ivMusicPlayer ->
            ivMusicPlayer.visibility =
                if (AgoraPlayerServices.currentMusicId != null) View.VISIBLE else View.GONE
            val gifFile = "music_playing_webg.webp"
            // Load the animated WebP from assets
            val loader = AssetStreamLoader(ivMusicPlayer.context, gifFile)

            ivMusicPlayer.setImageDrawable(
                WebPDrawable(loader)
            )
        }
    }

    /**
     * Replaces whatever is in game_container with a fresh player fragment on every start.
     */
    private fun setupSosGamePlayer() {

        try {
            supportFragmentManager.beginTransaction().replace(
                R.id.game_container,
                FragmentSosPlayer.newInstance(), ""
            ).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A USER_ENTER_EFFECT broadcast carries only a name, an avatar and an effect path. These are
     * wrapped in a minimal User and queued through playEnteringBanner.
     */
    private fun setupEnteringEffects() {
        try {

            unregisterReceiver(userEntersEffectsBroadCastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()

        }
        userEntersEffectsBroadCastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.apply {
                    val userName = this.getStringExtra("USER_NAME")
                    val userImage = this.getStringExtra("USER_IMAGE")
                    val path = this.getStringExtra("IMAGE_PATH")
                    playEnteringBanner(
                        User(
                            name = userName,
                            currentProfileImageUrl = userImage,
                            entering_effect = EnteringEffect(image_path = path)
                        )
                    )
                }
            }
        }
        ContextCompat.registerReceiver(
            this,
            userEntersEffectsBroadCastReceiver,
            IntentFilter("USER_ENTER_EFFECT"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Both network fetches run only while the ENTERINGEFFECT preference is not true. The observers
     * are still attached in every case, and any existing ones on this owner are removed first so
     * repeated calls do not stack them. From each response only the first item is used: the
     * effect's gifPath goes to the SVGA player, and the decoration is played as an entering
     * banner, using path when gifPath is null or empty.
     */
    private fun startUserEffects() {
        val shouldFetchEnteringEffect = SharedHelper.getBoolean(
            applicationContext,
            SharedHelper.ENTERINGEFFECT
        ) != true
        if (shouldFetchEnteringEffect) {
            accountViewModel.getUserEffects(
                userToken, userID
            )
        }

        accountViewModel.effectsLiveData.apply {
            removeObservers(this@RoomActivity)
            observe(this@RoomActivity) {
                if (it.isResponseValid()) {
                    if (it.data?.data?.isNotEmpty() == true) {
                        val path = (it.data as DecorationsResponse?)
                            ?.data?.get(0)
                        path?.apply {
                            svgaPlayer?.addsvga(gifPath)

                        }
                    }
                }
            }
        }

        if (SharedHelper.getBoolean(
                applicationContext,
                SharedHelper.ENTERINGEFFECT
            ) != true
        ) {
            accountViewModel.getUserDecorations(
                userToken,
                userID,
                "entering_effect",
                "bag",
                1
            )
        }


        accountViewModel.decorationLivedata.apply {
            removeObservers(this@RoomActivity)
            observe(this@RoomActivity) {
                if (it.isResponseValid()) {
                    if (it.data?.data?.isNotEmpty() == true) {
                        val path = (it.data as DecorationsResponse?)
                            ?.data?.get(0)
                        path?.apply {
                            playEnteringBanner(
                                user = User(
                                    name = userName,
                                    currentProfileImageUrl = userImage,

                                    entering_effect = EnteringEffect(
                                        image_path =
                                        if (this.gifPath
                                                .isNullOrEmpty()
                                        )
                                            this.path
                                        else this.gifPath
                                    )
                                )
                            )
                        }

                    }
                }
            }
        }


    }

    /**
     * A null user adds nothing and only tries to play the next queued banner. A banner starts only
     * when the layout is hidden. Users who arrive while one is showing wait in the queue, and
     * playEnteringBannerAnimation calls back here with null when it finishes, so they play one
     * after another.
     */
    private fun playEnteringBanner(
        user: User?
    ) {
        if (user != null) enteringBannersList.add(user)
        if (enteringBannersList.isEmpty()) return
        binding?.enteringBennerLayout?.apply {
            if (relativeLayoutEnteringBanner.visibility != View.VISIBLE) {
                // Places the banner one root-width to the left, off screen; for a 1080 px root
                // that is -1080. The value is kept as location so the animation can put the banner
                // back there afterwards.
                relativeLayoutEnteringBanner.translationX =
                    ((binding?.root?.width ?: 0).toFloat() * -1)
                val location = relativeLayoutEnteringBanner.translationX
                relativeLayoutEnteringBanner.visibility = View.VISIBLE
                val banner = enteringBannersList[0]
                try {
                    // remove banner from list
                    enteringBannersList.removeAt(0)
                } catch (_: Throwable) {
                }

                // Paths ending in "svga", in any letter case, play in the SVGA view; any other
                // path is loaded as an image into the image view.
                if (banner.entering_effect?.image_path?.endsWith(
                            "svga",
                            true
                        ) == true
                ) {
                    svgaEnteringBanner.playSVGA(
                        banner.entering_effect!!.image_path
                    )
                    svgaEnteringBanner.visibility = View.VISIBLE
                    ivEnteringBanner.visibility = View.GONE

                } else {
                    svgaEnteringBanner.visibility = View.GONE
                    ivEnteringBanner.visibility = View.VISIBLE
                    ivEnteringBanner.loadImage(banner.entering_effect?.image_path)
                }

                // The user's level decoration plays in a separate SVGA view, only when a gifPath
                // exists.
                banner.level?.decoration?.gifPath?.let {
                    svga.playSVGA(it)
                }


                ivUserImage.loadProfile(banner)
                tvMessage.text = banner.name
                // The launched coroutine is not tied to the activity lifecycle, so it keeps
                // running if the activity goes away during the animation.
                CoroutineScope(Dispatchers.Main).launch {
                    this@apply.playEnteringBannerAnimation(
                        location,
                        this@RoomActivity
                    )
                }
            }
        }
    }

    private fun openTopicDialog() {
        showDialog(RoomTypeDialog.newInstance())
    }


    /**
     * Sends each ROOM_BROADCAST_RECEIVER broadcast to a handler according to its ACTION_TYPE
     * extra; other values are ignored. A missing GAME_PRICE becomes "-1". Missing name, image or
     * gender extras become the text "null" through toString. A missing id for the profile or chair
     * actions becomes -1.
     */
    private fun setupOpenPorfileListener() {
        try {
            unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.getStringExtra("ACTION_TYPE")) {
                    "ACTION_ACCEPT_GAME" -> {
                        showBottomSheet(
                            FragmentAcceptSosGame.newInstance(
                                intent.getStringExtra("GAME_ID"),
                                intent.getStringExtra("USER_NAME").toString(),
                                intent.getStringExtra("USER_IMAGE").toString(),
                                intent.getStringExtra("USER_GENDER").toString(),
                                (intent.getStringExtra("GAME_PRICE") ?: "-1")
                                )
                        )
                    }

                    "ACTION_OPEN_PK" -> {
                        showBottomSheet(
                            PKGameBottomSheet
                                .newInstance()
                        )
                    }

                    "ACTION_OPEN_CHAIR_KARIZMA" -> {
                       val id= intent.getIntExtra("id",-1)

                        openChairKarizma(id)
                    }

                    "ACTION_BLOCKED" -> {
                        this@RoomActivity.finish()
                    }


                    "ACTION_OPEN_PROFILE" -> {
                        intent ?: return
                        intent.apply {

                            openProfile(getIntExtra("id", -1))
                        }
                    }

                    "ACTION_START_GAME" -> {
                        showBottomSheet(
                            FragmentStartSosGame
                                .newInstance()
                        )
                    }
                }
            }

        }
        // register the broadcast receiver
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            IntentFilter("ROOM_BROADCAST_RECEIVER"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun openChairKarizma(it: Int) {
        showBottomSheet(
            ChairContributersBottomSheet.newInstance(it)
        )
    }

    /**
     * Banner taps open the banner's URL in a bottom-sheet web view. Banners are fetched only when
     * the view model has no cached value. The dots indicator is attached after data arrives, and
     * only for valid responses.
     */
    private fun setupViewPager() {
        // set up view pager listener
        // open web page when a banner is clicked and open web page fragment/dialog with
        // banner url
        val viewPagerAdapterFunction = { title: String, url: String ->
            this.showBottomSheet(
                BottomSheetBackgroundedWebView
                    .newInstance(title, url)
            )
        }
        val adapter = SliderAdapter(viewPagerAdapterFunction)
        binding?.apply {
            viewPager2.adapter = adapter
            // Starts automatic paging of the banner pager on every start, with 1000 passed as the
            // scroller's interval argument.
            AutoViewPagerScroller(viewPager2, 1000).start()
        }
        if (viewModel.bannersLivedata.value == null) {
            viewModel.getBanner(userToken)
        }
        viewModel.bannersLivedata.apply {
            removeObservers(this@RoomActivity)
            observe(this@RoomActivity) {
                if (it.isResponseValid()) {
                    adapter.setAll(it.data?.data)
                    binding?.apply {
                        dots.setViewPager2(viewPager2)
                    }
                }
            }
        }
    }

    /**
     * chairNumber is shared by the chairs observer and the mic handlers through closure. On every
     * emission it is reset to -1 and the mic and emotion buttons are hidden. If a chair's user_id
     * matches the current user's id as text, it takes that chair's order and both buttons return.
     * For example, user 42 in the chair with order 3 gives chairNumber 3 and a mic icon that
     * reflects that chair's muted flag.
     */
    private fun setupChairsListener() {
        var chairNumber = -1
        if (chairsLiveData == null) chairsLiveData = MutableLiveData()
        chairsLiveData?.apply {
            removeObservers(this@RoomActivity)
            observe(this@RoomActivity) {
                binding?.ivMic?.visibility =
                    View.GONE
                binding?.ivEmotion?.visibility =
                    View.GONE
                chairNumber = -1

                if (!it.isNullOrEmpty()) {
                    run {
                        it.firstOrNull { it2 ->

                            (it2?.user_id == userID.toString())
                        }

                    }?.apply {
                        binding?.ivMic?.visibility =
                            View.VISIBLE
                        binding?.ivEmotion?.visibility =
                            View.VISIBLE
                        chairNumber = this.order
                        binding?.ivMic?.setImageResource(
                            if (this.muted == true)
                                R.drawable.ic_mic_close_theme_1
                            else
                                R.drawable.ic_mic_open_theme_1
                        )
                    }

                }

            }
        }
        binding?.exitRoom?.setOnClickListener {
            binding?.exitRoom?.visibility =
                View.GONE
        }
        // minumm and minimize only close the screen. The exit button also sends a leave event for
        // the last known room uid before finishing.
        binding?.minumm?.setOnClickListener {
            finish()
        }
        binding?.minimize?.setOnClickListener {
            finish()
        }
        binding?.gameCenter?.setOnClickListener {
            // A missing stored token is passed as an empty string.
            viewModelGame.loadGames(SharedHelper.getString(this,SharedHelper.TOKEN)?:"")
            ALLGamesInRoomFragment().show(supportFragmentManager, "")
        }
        binding?.exit?.setOnClickListener {
            sendLeaveRoom(room?.uid)
            finish()
        }
        binding?.share?.setOnClickListener {
        }

        binding?.report?.setOnClickListener {
            startActivity(
                Intent(
                    this@RoomActivity,
                    BugReportActivity::class.java
                )
            )
        }

        FragmentRoomMoreAdmin().muteMic = {
            // Reads the current chair number; only positive chair orders are sent.
            if (chairNumber > 0) SocketEventsHelper.muteChair(this, chairNumber)
        }
        // Tapping the mic is ignored while a toggle is in flight or while the user has no chair
        // (chairNumber -1). launchMicAction sets isTouchable back to true 3000 ms after the mute
        // event is sent.
        var isTouchable = true
        binding?.ivMic?.setOnClickListener {
            if (isTouchable && chairNumber > 0) {
                isTouchable = false
                CoroutineScope(Dispatchers.Main).launch {
                    launchMicAction(chairNumber) {
                        isTouchable = it
                    }
                }
            }
        }

        // The dialog opens only after a LUCKY_GAME_START_DATA payload has arrived.
        binding?.luckyGame?.setOnClickListener {
        if (modelLucky!= null){
            showDialog(LuckyGameDialog.newInstance(modelLucky!!))
        }

        }
      // Opening the overlay hides its own trigger button; closeWebVIew shows the button again and
      // stops the web view.
      binding?.openOverlay?.setOnClickListener { webViewContainer ->
            // For visibility
          webViewContainer.visibility = View.GONE
            // For webView dialog
          overlayWebViewHelper.playWebView("https://events.example/event/tiktok-live")
      }
        binding?.closeWebVIew?.setOnClickListener {
            binding?.openOverlay?.visibility = View.VISIBLE
            overlayWebViewHelper.stopWebView()
        }
    }
    /**
     * Every viewer sees the price label. The click listener that opens the price menu is attached
     * only when the room owner's id is non-null and equal to the current user's id.
     */
    private fun showPopUpPriceGame() {
        binding?.GAmePrice?.text =  currentRoomLiveData.value?.game_price.toString()
        val isAdmin = currentRoomLiveData.value?.owner?.id != null && currentRoomLiveData.value?.owner?.id == userID
        if (isAdmin) {
            binding?.gamePriceController?.setOnClickListener {
                showPopUpPriceGameDialog(this, it)
            }
        }
    }
    /**
     * The popup is created focusable and anchored below the tapped view. Each of the four fixed
     * choices updates the label, sends the new price to the server and dismisses the popup.
     */
    private fun showPopUpPriceGameDialog( activity: RoomActivity, view: View) {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = PopupGamePriceBinding.inflate(inflater)
        val popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.showAsDropDown(view)
        val animation: Animation = AnimationUtils.loadAnimation(view.context, android.R.anim.fade_out)
        animation.start()

        binding.priceOne.setOnClickListener {
            upDataPriceChoice(activity, popupWindow, "1000", 1000)
        }

        binding.priceTwo.setOnClickListener {
            upDataPriceChoice(activity, popupWindow, "5000", 5000)
        }

        binding.priceThree.setOnClickListener {
            upDataPriceChoice( activity, popupWindow, "10000", 10000)
        }

        binding.priceFour.setOnClickListener {
            upDataPriceChoice( activity, popupWindow, "100000", 100000)
           }

    }

    /**
     * The label changes at once, before the server confirms. upDataRoomPrice sets it again from
     * the numeric price once the response is valid.
     */
    private fun upDataPriceChoice(activity: RoomActivity, popupWindow: PopupWindow ,text:String,price:Int){
        binding?.GAmePrice?.text = text
        upDataRoomPrice(price)
        popupWindow.dismiss()

    }

    /**
     * Loading is shown while the request is in LOADING and hidden on any other status. On a valid
     * response, a socket room update tells other members about the change, and this client checks
     * its own join controls against the new price.
     */
    private fun upDataRoomPrice(price:Int){
        viewModel.updateRoomPriceGame(
            userToken,
            (currentRoomLiveData.value?.uid).toString(),
            price
        ).observe(this@RoomActivity) {
            if (it.status == ApiStatus.LOADING) {
                showLoading()
            } else {
                cancelLoading()
            }
            if (it.isResponseValid()) {
              SocketEventsHelper.sendRoomUpdate(this@RoomActivity)
                binding?.GAmePrice?.text = price.toString()
                hideJoinBtnWhenNoEnoughDiamonds()
            }
        }


    }

    /**
     * Returns without wiring anything when the binding is gone.
     */
    private fun setupOnClickListener() {
        val binding = binding ?: return
        binding.roomRocket?.setOnClickListener {
            showBottomSheet(
                RoomRocketsFragment.newInstance()
            )
        }
        binding.reportRoom?.setOnClickListener {
            binding.exitRoom?.visibility =
                View.VISIBLE
        }
        binding.tvCloseDisco?.setOnClickListener {
            SocketEventsHelper.sendStopDiscoMode(it.context)
        }
        binding.ivEmotion?.setOnClickListener {
            val gifFragment = GifIBottomFragment()
            gifFragment.show(this.supportFragmentManager,"")
        }
        binding.fabScrollChat.setOnClickListener {
            scrollChatToEnd()
            binding.fabScrollChat.visibility = View.GONE
        }
        // Chat is refused with a toast only when messaging is explicitly turned off and the user
        // is neither a sub admin nor the super admin. When messagingActive is null, the compose
        // sheet opens.
        binding.tvWriteMessage.setOnClickListener {
            currentRoomLiveData.value.let {
                if ((it?.messagingActive == false) &&
                    !((it?.subAdmins?.contains(userID) == true) ||
                            (it?.superAdmin?.toInt() == userID))
                ) {
                    Toast.makeText(this, getString(R.string.chat_disabled), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    showBottomSheet(
                        BottomSheetSendMessage
                            .newInstance()
                    )
                }
            }
        }


        binding.ivMusicPlayer?.setOnClickListener {
            showDialog(
                MusicPlayerDialog
                    .newInstance()
            )
        }
        // overridePendingTransition sets transitions for activity changes, and here it runs next
        // to showing a bottom sheet.
        binding.ivRoomType?.setOnClickListener {
            showBottomSheet(
                RoomTypeBottomSheet.newInstance()
            )
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        binding.tvNumberParticipants?.setOnClickListener {
            showBottomSheet(
                BottomSheetFragmentUsersInRoom
                    .newInstance()
            )
        }

        binding.user1Image.setOnClickListener {
            showBottomSheet(
                BottomSheetFragmentUsersInRoom
                    .newInstance()
            )
        }

        binding.user2Image.setOnClickListener {
            showBottomSheet(
                BottomSheetFragmentUsersInRoom
                    .newInstance()
            )
        }

        binding.user3Image.setOnClickListener {
            showBottomSheet(
                BottomSheetFragmentUsersInRoom
                    .newInstance()
            )
        }

        binding.ivGift?.setOnClickListener {
            showBottomSheet(
                FragmentSendGifts.newInstance(
                    onPayClick = {
                        showBottomSheet(
                            ChargeGiftBottomSheet.newInstance()
                        )
                    }
                )
            )
        }

        binding.tvRoomCub?.setOnClickListener {
            showBottomSheet(
                BottomSheetBackgroundedWebView.newInstance(
                    null,
                    "https://rooms.example/app/room-trending",
                    room?.uid
                )
            )
        }

        // selectGameOne flips on every tap, before the room check, so it alternates even when no
        // room is loaded. Sub admins and the super admin get the admin menu; everyone else gets
        // the user menu.
        binding.ivGames?.setOnClickListener {
           selectGameOne = !selectGameOne

            room?.apply {
                if ((subAdmins?.contains(userID) == true) || (superAdmin.toInt() == userID)) {
                    showBottomSheet(
                        FragmentRoomMoreAdmin.newInstance(
                            listener = this@RoomActivity,selectGameOne
                            )
                    )
                } else
                    showBottomSheet(
                        FragmentRoomMoreUser.newInstance(
                            selectGameOne,
                            this@RoomActivity
                        )
                    )
            }


        }

        binding.ivSettings?.setOnClickListener {
            startActivity(Intent(this, RoomSettingsActivity::class.java))
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        binding.ivRoomMore?.setOnClickListener {
            showBottomSheet(
                FragmentRoomMore.newInstance(this)
            )
        }

        binding.tvMessages?.setOnClickListener {
            // hide notify message
            binding.notifyMessage?.visibility = View.GONE
            onOpenChat()
        }

        // Show the hearts fragment and animate it
        val fragment = FragmentHeartsAnimation.newInstance(
            binding.frameHear.x,
            binding.frameHear.y
        )
        try {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.frame_container_hearts, fragment)
                .commit()
        } catch (e: Exception) {
        }
        // Each heart tap sends one random heart, and the button stays disabled for 700 ms while
        // the progress bar shows.
        binding.ivHeart.setOnClickListener {
            disableViewForTime(it, 700,  binding.progressBarHeart)
            SocketEventsHelper.sendRandomHeart(it.context)
        }
    }

    /**
     * Disables the view and shows the progress bar, then restores both after timeMillis on the
     * current thread's looper.
     */
    private fun disableViewForTime(view: View, timeMillis: Long,progressBarHeart: ProgressBar) {
        view.isEnabled = false
        progressBarHeart.visibility = View.VISIBLE
        Handler(Looper.myLooper() ?: return).postDelayed({
            view.isEnabled = true
            progressBarHeart.visibility = View.GONE
        }, timeMillis)
    }


    /**
     * Expects a JSON array of objects that each have "name" and "value" fields, and maps name to
     * value. A later duplicate name overwrites an earlier one. For example,
     * [{"name":"a","value":"1"}] gives {a=1}. An empty string or "null" gives an empty map.
     * Malformed JSON or a missing field throws a JSONException, which setupSVGAPlayer's receiver
     * catches.
     */
    fun parseJsonToMap(jsonString: String): MutableMap<String, String> {
        val result = mutableMapOf<String, String>()

        // Check if the jsonString is empty or "null"
        if (jsonString.isEmpty() || jsonString.trim().equals("null", true)) {
            return result // Return empty map directly
        }

        val jsonArray = JSONArray(jsonString)

        for (i in 0 until jsonArray.length()) {
            val jsonObject = jsonArray.getJSONObject(i)
            val key = jsonObject.getString("name")
            val value = jsonObject.getString("value")
            result[key] = value
        }

        return result
    }


    /**
     * Makes a new SVGA player fragment on every start, placed into frame_container_svga with the
     * tag "svga", and a receiver that feeds it from SVGA_PLAYER_ACTION broadcasts.
     */
    private fun setupSVGAPlayer() {
        try {
            unregisterReceiver(svgaReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        svgaPlayer = SVGAPlayerFragment.newInstance()
        svgaReceiver = object : BroadcastReceiver() {
            @SuppressLint("StringFormatInvalid")
            override fun onReceive(context: Context?, intent: Intent?) {

                try {
                    Log.d(
                        "RoomDebug",
                        "startMessagesListener:${intent?.getStringExtra("sender_image")} "
                    )
                    // When the keys map is non-empty, the player also gets the sender and receiver
                    // images and names. Otherwise those four are passed as null and only the link
                    // and the KeyName, KeyValue and SenderImg extras are used.
                    val keys = intent?.getStringExtra("keys")?.let {
                        parseJsonToMap(it)
                    }
                    if (!keys.isNullOrEmpty()) {
                        svgaPlayer?.addsvga(
                            intent?.getStringExtra("SVGA_LINK"),
                            keys, intent?.getStringExtra("sender_image"),
                            (intent?.getStringExtra("receiver_image")),
                            (intent?.getStringExtra("sender_name")),
                            (intent?.getStringExtra("receiver_name")),
                            intent?.getStringExtra("KeyName"),
                            intent?.getStringExtra("KeyValue"),
                            intent?.getStringExtra("SenderImg"),
                        )
                    } else {


                        Log.d(
                            "RoomDebug",
                            "startMessagesListener:${intent?.getStringExtra("KeyName")} "
                        )
                        Log.d(
                            "RoomDebug",
                            "startMessagesListener:${intent?.getStringExtra("KeyValue")} "
                        )
                        Log.d(
                            "RoomDebug",
                            "startMessagesListener:${intent?.getStringExtra("SenderImg")} "
                        )
                        svgaPlayer?.addsvga(
                            intent?.getStringExtra("SVGA_LINK"),

                            null, null, null, null,
                            null,
                            intent?.getStringExtra("KeyName"),
                            intent?.getStringExtra("KeyValue"),
                            intent?.getStringExtra("SenderImg"),
                        )

                    }

                    // A gift row is also added to the strip, but only when the broadcast has
                    // sender_image, receiver_image and counter. A missing gift_icon becomes an
                    // empty string, which still passes displayNewGift's non-null check.
                    if (intent != null && intent.hasExtra("sender_image") && intent.hasExtra("receiver_image") && intent.hasExtra(
                            "counter"
                        )
                    ) {
                        try {
                            val sender = User(currentProfileImageUrl = intent.getStringExtra("sender_image") ?: "")
                            val receiver = User(currentProfileImageUrl = intent.getStringExtra("receiver_image") ?: "")
                            val counter = intent.getIntExtra("counter", 1)
                            val gift = intent.getStringExtra("gift_icon") ?: ""
                            displayNewGift(
                                sender,
                                receiver, gift, counter
                            )
                        } catch (e: Throwable) {
                            logE(e, "RoomActivity", "add gift")
                        }
                    }
                } catch (e: Throwable) {
                    logE(e, "RoomActivity", "received link svga")
                }
            }

        }
        // add svga player to frame layout
        try {
            svgaPlayer?.apply {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_container_svga, this, "svga")
                    .commit()
            }
        } catch (_: Exception) {
        }
        ContextCompat.registerReceiver(
            this,
            svgaReceiver,
            IntentFilter("SVGA_PLAYER_ACTION"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * Builds a new chat adapter each time this runs, which is on every room update. It then loads
     * the adapter's current messages and listens for ACTION_MESSAGE_ADDED to refresh the list and
     * decide whether to follow the newest message.
     */
    private fun setUpRoomChat() {
        try {
            unregisterReceiver(messageBroadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        chatAdapter = RoomChatAdapter(this)
        binding?.recyclerViewChat?.apply {
            layoutManager = WrapContentLinearLayoutManager(
                this@RoomActivity, RecyclerView.VERTICAL,
                false
            )
            adapter = chatAdapter
            chatAdapter?.setAll(this@RoomActivity)

        }
        // Waits 1500 ms so the list can lay out, then jumps to the newest message only when there
        // are more than 4. For example, 10 messages scroll to position 9, and 4 messages do not
        // scroll.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1500)
            chatAdapter?.apply {
                val size = itemCount
                Log.e("RoomDebug", "setUpRoomChat:$size ")
                if (size > 4) {
                    binding?.recyclerViewChat?.smoothScrollToPosition(size - 1)
                }
            }
        }

        messageBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {

                CoroutineScope(Dispatchers.Main).launch { notifyRoomChatMessageAdded() }
            }

        }
        ContextCompat.registerReceiver(
            this,
            messageBroadcastReceiver,
            IntentFilter("ACTION_MESSAGE_ADDED"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

   /**
    * Does nothing while the RecyclerView is computing layout or the adapter is empty. The
    * scroll-down button is hidden in every case.
    */
   private fun scrollChatToEnd() {
       binding?.recyclerViewChat?.let {
           if (it.isComputingLayout) return
           val size = chatAdapter?.itemCount ?: 0
           if (size == 0) return
           linearSmoothScroller.targetPosition = size-1
           binding?.recyclerViewChat?.layoutManager?.startSmoothScroll(linearSmoothScroller)
       }

       binding?.fabScrollChat?.visibility = View.GONE
   }


    private fun loadImage(targetView: ShapeableImageView, first: User) {
        targetView.loadProfile(first)
    }

    /**
     * Shows the participant count and up to three avatars, taken from the first three entries of
     * the users collection; with 5 users, the first 3 are shown. A failed cast or a failed image
     * load is swallowed and leaves the remaining avatars as they were.
     */
    private fun setupParticipants() {
        if (usersLiveData == null)
            usersLiveData = MutableLiveData()

        usersLiveData?.apply {
            removeObservers(this@RoomActivity)
            observe(this@RoomActivity) {
                it?.apply {
                    val binding = this@RoomActivity.binding ?: return@apply
                    binding.tvNumberParticipants.set(it.size)
                    // set participants images
                    if (it.size > 2) {
                        binding.apply {
                            user1Image.visibility = View.VISIBLE
                            user2Image.visibility = View.VISIBLE
                            user3Image.visibility = View.VISIBLE
                        }
                        try {
                            loadImage(binding.user1Image, it.elementAt(0) as User)
                            loadImage(binding.user2Image, it.elementAt(1) as User)
                            loadImage(binding.user3Image, it.elementAt(2) as User)
                        } catch (_: Throwable) {
                        }
                    } else if (it.size > 1) {
                        binding.apply {
                            user1Image.visibility = View.VISIBLE
                            user2Image.visibility = View.VISIBLE
                            user3Image.visibility = View.GONE
                        }
                        try {
                            loadImage(binding.user1Image, it.elementAt(0) as User)
                            loadImage(binding.user2Image, it.elementAt(1) as User)
                        } catch (_: Throwable) {
                        }
                    } else if (it.size > 0) {
                        binding.apply {
                            user1Image.visibility = View.VISIBLE
                            user2Image.visibility = View.GONE
                            user3Image.visibility = View.GONE
                        }
                        try {
                            loadImage(binding.user1Image, it.elementAt(0) as User)
                        } catch (_: Throwable) {
                        }
                    } else {
                        binding.apply {
                            user1Image.visibility = View.GONE
                            user2Image.visibility = View.GONE
                            user3Image.visibility = View.GONE
                        }
                    }

                }
            }
        }
    }

    /**
     * Shortens the cup count, rounding up to at most two decimals. For example, "1234" gives
     * "1.24K", "250000" gives "250K", "2500000" gives "2.5M" and "999" stays "999". Exactly 100000
     * matches the first range and becomes "100K". An empty string gives "", and a string that is
     * not a number throws NumberFormatException.
     */
    private fun setCup(cup:String): String {
        df.roundingMode = RoundingMode.CEILING
        if (cup.isEmpty())
            return ""
        val cupDouble: Double = cup.toDouble()
        return if (cupDouble in 1000.0..100000.0) {
            df.format(cupDouble / 1000,) + "K"
        } else if (cupDouble in 100000.0..1000000.0) {
            df.format(cupDouble / 1000,) + "K"
        } else if (cupDouble >= 1000000) {
            df.format(cupDouble / 1000000,) + "M"
        } else {
            cup.toString()
        }
    }

    /**
     * English symbols keep '.' as the decimal separator whatever the device locale is, and the
     * pattern drops trailing zeros, so 1.50 prints as 1.5.
     */
    val df = DecimalFormat(
        "#.##",
        DecimalFormatSymbols(Locale.ENGLISH)
    )
    /**
     * Every room emission refreshes the header, disco state, send-button state, admin-only buttons
     * and chairs, and then rebuilds the chat. room is updated only for non-null values, while the
     * views are refreshed even for null, when the name and uid fields are set with null.
     */
    private fun setupRoomInfo() {
        if (currentRoomLiveData == null) currentRoomLiveData = MutableLiveData()
        currentRoomLiveData?.apply {
            removeObservers(this@RoomActivity)
            observe(this@RoomActivity) {
                if (it != null) room = it
                binding?.apply {
                    tvRoomName.set(it?.name)
                    tvRoomUid.set(it?.displayUid)
                    val cup = it?.cup?.let { roomCup -> setCup(roomCup) }
                    // When the room has no cup value, cup is null and the label gets the text
                    // "null".
                    tvRoomCub.set(cup.toString())
                    val rankingIcon = ContextCompat.getDrawable(this@RoomActivity, R.drawable.ic_room_ranking)
                    rankingIcon?.setBounds(0, 0, 8, 8)
                    tvRoomCub.setCompoundDrawablesWithIntrinsicBounds(
                        null,null,rankingIcon, null
                    )
                    handDiscoModel(it?.disco ?: 0)

                    ivRoom.loadImage(it?.promotionalImagePath, size = 200)
                    // check if it superAdmin or subAdmin or request to message
                    val isSuperAdminOrSubAdmin =
                        (it?.subAdmins?.contains(userID) == true) ||
                                (it?.superAdmin?.toInt() == userID)

                    if (isSuperAdminOrSubAdmin) {
                        tvWriteMessage.isEnabled = true
                        tvWriteMessage.setImageResource(R.drawable.ic_room_send_normal_theme_1)
                    } else {
                        // For anyone who is not an admin, sending needs a room with
                        // messagingActive exactly true; a null flag disables the button and shows
                        // the closed icon.
                        tvWriteMessage.isEnabled =
                            (it != null) && (it.messagingActive == true)
                        tvWriteMessage.setImageResource(
                            if (it?.messagingActive != true)
                                R.drawable.ic_room_send_normal_theme_close
                            else
                                R.drawable.ic_room_send_normal_theme_1
                        )
                    }


                    logD(
                        it?.subAdmins.toString(),
                        "RoomActivity",
                        "sub admins"
                    )
                    logD(
                        it?.superAdmin.toString(),
                        "RoomActivity",
                        "admin"
                    )

                    // Settings are visible to sub admins and the super admin. The room-type button
                    // below is visible only to the super admin.
                    ivSettings.visibility =
                        if (
                            (it?.subAdmins?.contains(
                                userID
                            ) == true) ||
                            (it?.superAdmin?.toInt() == userID)
                        ) {
                            View.VISIBLE
                        } else View.GONE
                    ivRoomType.visibility =
                        if (it?.superAdmin?.toInt()
                                ?.equals(userID) == true
                        ) View.VISIBLE
                        else View.GONE

                    displayDefaultChairs()
                    ContextCompat.registerReceiver(
                        this@RoomActivity,
                        messageBroadcastReceiver,
                        IntentFilter("ACTION_MESSAGE_ADDED"),
                        ContextCompat.RECEIVER_NOT_EXPORTED
                    )
                    setUpRoomChat()
                }

            }
        }
    }


    internal var chairsFragment: Fragment? = null
    /**
     * Chooses the chairs fragment by comparing the room's roomType string with ROOM_TYPE names.
     * Types 1, 2, 3, 4 and 12 return early when a fragment of the same class is already shown, so
     * re-emissions do not replace it; the other types rebuild it every time. Game types use the
     * shared games chairs layout and switch the embedded game. An unknown type, or no room, leaves
     * everything as it is.
     */
    private fun displayDefaultChairs() {
        val binding = binding ?: return
        if (currentRoomLiveData?.value != null) when (currentRoomLiveData?.value?.roomType) {
            ROOM_TYPE.default1.name -> {
                hideNot()
                binding.gameContainers.removeAllViews()
                binding.recyclerViewChat.margin(null, 0f, null, null)
                if (chairsFragment is FragmentChairs1)
                    return
                chairsFragment =
                    FragmentChairs1.newInstance(
                        chairTheme = currentRoomLiveData?.value?.chair_theme

                    )

                loadBackGround(
                    currentRoomLiveData?.value?.theme?.imagePath
                )
                binding.ivRoomBkGif.visibility = View.GONE
            }

            // Unlike the other chair layouts, this branch does not call hideNot or clear the game
            // container and chat margin. It shows the animated WebP background in place of the
            // theme image.
            ROOM_TYPE.type1_2.name -> {
                if (chairsFragment is FragmentChairs2)
                    return
                chairsFragment =
                    FragmentChairs2.newInstance()

                // Load the animated WebP from assets
                val loader = AssetStreamLoader(
                    this,
                    "room_bk_two.webp"
                )
                binding.ivRoomBkGif.setImageDrawable(
                    WebPDrawable(loader)
                )

                binding.ivRoomBkGif?.visibility = View.VISIBLE
            }

            ROOM_TYPE.default3.name -> {
                hideNot()
                binding.gameContainers.removeAllViews()
                binding.recyclerViewChat.margin(null, 0f, null, null)
                if (chairsFragment is FragmentChairs3)
                    return
                chairsFragment =
                    FragmentChairs3.newInstance(
                        chairTheme = currentRoomLiveData?.value?.chair_theme

                    )
                loadBackGround(currentRoomLiveData?.value?.theme?.imagePath)
                binding.ivRoomBkGif.visibility = View.GONE
            }

            ROOM_TYPE.default4.name -> {

                hideNot()
                binding.gameContainers.removeAllViews()
                binding.recyclerViewChat.margin(null, 0f, null, null)
                if (chairsFragment is FragmentChairs4)
                    return
                chairsFragment =
                    FragmentChairs4.newInstance(
                        chairTheme = currentRoomLiveData?.value?.chair_theme,
                    )
                loadBackGround(currentRoomLiveData?.value?.theme?.imagePath)
                binding.ivRoomBkGif.visibility = View.GONE
            }

            ROOM_TYPE.type1_5.name -> {
                hideNot()
                binding.gameContainers.removeAllViews()
                binding.recyclerViewChat.margin(null, 0f, null, null)
                chairsFragment =
                    FragmentChairs5.newInstance(
                        chairTheme = currentRoomLiveData?.value?.chair_theme

                    )
                loadBackGround(currentRoomLiveData?.value?.theme?.imagePath)

                binding.ivRoomBkGif?.visibility = View.GONE
            }

            ROOM_TYPE.default6.name -> {
                hideNot()
                binding.gameContainers.removeAllViews()
                binding.recyclerViewChat.margin(null, 0f, null, null)
                chairsFragment =
                    FragmentChairs6.newInstance(
                        chairTheme = currentRoomLiveData?.value?.chair_theme
                    )
                loadBackGround(currentRoomLiveData?.value?.theme?.imagePath)
                     binding.ivRoomBkGif.visibility = View.GONE
            }

            ROOM_TYPE.default7.name -> {
                hideNot()
                binding.gameContainers.removeAllViews()
                binding.recyclerViewChat.margin(null, 0f, null, null)
                chairsFragment = null
                chairsFragment =
                    FragmentChairs7.newInstance(
                        chairTheme = currentRoomLiveData?.value?.chair_theme
                    )
                loadBackGround(currentRoomLiveData?.value?.theme?.imagePath)
                       binding.ivRoomBkGif.visibility = View.GONE
            }

            ROOM_TYPE.conversation.name -> {
                hideNot()
                binding.gameContainers.removeAllViews()
                binding.recyclerViewChat.margin(null, 0f, null, null)
                chairsFragment = null
                chairsFragment =
                    FragmentChairs8.newInstance(
                        chairTheme = currentRoomLiveData?.value?.chair_theme
                    )
                loadBackGround(currentRoomLiveData?.value?.theme?.imagePath)
                           binding.ivRoomBkGif.visibility = View.GONE
            }

            ROOM_TYPE.party.name -> {
                hideNot()
                binding.gameContainers.removeAllViews()
                binding.recyclerViewChat.margin(null, 0f, null, null)
                chairsFragment = null
                chairsFragment =
                    FragmentChairs9.newInstance(
                        chairTheme = currentRoomLiveData?.value?.chair_theme
                    )
                loadBackGround(currentRoomLiveData?.value?.theme?.imagePath)
                              binding.ivRoomBkGif.visibility = View.GONE

            }

            ROOM_TYPE.type1_10.name -> {
                hideNot()
                binding.gameContainers.removeAllViews()
                binding.recyclerViewChat.margin(null, 0f, null, null)
                chairsFragment = FragmentChairs10.newInstance(
                    chairTheme = currentRoomLiveData?.value?.chair_theme
                )
                loadBackGround(currentRoomLiveData?.value?.theme?.imagePath)
                           binding.ivRoomBkGif.visibility = View.GONE
            }

            ROOM_TYPE.default11.name -> {
                hideNot()
                binding.gameContainers.removeAllViews()
                binding.recyclerViewChat.margin(null, 0f, null, null)
                chairsFragment = FragmentChairs11.newInstance(
                    chairTheme = currentRoomLiveData?.value?.chair_theme

                )
                loadBackGround(currentRoomLiveData?.value?.theme?.imagePath)
                       binding.ivRoomBkGif.visibility = View.GONE
            }

            ROOM_TYPE.type1_12.name -> {
                hideNot()
                binding.gameContainers.removeAllViews()
                binding.recyclerViewChat.margin(null, 0f, null, null)
                if (chairsFragment is FragmentChairs12)
                    return
                chairsFragment = FragmentChairs12.newInstance(
                    chairTheme = currentRoomLiveData?.value?.chair_theme
                )
                loadBackGround(currentRoomLiveData?.value?.theme?.imagePath)
                          binding.ivRoomBkGif.visibility = View.GONE
            }

            ROOM_TYPE.default13.name -> {

                hideNot()
                binding.gameContainers.removeAllViews()
                binding.recyclerViewChat.margin(null, 0f, null, null)
                chairsFragment = FragmentChairs13.newInstance(
                    chairTheme = currentRoomLiveData?.value?.chair_theme
                )
                loadBackGround(currentRoomLiveData?.value?.theme?.imagePath)
                                  binding.ivRoomBkGif.visibility = View.GONE
            }

            ROOM_TYPE.default14.name -> {

                hideNot()
                binding.gameContainers.removeAllViews()
                binding.recyclerViewChat.margin(null, 0f, null, null)
                chairsFragment = FragmentChairs14.newInstance(
                    chairTheme = currentRoomLiveData?.value?.chair_theme
                )
                loadBackGround(currentRoomLiveData?.value?.theme?.imagePath)
                          binding.ivRoomBkGif.visibility = View.GONE
            }

            ROOM_TYPE.default15.name -> {
                hideNot()

                binding.gameContainers.removeAllViews()
                binding.recyclerViewChat.margin(null, 0f, null, null)
                chairsFragment = FragmentChairs15.newInstance(
                    chairTheme = currentRoomLiveData?.value?.chair_theme
                )
                loadBackGround(currentRoomLiveData?.value?.theme?.imagePath)
                  binding.ivRoomBkGif.visibility = View.GONE

            }

            // GAME LUDO
            ROOM_TYPE.ludo.name -> {
                chairsFragment = FragmentChairsGames.newInstance(
                    chairTheme = currentRoomLiveData?.value?.chair_theme
                )
                loadBackGround(currentRoomLiveData?.value?.theme?.imagePath)

                gameViewModel.switchGame(
                    this, currentRoomLiveData?.value?.uid.toString(),
                    gameId = LUDO,
                    bareToken, )
                setUpSudGameRoom()
                binding.gamePriceController?.margin(
                    null, 145f, 65f, null
                )
                 binding.ivRoomBkGif.visibility = View.GONE
            }

            // Game uno
            ROOM_TYPE.uno.name -> {
                chairsFragment = FragmentChairsGames.newInstance(
                    chairTheme = currentRoomLiveData?.value?.chair_theme
                )
                loadBackGround(currentRoomLiveData?.value?.theme?.imagePath)

                gameViewModel.switchGame(
                    this, currentRoomLiveData?.value?.uid.toString(),
                    gameId = UNO,
                    bareToken, )
                setUpSudGameRoom()
                binding.gamePriceController?.margin(
                    null, 145f, 70f, null
                )
               binding.ivRoomBkGif.visibility = View.GONE
            }

            ROOM_TYPE.bumperblaster.name -> {
                chairsFragment = FragmentChairsGames.newInstance(
                    chairTheme = currentRoomLiveData?.value?.chair_theme
                )
                loadBackGround(currentRoomLiveData?.value?.theme?.imagePath)

                gameViewModel.switchGame(
                    this, currentRoomLiveData?.value?.uid.toString(),
                    gameId = BUMPER,
                    bareToken, )
                binding.gamePriceController?.margin(
                    null, 155f, 70f, null
                )
                setUpSudGameRoom()
                binding.ivRoomBkGif.visibility = View.GONE
            }

            ROOM_TYPE.dominoes.name -> {
                chairsFragment = FragmentChairsGames.newInstance(
                    chairTheme = currentRoomLiveData?.value?.chair_theme
                )
                loadBackGround(currentRoomLiveData?.value?.theme?.imagePath)
                gameViewModel.switchGame(
                    this, currentRoomLiveData?.value?.uid.toString(),
                    gameId = DOMINOES,
                    bareToken, )
                setUpSudGameRoom()
               binding.gamePriceController?.margin(
                    null, 130f, 50f, null
                )
             binding.ivRoomBkGif.visibility = View.GONE
            }

            // unknown room type: keep the current chairs
            else -> return
        }
        // The chairs frame gets the chosen fragment with the tag "chairs" and no back-stack entry.
        // Exceptions are swallowed; for example, a commit after the state has been saved throws
        // IllegalStateException, and the chairs are then left unchanged.
        try {
            if (chairsFragment != null) {
                supportFragmentManager
                    .beginTransaction()
                    .disallowAddToBackStack()
                    .replace(R.id.frame_chairs, chairsFragment!!, "chairs")
                    .commit()
            }
        } catch (_: Exception) {
        }

    }

    /**
     * Drops the SVGA player reference, so later effect calls are skipped until the next onStart
     * makes a new player, and then tells the user that memory is low.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        try {
            svgaPlayer?.apply {
                supportFragmentManager.beginTransaction()
                    .remove(this)
            }
        } catch (_: java.lang.Exception) {
        }
        svgaPlayer = null
        this.showMessageDialog(
            getString(R.string.low_memory),
            ErrorTypes.MESSAGE
        )
    }

    /**
     * Starts the LiveData at 0, meaning no disco, when it does not exist yet. Null emissions are
     * ignored, so they leave the current disco state in place.
     */
    private fun startListenForDisco() {
        if (discoModeLiveData == null) discoModeLiveData = MutableLiveData(0)
        discoModeLiveData?.apply {
            removeObservers(this@RoomActivity)
            observe(this@RoomActivity) {
                val discoId = it ?: return@observe
                handDiscoModel(discoId)
            }
        }
    }

    override fun acceptGame(gameID: Int) {
    }

    /**
     * Ids above 0 show the disco overlay. Ids 1 to 5 all use the same drawable; for example, 7
     * shows the overlay with no image. Zero hides it and returns. A negative id hides it and then
     * clears its image.
     */
    private fun handDiscoModel(discoId: Int) {
        val binding = binding ?: return
        binding.desco.visibility =
            if (discoId > 0) View.VISIBLE else View.GONE
        if (discoId == 0) {
            // remove disco
            return
        }
        when (discoId) {
            1, 2, 3, 4 -> binding.desco.setImageResource(R.drawable.disco1)
            5 -> binding.desco.setImageResource(R.drawable.disco1)
            else -> binding.desco.setImageResource(0)
        }
    }

    /**
     * Opens the gift sheet with the user from the chat already selected; its pay callback opens
     * the charge sheet.
     */
    override fun sendGift(id: Int) {
        showBottomSheet(
            FragmentSendGifts.newInstance(
                selectedUser = id,
                selectedUserInChat = true
            ) {
                showBottomSheet(
                    ChargeGiftBottomSheet.newInstance()
                )
            }
        )
    }


    /**
     * The overlay web view is stopped before super.onDestroy. The unregistering and clearing of
     * fields share one try block.
     */
    override fun onDestroy() {

        overlayWebViewHelper.stopWebView()
        this.chairsFragment = null
        super.onDestroy()
        try {
            gameViewModel.sudFSTAPPDecorator.pauseMG()
            unregisterReceiver(messageBroadcastReceiver)
            unregisterReceiver(svgaReceiver)
            unregisterReceiver(broadcastReceiver)
            unregisterReceiver(userEntersEffectsBroadCastReceiver)
            unregisterReceiver(musicBroadCastReceiver)

            binding = null
            broadcastReceiver = null
            userEntersEffectsBroadCastReceiver = null
            svgaReceiver = null
            svgaPlayer = null
            this.chairsFragment = null
            this.chatAdapter = null
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }


    //functions of chat

    override fun openProfile(id: Int) {
        // Opens the profile sheet for the given user id, with this activity as its action
        // listener; the broadcast path passes -1 when the id extra is missing.
        showBottomSheet(UserInRoomFragment.newInstance(
            id,this@RoomActivity
        ))
    }


    /**
     * With no current track this opens the music picker; otherwise it opens the player dialog for
     * the current track.
     */
    override fun onOpenMusic() {
        if (AgoraPlayerServices.currentMusicId == null) {
            MusicPickerActivity.newInstance(this, false)
        } else
            showDialog(
                MusicPlayerDialog.newInstance()
            )
    }


    override fun onOpenChat() {
        showBottomSheet(ChatInRoomFragment.newInstance())
    }

    /**
     * One generated number is sent both as the dice event and as the chair dice event, so the two
     * show the same roll. onDicePlayed below does the same.
     */
    override fun onDicePlay() {
        val randomNumber = SocketEventsHelper.generateRandomNumber(this)
        SocketEventsHelper.sendDice(this, randomNumber)
        SocketEventsHelper.sendDiceToChair(this, randomNumber)
    }

    /**
     * Re-runs the chair selection for the current room type. For types guarded by a class check,
     * this keeps the fragment that is already shown.
     */
    override fun onChangeCover() {
        displayDefaultChairs()
    }

    override fun onDicePlayed() {
        val randomNumber = SocketEventsHelper.generateRandomNumber(this)
        SocketEventsHelper.sendDice(this, randomNumber)
        SocketEventsHelper.sendDiceToChair(this, randomNumber)
    }

    override fun mention(name: String) {
        showBottomSheet(
            BottomSheetSendMessage
                .newInstance("@$name")
        )
    }

    /**
     * Hides the loading indicator on the first emission of the join request, whatever its status.
     */
    private fun loadRoomFromApi() {

        // load room with id
        showLoading()

        viewModel.joinRoom(
            userToken,
            currentRoomLiveData?.value?.uid.toString()
        ).observe(this@RoomActivity) {
            cancelLoading()
        }

    }

    /** Slides the entering banner in and out, then hides it and plays the next one. */
    private suspend fun LayoutEnteringBannerBinding.playEnteringBannerAnimation(location: Float, activity: RoomActivity) {
        val binding = this
        // Slides the banner toward width / 2.9 over 4000 ms; a 1080 px root gives 372.4 px. At
        // 2800 ms it starts the slide to three widths (3240 px), and at 5600 ms it puts the banner
        // back at its start offset, hides it and asks for the next queued banner.
        val viewAnimatorIn =
            ObjectAnimator.ofFloat(
                binding.relativeLayoutEnteringBanner,
                "translationX",
                (binding.root.width / 2.9).toFloat()
            )
        viewAnimatorIn.duration = 4000
        viewAnimatorIn.start()
        delay(2800)
        val viewAnimatorOut =
            ObjectAnimator.ofFloat(binding.relativeLayoutEnteringBanner, "translationX", ((binding.root.width * 3).toFloat()))
        viewAnimatorOut.duration = 4000
        viewAnimatorOut.start()
        delay(2800)
        binding.relativeLayoutEnteringBanner.translationX = location
        binding.relativeLayoutEnteringBanner.visibility = View.GONE
        activity.playEnteringBanner(null)
    }

    /**
     * Sends the mute toggle for the chair, then after 3000 ms tells the caller the mic button can
     * be tapped again.
     */
    private suspend fun launchMicAction(chairOrder: Int, isMicClickable: (Boolean) -> Unit) {
        SocketEventsHelper.muteChair(this, chairOrder)
        delay(3000)
        isMicClickable(true)
    }

    /**
     * Notifies chat adapter of a new message and scroll to the last item if necessary.
     */
    private suspend fun notifyRoomChatMessageAdded() {
        try {
            val recyclerView = binding?.recyclerViewChat
            if (recyclerView != null && recyclerView.isComputingLayout.not()) {
                chatAdapter?.setAll(this)
            }
        } catch (e: Exception) {
            logE(e, "RoomActivity", "notify message added")
        }
        // Moves to IO only for the 200 ms wait and returns to Main for the scroll check, which
        // gives the list time to lay out the new message before its visible range is read.
        withContext(Dispatchers.IO) {
            scrollChatAfterDelay()
        }
    }

    private suspend fun scrollChatAfterDelay() {
        delay(200)
        withContext(Dispatchers.Main) {
            scrollChatToLatestIfNeeded()
        }
    }

    /** Scrolls the chat to the end when it is near the end, otherwise shows fab_scroll_chat. */
    private fun scrollChatToLatestIfNeeded() {
        val binding = binding ?: return
        val recyclerView = binding.recyclerViewChat ?: return
        if (recyclerView.isComputingLayout) return
        val totalItemCount = chatAdapter?.itemCount ?: 0
        if (totalItemCount == 0) return
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // "Near the end" means the last visible row is within three of the end. With 20 messages,
        // a last visible position of 17 or higher scrolls to the end, and 16 shows the scroll-down
        // button.
        if (lastVisibleItemPosition >= totalItemCount - 3) {
            scrollChatToEnd()
        } else {
            this.binding?.fabScrollChat?.visibility = View.VISIBLE
        }
    }

    /**
     * A linear layout manager that refuses vertical scrolling.
     */
    private class RoomGiftsLayoutManager(activity: RoomActivity) : LinearLayoutManager(activity) {

        override fun canScrollVertically(): Boolean {
            return false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflate = menuInflater
        inflate.inflate(R.menu.report_menu, menu)
        return true
    }

    /**
     * Returns true for every item, so every menu selection is treated as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.report_user) {
            Log.e("ggggggg", "ggggg")
        }
        if (item.itemId == R.id.block) {
            Log.e("ggggggg", "ggggg")
        }
        return true
    }
}
