/*
 * Maps the activity_room layout onto typed, final references, so callers reach each required view
 * without their own findViewById calls. A caller gets an instance from either inflate method,
 * which inflates R.layout.activity_room and hands the root to bind, or calls bind directly on a
 * root inflated elsewhere. bind looks up each ID in a fixed order under the root, wraps included
 * layouts in their own binding classes, and passes everything to the private constructor, which
 * only stores the values. If any lookup returns null, bind stops there and throws a
 * NullPointerException naming that ID, so no instance ever exists with a missing view.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;
import com.calvemex.lite.views.AdvancedWebView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ViewBinding, so code written against any binding can reach the root through getRoot.
 * Every other view is reached through the public final fields, which the constructor sets once and
 * nothing reassigns.
 */
public final class ActivityRoomBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. It is private and exposed through getRoot, which narrows the
   * ViewBinding return type to CoordinatorLayout. bind casts the root it receives to this type, so
   * a root of any other class fails with ClassCastException, and only after all lookups have
   * succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under R.id.GAmePrice, the first ID bind checks. The element carrying that ID must be a
   * TextView or subclass, because the typed local in bind rejects other classes with
   * ClassCastException.
   */
  @NonNull
  public final TextView GAmePrice;

  /**
   * Holds the binding of an included layout, not a view: LayoutGameOxBannerBinding.bind builds it
   * from the view found under R.id.bannerGame, and its own fields reach the views inside that
   * include. bannerGift, bannerLuckyGame, bannerTweet, enteringBennerLayout and layBigGidt follow
   * the same pattern.
   */
  @NonNull
  public final LayoutGameOxBannerBinding bannerGame;

  @NonNull
  public final LayoutBannerGiftBinding bannerGift;

  @NonNull
  public final LayoutBannerLuckyGameBinding bannerLuckyGame;

  @NonNull
  public final LayoutTweetBannerBinding bannerTweet;

  @NonNull
  public final ImageView closeWebVIew;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final GifImageView desco;

  @NonNull
  public final DotsIndicator dots;

  @NonNull
  public final LayoutEnteringBannerBinding enteringBennerLayout;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final LinearLayout exitRoom;

  @NonNull
  public final TextView exitTv;

  @NonNull
  public final FloatingActionButton fabScrollChat;

  /**
   * Holds only the container. This class attaches no fragment to it and keeps no reference to any
   * fragment shown inside it later.
   */
  @NonNull
  public final FragmentContainerView frameChairs;

  @NonNull
  public final FragmentContainerView frameContainerHearts;

  @NonNull
  public final FragmentContainerView frameContainerSvga;

  @NonNull
  public final FrameLayout frameHear;

  @NonNull
  public final ImageView gameCenter;

  @NonNull
  public final FragmentContainerView gameContainer;

  @NonNull
  public final FrameLayout gameContainers;

  @NonNull
  public final FrameLayout gameFrame;

  @NonNull
  public final LinearLayout gamePriceController;

  @NonNull
  public final ImageView ivEmotion;

  @NonNull
  public final ImageView ivGames;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivMusicPlayer;

  /**
   * A ShapeableImageView, as are user1Image, user2Image and user3Image, so shape and stroke
   * settings from that Material class are available on these fields without a cast.
   */
  @NonNull
  public final ShapeableImageView ivRoom;

  @NonNull
  public final ImageView ivRoomBk;

  @NonNull
  public final ImageView ivRoomBkGif;

  @NonNull
  public final ImageView ivRoomMore;

  @NonNull
  public final ImageView ivRoomType;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final BigGiftFrameLayoutBinding layBigGidt;

  @NonNull
  public final LinearLayout linearChat;

  @NonNull
  public final SVGAImageView luckyGame;

  @NonNull
  public final TextView minimize;

  @NonNull
  public final ImageView minumm;

  /**
   * Typed as plain View, as is viewRoomTitle, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View notifyMessage;

  @NonNull
  public final ImageView openOverlay;

  @NonNull
  public final CardView overlayFrameInRoom;

  @NonNull
  public final ProgressBar progressBarHeart;

  @NonNull
  public final RecyclerView recyclerGifts;

  @NonNull
  public final RecyclerView recyclerViewChat;

  @NonNull
  public final ImageView report;

  @NonNull
  public final ImageView reportRoom;

  @NonNull
  public final TextView repotrTv;

  @NonNull
  public final ImageView roomRocket;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final SVGAImageView svgaPlayerNow;

  @NonNull
  public final TextView tvCloseDisco;

  /**
   * Held as an ImageView, as is tvWriteMessage, so TextView text methods are not available on
   * either field. tvWriteMessage1 is the TextView of that pair.
   */
  @NonNull
  public final ImageView tvMessages;

  @NonNull
  public final TextView tvNumberParticipants;

  @NonNull
  public final TextView tvRoomCub;

  @NonNull
  public final TextView tvRoomCub1;

  @NonNull
  public final LinearLayout tvRoomCubt;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomUid;

  @NonNull
  public final ImageView tvWriteMessage;

  @NonNull
  public final TextView tvWriteMessage1;

  @NonNull
  public final ShapeableImageView user1Image;

  @NonNull
  public final ShapeableImageView user2Image;

  @NonNull
  public final ShapeableImageView user3Image;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final View viewRoomTitle;

  @NonNull
  public final AdvancedWebView webView;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found. The body stores each parameter in the field of the same name, without any checks.
   */
  private ActivityRoomBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView GAmePrice,
      @NonNull LayoutGameOxBannerBinding bannerGame, @NonNull LayoutBannerGiftBinding bannerGift,
      @NonNull LayoutBannerLuckyGameBinding bannerLuckyGame,
      @NonNull LayoutTweetBannerBinding bannerTweet, @NonNull ImageView closeWebVIew,
      @NonNull ConstraintLayout constraint, @NonNull GifImageView desco, @NonNull DotsIndicator dots,
      @NonNull LayoutEnteringBannerBinding enteringBennerLayout, @NonNull ImageView exit,
      @NonNull LinearLayout exitRoom, @NonNull TextView exitTv,
      @NonNull FloatingActionButton fabScrollChat, @NonNull FragmentContainerView frameChairs,
      @NonNull FragmentContainerView frameContainerHearts,
      @NonNull FragmentContainerView frameContainerSvga, @NonNull FrameLayout frameHear,
      @NonNull ImageView gameCenter, @NonNull FragmentContainerView gameContainer,
      @NonNull FrameLayout gameContainers, @NonNull FrameLayout gameFrame,
      @NonNull LinearLayout gamePriceController, @NonNull ImageView ivEmotion,
      @NonNull ImageView ivGames, @NonNull ImageView ivGift, @NonNull ImageView ivHeart,
      @NonNull ImageView ivMic, @NonNull ImageView ivMusicPlayer,
      @NonNull ShapeableImageView ivRoom, @NonNull ImageView ivRoomBk,
      @NonNull ImageView ivRoomBkGif, @NonNull ImageView ivRoomMore, @NonNull ImageView ivRoomType,
      @NonNull ImageView ivSettings, @NonNull BigGiftFrameLayoutBinding layBigGidt,
      @NonNull LinearLayout linearChat, @NonNull SVGAImageView luckyGame,
      @NonNull TextView minimize, @NonNull ImageView minumm, @NonNull View notifyMessage,
      @NonNull ImageView openOverlay, @NonNull CardView overlayFrameInRoom,
      @NonNull ProgressBar progressBarHeart, @NonNull RecyclerView recyclerGifts,
      @NonNull RecyclerView recyclerViewChat, @NonNull ImageView report,
      @NonNull ImageView reportRoom, @NonNull TextView repotrTv, @NonNull ImageView roomRocket,
      @NonNull ImageView share, @NonNull TextView shareTv, @NonNull SVGAImageView svgaPlayerNow,
      @NonNull TextView tvCloseDisco, @NonNull ImageView tvMessages,
      @NonNull TextView tvNumberParticipants, @NonNull TextView tvRoomCub,
      @NonNull TextView tvRoomCub1, @NonNull LinearLayout tvRoomCubt, @NonNull TextView tvRoomName,
      @NonNull TextView tvRoomUid, @NonNull ImageView tvWriteMessage,
      @NonNull TextView tvWriteMessage1, @NonNull ShapeableImageView user1Image,
      @NonNull ShapeableImageView user2Image, @NonNull ShapeableImageView user3Image,
      @NonNull ViewPager2 viewPager2, @NonNull View viewRoomTitle, @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.GAmePrice = GAmePrice;
    this.bannerGame = bannerGame;
    this.bannerGift = bannerGift;
    this.bannerLuckyGame = bannerLuckyGame;
    this.bannerTweet = bannerTweet;
    this.closeWebVIew = closeWebVIew;
    this.constraint = constraint;
    this.desco = desco;
    this.dots = dots;
    this.enteringBennerLayout = enteringBennerLayout;
    this.exit = exit;
    this.exitRoom = exitRoom;
    this.exitTv = exitTv;
    this.fabScrollChat = fabScrollChat;
    this.frameChairs = frameChairs;
    this.frameContainerHearts = frameContainerHearts;
    this.frameContainerSvga = frameContainerSvga;
    this.frameHear = frameHear;
    this.gameCenter = gameCenter;
    this.gameContainer = gameContainer;
    this.gameContainers = gameContainers;
    this.gameFrame = gameFrame;
    this.gamePriceController = gamePriceController;
    this.ivEmotion = ivEmotion;
    this.ivGames = ivGames;
    this.ivGift = ivGift;
    this.ivHeart = ivHeart;
    this.ivMic = ivMic;
    this.ivMusicPlayer = ivMusicPlayer;
    this.ivRoom = ivRoom;
    this.ivRoomBk = ivRoomBk;
    this.ivRoomBkGif = ivRoomBkGif;
    this.ivRoomMore = ivRoomMore;
    this.ivRoomType = ivRoomType;
    this.ivSettings = ivSettings;
    this.layBigGidt = layBigGidt;
    this.linearChat = linearChat;
    this.luckyGame = luckyGame;
    this.minimize = minimize;
    this.minumm = minumm;
    this.notifyMessage = notifyMessage;
    this.openOverlay = openOverlay;
    this.overlayFrameInRoom = overlayFrameInRoom;
    this.progressBarHeart = progressBarHeart;
    this.recyclerGifts = recyclerGifts;
    this.recyclerViewChat = recyclerViewChat;
    this.report = report;
    this.reportRoom = reportRoom;
    this.repotrTv = repotrTv;
    this.roomRocket = roomRocket;
    this.share = share;
    this.shareTv = shareTv;
    this.svgaPlayerNow = svgaPlayerNow;
    this.tvCloseDisco = tvCloseDisco;
    this.tvMessages = tvMessages;
    this.tvNumberParticipants = tvNumberParticipants;
    this.tvRoomCub = tvRoomCub;
    this.tvRoomCub1 = tvRoomCub1;
    this.tvRoomCubt = tvRoomCubt;
    this.tvRoomName = tvRoomName;
    this.tvRoomUid = tvRoomUid;
    this.tvWriteMessage = tvWriteMessage;
    this.tvWriteMessage1 = tvWriteMessage1;
    this.user1Image = user1Image;
    this.user2Image = user2Image;
    this.user3Image = user3Image;
    this.viewPager2 = viewPager2;
    this.viewRoomTitle = viewRoomTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // instead of the inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_room, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly. The root is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one exit for every failure: a null lookup breaks out to the
    // exception below, while finishing the block returns normally, so the code after the block
    // runs only on failure. Lookups stop at the first miss, so when several views are absent, only
    // the first in this order is reported.
    missingId: {
      id = R.id.GAmePrice;
      // findChildViewById returns null when no view with this ID exists below rootView. Its result
      // is cast to the declared local type, so a view of another class with the same ID fails here
      // with ClassCastException rather than with the missing-ID message.
      TextView GAmePrice = ViewBindings.findChildViewById(rootView, id);
      if (GAmePrice == null) {
        break missingId;
      }

      id = R.id.bannerGame;
      // An included layout is looked up as plain View, because its root class is set by the
      // included layout file, not by this one.
      View bannerGame = ViewBindings.findChildViewById(rootView, id);
      if (bannerGame == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found. Any exception from that bind
      // call therefore surfaces here, before later IDs in this method are checked.
      LayoutGameOxBannerBinding bindingBannerGame = LayoutGameOxBannerBinding.bind(bannerGame);

      id = R.id.banner_gift;
      View bannerGift = ViewBindings.findChildViewById(rootView, id);
      if (bannerGift == null) {
        break missingId;
      }
      LayoutBannerGiftBinding bindingBannerGift = LayoutBannerGiftBinding.bind(bannerGift);

      // ID styles vary, camel case here and snake case at banner_gift. Each lookup must use the
      // exact resource name, which is not always the field name; for example, R.id.banner_gift
      // fills bannerGift.
      id = R.id.bannerLuckyGame;
      View bannerLuckyGame = ViewBindings.findChildViewById(rootView, id);
      if (bannerLuckyGame == null) {
        break missingId;
      }
      LayoutBannerLuckyGameBinding bindingBannerLuckyGame = LayoutBannerLuckyGameBinding.bind(bannerLuckyGame);

      id = R.id.bannerTweet;
      View bannerTweet = ViewBindings.findChildViewById(rootView, id);
      if (bannerTweet == null) {
        break missingId;
      }
      LayoutTweetBannerBinding bindingBannerTweet = LayoutTweetBannerBinding.bind(bannerTweet);

      id = R.id.close_webVIew;
      ImageView closeWebVIew = ViewBindings.findChildViewById(rootView, id);
      if (closeWebVIew == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.desco;
      // GifImageView comes from the pl.droidsonroids.gif library. The cast succeeds only if the
      // layout element is that class or a subclass, not a plain ImageView.
      GifImageView desco = ViewBindings.findChildViewById(rootView, id);
      if (desco == null) {
        break missingId;
      }

      id = R.id.dots;
      // No link between dots and viewPager2 is made here. Any wiring that makes the indicator
      // follow pages belongs to the caller.
      DotsIndicator dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.entering_benner_layout;
      View enteringBennerLayout = ViewBindings.findChildViewById(rootView, id);
      if (enteringBennerLayout == null) {
        break missingId;
      }
      // The field keeps the ID's spelling, entering_benner_layout becoming enteringBennerLayout,
      // so a search for that exact spelling finds both the layout element and the field.
      LayoutEnteringBannerBinding bindingEnteringBennerLayout = LayoutEnteringBannerBinding.bind(enteringBennerLayout);

      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.exit_room;
      LinearLayout exitRoom = ViewBindings.findChildViewById(rootView, id);
      if (exitRoom == null) {
        break missingId;
      }

      id = R.id.exit_tv;
      TextView exitTv = ViewBindings.findChildViewById(rootView, id);
      if (exitTv == null) {
        break missingId;
      }

      id = R.id.fab_scroll_chat;
      FloatingActionButton fabScrollChat = ViewBindings.findChildViewById(rootView, id);
      if (fabScrollChat == null) {
        break missingId;
      }

      id = R.id.frame_chairs;
      FragmentContainerView frameChairs = ViewBindings.findChildViewById(rootView, id);
      if (frameChairs == null) {
        break missingId;
      }

      id = R.id.frame_container_hearts;
      FragmentContainerView frameContainerHearts = ViewBindings.findChildViewById(rootView, id);
      if (frameContainerHearts == null) {
        break missingId;
      }

      id = R.id.frame_container_svga;
      FragmentContainerView frameContainerSvga = ViewBindings.findChildViewById(rootView, id);
      if (frameContainerSvga == null) {
        break missingId;
      }

      id = R.id.frame_hear;
      FrameLayout frameHear = ViewBindings.findChildViewById(rootView, id);
      if (frameHear == null) {
        break missingId;
      }

      id = R.id.gameCenter;
      ImageView gameCenter = ViewBindings.findChildViewById(rootView, id);
      if (gameCenter == null) {
        break missingId;
      }

      id = R.id.game_container;
      // game_container and game_containers are distinct IDs bound to distinct classes,
      // FragmentContainerView here and FrameLayout next. Swapping the two elements in the layout
      // would fail the casts.
      FragmentContainerView gameContainer = ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.game_containers;
      FrameLayout gameContainers = ViewBindings.findChildViewById(rootView, id);
      if (gameContainers == null) {
        break missingId;
      }

      id = R.id.gameFrame;
      FrameLayout gameFrame = ViewBindings.findChildViewById(rootView, id);
      if (gameFrame == null) {
        break missingId;
      }

      id = R.id.gamePriceController;
      LinearLayout gamePriceController = ViewBindings.findChildViewById(rootView, id);
      if (gamePriceController == null) {
        break missingId;
      }

      id = R.id.iv_emotion;
      ImageView ivEmotion = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotion == null) {
        break missingId;
      }

      id = R.id.iv_games;
      ImageView ivGames = ViewBindings.findChildViewById(rootView, id);
      if (ivGames == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      // The ID has a trailing underscore that the field ivMic lacks, so a layout search for ivMic
      // or iv_mic will not find this element.
      id = R.id.iv_mic_;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_music_player;
      ImageView ivMusicPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlayer == null) {
        break missingId;
      }

      id = R.id.iv_room;
      ShapeableImageView ivRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivRoom == null) {
        break missingId;
      }

      id = R.id.iv_room_bk;
      ImageView ivRoomBk = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBk == null) {
        break missingId;
      }

      id = R.id.iv_room_bk_gif;
      // Held as a plain ImageView, unlike desco, so any ImageView subclass in the layout passes
      // this cast.
      ImageView ivRoomBkGif = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBkGif == null) {
        break missingId;
      }

      id = R.id.iv_room_more;
      ImageView ivRoomMore = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMore == null) {
        break missingId;
      }

      id = R.id.iv_room_type;
      ImageView ivRoomType = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomType == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.layBigGidt;
      View layBigGidt = ViewBindings.findChildViewById(rootView, id);
      if (layBigGidt == null) {
        break missingId;
      }
      // BigGiftFrameLayoutBinding receives the included root found under R.id.layBigGidt, and the
      // field keeps that ID's spelling.
      BigGiftFrameLayoutBinding bindingLayBigGidt = BigGiftFrameLayoutBinding.bind(layBigGidt);

      id = R.id.linear_chat;
      LinearLayout linearChat = ViewBindings.findChildViewById(rootView, id);
      if (linearChat == null) {
        break missingId;
      }

      id = R.id.luckyGame;
      // One of two SVGAImageView lookups; the other is svga_player_now. Both elements must be that
      // player class in the layout.
      SVGAImageView luckyGame = ViewBindings.findChildViewById(rootView, id);
      if (luckyGame == null) {
        break missingId;
      }

      id = R.id.minimize;
      TextView minimize = ViewBindings.findChildViewById(rootView, id);
      if (minimize == null) {
        break missingId;
      }

      id = R.id.minumm;
      ImageView minumm = ViewBindings.findChildViewById(rootView, id);
      if (minumm == null) {
        break missingId;
      }

      id = R.id.notifyMessage;
      // Typed as View, so this lookup accepts any view class and checks only that the ID is
      // present.
      View notifyMessage = ViewBindings.findChildViewById(rootView, id);
      if (notifyMessage == null) {
        break missingId;
      }

      id = R.id.openOverlay;
      ImageView openOverlay = ViewBindings.findChildViewById(rootView, id);
      if (openOverlay == null) {
        break missingId;
      }

      id = R.id.overlay_frameInRoom;
      // The layout element must be a CardView or subclass; a plain FrameLayout under this ID would
      // fail the cast.
      CardView overlayFrameInRoom = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrameInRoom == null) {
        break missingId;
      }

      id = R.id.progress_bar_heart;
      ProgressBar progressBarHeart = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHeart == null) {
        break missingId;
      }

      id = R.id.recycler_gifts;
      RecyclerView recyclerGifts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGifts == null) {
        break missingId;
      }

      id = R.id.recyclerView_chat;
      // The ID mixes case, recyclerView_chat, and becomes recyclerViewChat. This is the second
      // RecyclerView lookup after recycler_gifts, and each keeps its own ID.
      RecyclerView recyclerViewChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChat == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.report_room;
      ImageView reportRoom = ViewBindings.findChildViewById(rootView, id);
      if (reportRoom == null) {
        break missingId;
      }

      id = R.id.repotr_tv;
      TextView repotrTv = ViewBindings.findChildViewById(rootView, id);
      if (repotrTv == null) {
        break missingId;
      }

      id = R.id.roomRocket;
      ImageView roomRocket = ViewBindings.findChildViewById(rootView, id);
      if (roomRocket == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.svga_player_now;
      SVGAImageView svgaPlayerNow = ViewBindings.findChildViewById(rootView, id);
      if (svgaPlayerNow == null) {
        break missingId;
      }

      id = R.id.tv_close_disco;
      TextView tvCloseDisco = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseDisco == null) {
        break missingId;
      }

      id = R.id.tv_messages;
      ImageView tvMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      id = R.id.tv_number_participants;
      TextView tvNumberParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberParticipants == null) {
        break missingId;
      }

      id = R.id.tv_room_cub;
      TextView tvRoomCub = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomCub == null) {
        break missingId;
      }

      id = R.id.tv_room_cub1;
      TextView tvRoomCub1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomCub1 == null) {
        break missingId;
      }

      id = R.id.tv_room_cubt;
      LinearLayout tvRoomCubt = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomCubt == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_uid;
      TextView tvRoomUid = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomUid == null) {
        break missingId;
      }

      id = R.id.tv_write_message;
      ImageView tvWriteMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteMessage == null) {
        break missingId;
      }

      id = R.id.tv_write_message1;
      TextView tvWriteMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteMessage1 == null) {
        break missingId;
      }

      id = R.id.user1_image;
      ShapeableImageView user1Image = ViewBindings.findChildViewById(rootView, id);
      if (user1Image == null) {
        break missingId;
      }

      id = R.id.user2_image;
      ShapeableImageView user2Image = ViewBindings.findChildViewById(rootView, id);
      if (user2Image == null) {
        break missingId;
      }

      id = R.id.user3_image;
      ShapeableImageView user3Image = ViewBindings.findChildViewById(rootView, id);
      if (user3Image == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      // Only the pager is found here. Adapters and page callbacks are left to the caller, and this
      // class sets none.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.view_room_title;
      View viewRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // Last lookup. AdvancedWebView comes from com.calvemex.lite.views, and control reaches the
      // constructor call only if this view is also found.
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of the root to CoordinatorLayout
      // happens here, and included layouts are passed as their binding objects, not as raw views.
      // Arguments must follow the constructor's parameter order. Same-typed neighbours such as
      // report and reportRoom would still compile if swapped.
      return new ActivityRoomBinding((CoordinatorLayout) rootView, GAmePrice, bindingBannerGame,
          bindingBannerGift, bindingBannerLuckyGame, bindingBannerTweet, closeWebVIew, constraint,
          desco, dots, bindingEnteringBennerLayout, exit, exitRoom, exitTv, fabScrollChat,
          frameChairs, frameContainerHearts, frameContainerSvga, frameHear, gameCenter,
          gameContainer, gameContainers, gameFrame, gamePriceController, ivEmotion, ivGames, ivGift,
          ivHeart, ivMic, ivMusicPlayer, ivRoom, ivRoomBk, ivRoomBkGif, ivRoomMore, ivRoomType,
          ivSettings, bindingLayBigGidt, linearChat, luckyGame, minimize, minumm, notifyMessage,
          openOverlay, overlayFrameInRoom, progressBarHeart, recyclerGifts, recyclerViewChat, report,
          reportRoom, repotrTv, roomRocket, share, shareTv, svgaPlayerNow, tvCloseDisco, tvMessages,
          tvNumberParticipants, tvRoomCub, tvRoomCub1, tvRoomCubt, tvRoomName, tvRoomUid,
          tvWriteMessage, tvWriteMessage1, user1Image, user2Image, user3Image, viewPager2,
          viewRoomTitle, webView);
    }
    // Runs only after a break. getResourceName turns the saved int into a name of the form
    // package:id/entry, so a missing desco yields "Missing required view with ID:
    // <package>:id/desco". It throws Resources.NotFoundException if the ID has no name in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers of bind and inflate never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
