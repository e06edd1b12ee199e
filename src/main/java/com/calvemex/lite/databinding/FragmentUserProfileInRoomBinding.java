/*
 * Binds the views of the fragment_user_profile_in_room layout to typed final fields, so callers
 * reach each view without their own findViewById calls. Both inflate overloads inflate the layout
 * and hand its root to bind. bind looks up every required id in a fixed order and only builds the
 * binding when all of them are found. If any lookup fails it throws instead of returning a partly
 * filled binding.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentUserProfileInRoomBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the view it is given to FrameLayout, so the
   * layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This and every public view field below is non-null for the life of the binding, because the
   * private constructor is reached only after bind has found every id; the fields are final, so a
   * binding never switches to other views.
   */
  @NonNull
  public final TextView agency;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout clups;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView host;

  @NonNull
  public final ImageView iconLevel;

  @NonNull
  public final ImageView ivAristucracy;

  @NonNull
  public final ImageView ivKarizmaLevel;

  @NonNull
  public final ImageView ivLevel;

  /**
   * Typed as the Material ShapeableImageView rather than a plain ImageView, so its shape API is
   * available without a cast.
   */
  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final LinearLayout linearFollow;

  @NonNull
  public final LinearLayout linearKarizma;

  @NonNull
  public final LinearLayout linearMic;

  @NonNull
  public final LinearLayout linearTags;

  @NonNull
  public final LinearLayout linearUid;

  @NonNull
  public final ImageView report;

  /**
   * The binding only holds this RecyclerView; it sets no adapter or layout manager, which the
   * caller must supply.
   */
  @NonNull
  public final RecyclerView rvMedals;

  /**
   * This and svgaPlayerFrame are SVGAImageView instances from the svgaplayer library; the binding
   * starts no animation on them.
   */
  @NonNull
  public final SVGAImageView svgaPlayerFixed;

  @NonNull
  public final SVGAImageView svgaPlayerFrame;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView tvAristucracy;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvChargeAgent;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvContributesNum;

  /**
   * Declared as ImageView despite its tv prefix, so only ImageView methods apply; TextView calls
   * such as setText will not compile against it.
   */
  @NonNull
  public final ImageView tvCopy;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvKarismaNum;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvMention;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvSetAdmin;

  @NonNull
  public final TextView tvUserUid;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so bind is the only way to build an instance, and it passes views it has already
   * checked for null.
   */
  private FragmentUserProfileInRoomBinding(@NonNull FrameLayout rootView, @NonNull TextView agency,
      @NonNull ImageView background, @NonNull LinearLayout clups, @NonNull ImageView flag,
      @NonNull TextView groupName, @NonNull TextView host, @NonNull ImageView iconLevel,
      @NonNull ImageView ivAristucracy, @NonNull ImageView ivKarizmaLevel,
      @NonNull ImageView ivLevel, @NonNull ShapeableImageView ivUserImage,
      @NonNull LinearLayout linearFollow, @NonNull LinearLayout linearKarizma,
      @NonNull LinearLayout linearMic, @NonNull LinearLayout linearTags,
      @NonNull LinearLayout linearUid, @NonNull ImageView report, @NonNull RecyclerView rvMedals,
      @NonNull SVGAImageView svgaPlayerFixed, @NonNull SVGAImageView svgaPlayerFrame,
      @NonNull TextView tag, @NonNull TextView tvAristucracy, @NonNull TextView tvBlock,
      @NonNull TextView tvChargeAgent, @NonNull TextView tvChat,
      @NonNull TextView tvContributesNum, @NonNull ImageView tvCopy, @NonNull TextView tvFansNum,
      @NonNull TextView tvFollow, @NonNull TextView tvGift, @NonNull TextView tvGroupName,
      @NonNull TextView tvHost, @NonNull TextView tvInvite, @NonNull TextView tvKarismaNum,
      @NonNull TextView tvLeave, @NonNull TextView tvMention, @NonNull TextView tvMute,
      @NonNull TextView tvSetAdmin, @NonNull TextView tvUserUid, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.agency = agency;
    this.background = background;
    this.clups = clups;
    this.flag = flag;
    this.groupName = groupName;
    this.host = host;
    this.iconLevel = iconLevel;
    this.ivAristucracy = ivAristucracy;
    this.ivKarizmaLevel = ivKarizmaLevel;
    this.ivLevel = ivLevel;
    this.ivUserImage = ivUserImage;
    this.linearFollow = linearFollow;
    this.linearKarizma = linearKarizma;
    this.linearMic = linearMic;
    this.linearTags = linearTags;
    this.linearUid = linearUid;
    this.report = report;
    this.rvMedals = rvMedals;
    this.svgaPlayerFixed = svgaPlayerFixed;
    this.svgaPlayerFrame = svgaPlayerFrame;
    this.tag = tag;
    this.tvAristucracy = tvAristucracy;
    this.tvBlock = tvBlock;
    this.tvChargeAgent = tvChargeAgent;
    this.tvChat = tvChat;
    this.tvContributesNum = tvContributesNum;
    this.tvCopy = tvCopy;
    this.tvFansNum = tvFansNum;
    this.tvFollow = tvFollow;
    this.tvGift = tvGift;
    this.tvGroupName = tvGroupName;
    this.tvHost = tvHost;
    this.tvInvite = tvInvite;
    this.tvKarismaNum = tvKarismaNum;
    this.tvLeave = tvLeave;
    this.tvMention = tvMention;
    this.tvMute = tvMute;
    this.tvSetAdmin = tvSetAdmin;
    this.tvUserUid = tvUserUid;
    this.tvUsername = tvUsername;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the root typed without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no ViewGroup from which to build LayoutParams for the
   * root's layout_ attributes; the caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentUserProfileInRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileInRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; with attachToRoot true,
    // inflate would return the parent instead of the inflated root, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_user_profile_in_room, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileInRoomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // The block is left only by the return at its end or by a break, so reaching the lines after
    // it always means a lookup failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only that id is reported;
      // if both tv_chat and tv_mute were missing, the message would name tv_chat and tv_mute would
      // never be checked.
      id = R.id.agency;
      TextView agency = ViewBindings.findChildViewById(rootView, id);
      if (agency == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.clups;
      LinearLayout clups = ViewBindings.findChildViewById(rootView, id);
      if (clups == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      // group_name and tv_group_name are separate ids and bind to two separate TextViews,
      // groupName and tvGroupName.
      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.host;
      TextView host = ViewBindings.findChildViewById(rootView, id);
      if (host == null) {
        break missingId;
      }

      id = R.id.iconLevel;
      ImageView iconLevel = ViewBindings.findChildViewById(rootView, id);
      if (iconLevel == null) {
        break missingId;
      }

      id = R.id.iv_aristucracy;
      ImageView ivAristucracy = ViewBindings.findChildViewById(rootView, id);
      if (ivAristucracy == null) {
        break missingId;
      }

      id = R.id.iv_karizma_level;
      ImageView ivKarizmaLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivKarizmaLevel == null) {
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

      id = R.id.linear_follow;
      LinearLayout linearFollow = ViewBindings.findChildViewById(rootView, id);
      if (linearFollow == null) {
        break missingId;
      }

      id = R.id.linear_karizma;
      LinearLayout linearKarizma = ViewBindings.findChildViewById(rootView, id);
      if (linearKarizma == null) {
        break missingId;
      }

      id = R.id.linear_mic;
      LinearLayout linearMic = ViewBindings.findChildViewById(rootView, id);
      if (linearMic == null) {
        break missingId;
      }

      id = R.id.linear_tags;
      LinearLayout linearTags = ViewBindings.findChildViewById(rootView, id);
      if (linearTags == null) {
        break missingId;
      }

      id = R.id.linear_uid;
      LinearLayout linearUid = ViewBindings.findChildViewById(rootView, id);
      if (linearUid == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.rvMedals;
      RecyclerView rvMedals = ViewBindings.findChildViewById(rootView, id);
      if (rvMedals == null) {
        break missingId;
      }

      id = R.id.svgaPlayer_fixed;
      SVGAImageView svgaPlayerFixed = ViewBindings.findChildViewById(rootView, id);
      if (svgaPlayerFixed == null) {
        break missingId;
      }

      id = R.id.svgaPlayer_frame;
      SVGAImageView svgaPlayerFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaPlayerFrame == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_aristucracy;
      TextView tvAristucracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAristucracy == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_charge_agent;
      TextView tvChargeAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeAgent == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_contributes_num;
      TextView tvContributesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContributesNum == null) {
        break missingId;
      }

      // The view found for tv_copy must be an ImageView; the generic findChildViewById return is
      // assigned to that type, so another view class under this id fails with a
      // ClassCastException.
      id = R.id.tv_copy;
      ImageView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_host;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_karisma_num;
      TextView tvKarismaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvKarismaNum == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_mention;
      TextView tvMention = ViewBindings.findChildViewById(rootView, id);
      if (tvMention == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tv_set_admin;
      TextView tvSetAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAdmin == null) {
        break missingId;
      }

      id = R.id.tv_user_uid;
      TextView tvUserUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserUid == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if the
      // given root is not a FrameLayout.
      return new FragmentUserProfileInRoomBinding((FrameLayout) rootView, agency, background,
          clups, flag, groupName, host, iconLevel, ivAristucracy, ivKarizmaLevel, ivLevel,
          ivUserImage, linearFollow, linearKarizma, linearMic, linearTags, linearUid, report,
          rvMedals, svgaPlayerFixed, svgaPlayerFrame, tag, tvAristucracy, tvBlock, tvChargeAgent,
          tvChat, tvContributesNum, tvCopy, tvFansNum, tvFollow, tvGift, tvGroupName, tvHost,
          tvInvite, tvKarismaNum, tvLeave, tvMention, tvMute, tvSetAdmin, tvUserUid, tvUsername);
    }
    // getResourceName gives the full package:type/entry name for the id that failed, for example
    // ending in id/tv_username, which makes the message point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than a custom type, so callers
    // that catch it cannot tell this case apart from other null failures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
