/*
 * Binds the views of the profile layout to typed fields so callers can reach each child without
 * doing their own id lookups. Either inflate overload builds the tree from
 * R.layout.fragment_profile and passes its root to bind, and bind can also be called directly on a
 * tree inflated elsewhere. bind looks up every required child by id in a fixed order and calls the
 * private constructor only once all of them are found. The first id that is not found ends the
 * lookups and is reported in a NullPointerException. Every field is final and points into one view
 * tree, so a new tree needs a new binding.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; each public field is
 * set once by the constructor and never reassigned.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The inflated root, kept private and returned by getRoot; bind casts it to ScrollView only
   * after all child lookups succeed, so a root of another class fails with ClassCastException at
   * that point.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields are named after the layout ids in camel case, as bind shows: id card_levels becomes
   * cardLevels, and id tv_followers_txt becomes tvFollowersTxt.
   */
  @NonNull
  public final CardView cardLevels;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final ImageView clubImage;

  @NonNull
  public final RelativeLayout clubLinear;

  @NonNull
  public final TextView clubText;

  /**
   * Declared as plain View, so the layout may use any view class under this id without the
   * assignment in bind failing.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView ivCurrentLevel;

  /**
   * Typed TextView, unlike ivCurrentLevel, ivLevel and ivKarezma, which are ImageView; the type
   * here matches the local it is bound from in bind.
   */
  @NonNull
  public final TextView ivCurrentWallet;

  @NonNull
  public final ImageView ivKarezma;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final LinearLayout lienarLevel;

  /**
   * Holds a ShapeableImageView, while lienarLevel holds a LinearLayout; linearFamily is likewise a
   * ShapeableImageView rather than a layout.
   */
  @NonNull
  public final ShapeableImageView lienarWallet;

  @NonNull
  public final LinearLayout linearAristucracy;

  @NonNull
  public final LinearLayout linearChargeAgent;

  @NonNull
  public final LinearLayout linearCheckName;

  @NonNull
  public final LinearLayout linearCounters;

  @NonNull
  public final LinearLayout linearCp;

  @NonNull
  public final LinearLayout linearDecorations;

  @NonNull
  public final LinearLayout linearErrorReport;

  @NonNull
  public final ShapeableImageView linearFamily;

  @NonNull
  public final LinearLayout linearHostPerformance;

  @NonNull
  public final LinearLayout linearMedals;

  @NonNull
  public final LinearLayout linearMyPerformance;

  @NonNull
  public final LinearLayout linearSettings;

  @NonNull
  public final LinearLayout linearStore;

  @NonNull
  public final TextView logOut;

  /**
   * Its class comes from the imported com.opensource.svgaplayer package, so this binding cannot
   * compile without that library.
   */
  @NonNull
  public final SVGAImageView svgaUser;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowersTxt;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvFollowingTxt;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvFriendsTxt;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUsername;

  /**
   * Unlike followers, following and friends, which each bind a count view and a _txt view, only
   * the _txt view is bound for visitors; bind looks up no tv_visitors id.
   */
  @NonNull
  public final TextView tvVisitorsTxt;

  /**
   * Bound like the other fields; nothing in this class sets an adapter or a page on it.
   */
  @NonNull
  public final ViewPager2 viewPagerImg;

  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull CardView cardLevels,
      @NonNull CardView cardUser, @NonNull ImageView clubImage, @NonNull RelativeLayout clubLinear,
      @NonNull TextView clubText, @NonNull View divider, @NonNull ImageView editProfile,
      @NonNull ImageView flag, @NonNull ImageView ivCurrentLevel, @NonNull TextView ivCurrentWallet,
      @NonNull ImageView ivKarezma, @NonNull ImageView ivLevel,
      @NonNull ShapeableImageView ivUserImage, @NonNull LinearLayout lienarLevel,
      @NonNull ShapeableImageView lienarWallet, @NonNull LinearLayout linearAristucracy,
      @NonNull LinearLayout linearChargeAgent, @NonNull LinearLayout linearCheckName,
      @NonNull LinearLayout linearCounters, @NonNull LinearLayout linearCp,
      @NonNull LinearLayout linearDecorations, @NonNull LinearLayout linearErrorReport,
      @NonNull ShapeableImageView linearFamily, @NonNull LinearLayout linearHostPerformance,
      @NonNull LinearLayout linearMedals, @NonNull LinearLayout linearMyPerformance,
      @NonNull LinearLayout linearSettings, @NonNull LinearLayout linearStore,
      @NonNull TextView logOut, @NonNull SVGAImageView svgaUser, @NonNull TextView tvBio,
      @NonNull TextView tvFollowers, @NonNull TextView tvFollowersTxt, @NonNull TextView tvFollowing,
      @NonNull TextView tvFollowingTxt, @NonNull TextView tvFriends, @NonNull TextView tvFriendsTxt,
      @NonNull TextView tvGroupName, @NonNull TextView tvUid, @NonNull TextView tvUsername,
      @NonNull TextView tvVisitorsTxt, @NonNull ViewPager2 viewPagerImg) {
    // Plain assignments only; no view is read or changed here, so building a binding has no effect
    // on the tree.
    this.rootView = rootView;
    this.cardLevels = cardLevels;
    this.cardUser = cardUser;
    this.clubImage = clubImage;
    this.clubLinear = clubLinear;
    this.clubText = clubText;
    this.divider = divider;
    this.editProfile = editProfile;
    this.flag = flag;
    this.ivCurrentLevel = ivCurrentLevel;
    this.ivCurrentWallet = ivCurrentWallet;
    this.ivKarezma = ivKarezma;
    this.ivLevel = ivLevel;
    this.ivUserImage = ivUserImage;
    this.lienarLevel = lienarLevel;
    this.lienarWallet = lienarWallet;
    this.linearAristucracy = linearAristucracy;
    this.linearChargeAgent = linearChargeAgent;
    this.linearCheckName = linearCheckName;
    this.linearCounters = linearCounters;
    this.linearCp = linearCp;
    this.linearDecorations = linearDecorations;
    this.linearErrorReport = linearErrorReport;
    this.linearFamily = linearFamily;
    this.linearHostPerformance = linearHostPerformance;
    this.linearMedals = linearMedals;
    this.linearMyPerformance = linearMyPerformance;
    this.linearSettings = linearSettings;
    this.linearStore = linearStore;
    this.logOut = logOut;
    this.svgaUser = svgaUser;
    this.tvBio = tvBio;
    this.tvFollowers = tvFollowers;
    this.tvFollowersTxt = tvFollowersTxt;
    this.tvFollowing = tvFollowing;
    this.tvFollowingTxt = tvFollowingTxt;
    this.tvFriends = tvFriends;
    this.tvFriendsTxt = tvFriendsTxt;
    this.tvGroupName = tvGroupName;
    this.tvUid = tvUid;
    this.tvUsername = tvUsername;
    this.tvVisitorsTxt = tvVisitorsTxt;
    this.viewPagerImg = viewPagerImg;
  }

  /**
   * Returns the same ScrollView object that bind received, not a copy or a new view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and its layout_ attributes get no
   * parent to build layout params from; the caller must add getRoot() to a tree itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is then
   * called on it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it without attaching; any attaching happens in the next step through addView,
    // which appends the root as the parent's last child.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing child throws while the root is already inside
    // the parent.
    return bind(root);
  }

  /**
   * Either returns a binding whose fields all point into rootView's tree or throws a
   * NullPointerException; a partly filled binding is never returned.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if card_levels is present but card_user and
      // tv_bio are both absent, the message names card_user, because its check is reached first.
      id = R.id.card_levels;
      // findChildViewById is generic, so the cast to the local's declared type happens on
      // assignment; a view of another class under this id throws ClassCastException here instead
      // of being treated as missing.
      CardView cardLevels = ViewBindings.findChildViewById(rootView, id);
      if (cardLevels == null) {
        break missingId;
      }

      id = R.id.card_user;
      CardView cardUser = ViewBindings.findChildViewById(rootView, id);
      if (cardUser == null) {
        break missingId;
      }

      id = R.id.clubImage;
      ImageView clubImage = ViewBindings.findChildViewById(rootView, id);
      if (clubImage == null) {
        break missingId;
      }

      id = R.id.clubLinear;
      RelativeLayout clubLinear = ViewBindings.findChildViewById(rootView, id);
      if (clubLinear == null) {
        break missingId;
      }

      id = R.id.clubText;
      TextView clubText = ViewBindings.findChildViewById(rootView, id);
      if (clubText == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as View, so only absence can fail this step.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editProfile;
      ImageView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.iv_current_level;
      ImageView ivCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLevel == null) {
        break missingId;
      }

      id = R.id.iv_current_wallet;
      TextView ivCurrentWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentWallet == null) {
        break missingId;
      }

      id = R.id.iv_karezma;
      ImageView ivKarezma = ViewBindings.findChildViewById(rootView, id);
      if (ivKarezma == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.lienar_level;
      LinearLayout lienarLevel = ViewBindings.findChildViewById(rootView, id);
      if (lienarLevel == null) {
        break missingId;
      }

      id = R.id.lienar_wallet;
      ShapeableImageView lienarWallet = ViewBindings.findChildViewById(rootView, id);
      if (lienarWallet == null) {
        break missingId;
      }

      id = R.id.linear_aristucracy;
      LinearLayout linearAristucracy = ViewBindings.findChildViewById(rootView, id);
      if (linearAristucracy == null) {
        break missingId;
      }

      id = R.id.linear_charge_agent;
      LinearLayout linearChargeAgent = ViewBindings.findChildViewById(rootView, id);
      if (linearChargeAgent == null) {
        break missingId;
      }

      id = R.id.linear_check_name;
      LinearLayout linearCheckName = ViewBindings.findChildViewById(rootView, id);
      if (linearCheckName == null) {
        break missingId;
      }

      id = R.id.linear_counters;
      LinearLayout linearCounters = ViewBindings.findChildViewById(rootView, id);
      if (linearCounters == null) {
        break missingId;
      }

      id = R.id.linear_cp;
      LinearLayout linearCp = ViewBindings.findChildViewById(rootView, id);
      if (linearCp == null) {
        break missingId;
      }

      id = R.id.linear_decorations;
      LinearLayout linearDecorations = ViewBindings.findChildViewById(rootView, id);
      if (linearDecorations == null) {
        break missingId;
      }

      id = R.id.linear_error_report;
      LinearLayout linearErrorReport = ViewBindings.findChildViewById(rootView, id);
      if (linearErrorReport == null) {
        break missingId;
      }

      id = R.id.linear_family;
      ShapeableImageView linearFamily = ViewBindings.findChildViewById(rootView, id);
      if (linearFamily == null) {
        break missingId;
      }

      id = R.id.linear_host_performance;
      LinearLayout linearHostPerformance = ViewBindings.findChildViewById(rootView, id);
      if (linearHostPerformance == null) {
        break missingId;
      }

      id = R.id.linear_medals;
      LinearLayout linearMedals = ViewBindings.findChildViewById(rootView, id);
      if (linearMedals == null) {
        break missingId;
      }

      id = R.id.linear_my_performance;
      LinearLayout linearMyPerformance = ViewBindings.findChildViewById(rootView, id);
      if (linearMyPerformance == null) {
        break missingId;
      }

      id = R.id.linear_settings;
      LinearLayout linearSettings = ViewBindings.findChildViewById(rootView, id);
      if (linearSettings == null) {
        break missingId;
      }

      id = R.id.linear_store;
      LinearLayout linearStore = ViewBindings.findChildViewById(rootView, id);
      if (linearStore == null) {
        break missingId;
      }

      id = R.id.logOut;
      TextView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.svgaUser;
      SVGAImageView svgaUser = ViewBindings.findChildViewById(rootView, id);
      if (svgaUser == null) {
        break missingId;
      }

      id = R.id.tv_bio;
      TextView tvBio = ViewBindings.findChildViewById(rootView, id);
      if (tvBio == null) {
        break missingId;
      }

      id = R.id.tv_followers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_followers_txt;
      TextView tvFollowersTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersTxt == null) {
        break missingId;
      }

      id = R.id.tv_following;
      TextView tvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tv_following_txt;
      TextView tvFollowingTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingTxt == null) {
        break missingId;
      }

      id = R.id.tv_friends;
      TextView tvFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tv_friends_txt;
      TextView tvFriendsTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendsTxt == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_visitors_txt;
      TextView tvVisitorsTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorsTxt == null) {
        break missingId;
      }

      // Last of the 42 lookups; reaching the return below means every required id was found under
      // rootView.
      id = R.id.viewPagerImg;
      ViewPager2 viewPagerImg = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImg == null) {
        break missingId;
      }

      // The root itself is never looked up by id; it is only cast here, so its class is checked
      // after all children and a wrong root surfaces as ClassCastException, not as a missing-view
      // error.
      return new FragmentProfileBinding((ScrollView) rootView, cardLevels, cardUser, clubImage,
          clubLinear, clubText, divider, editProfile, flag, ivCurrentLevel, ivCurrentWallet,
          ivKarezma, ivLevel, ivUserImage, lienarLevel, lienarWallet, linearAristucracy,
          linearChargeAgent, linearCheckName, linearCounters, linearCp, linearDecorations,
          linearErrorReport, linearFamily, linearHostPerformance, linearMedals, linearMyPerformance,
          linearSettings, linearStore, logOut, svgaUser, tvBio, tvFollowers, tvFollowersTxt,
          tvFollowing, tvFollowingTxt, tvFriends, tvFriendsTxt, tvGroupName, tvUid, tvUsername,
          tvVisitorsTxt, viewPagerImg);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into the full resource name, so a missing tv_uid yields a message ending in
    // id/tv_uid.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never need a null check on the result
    // of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
