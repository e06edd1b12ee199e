/*
 * Holds typed references to the views of the room settings layout, so callers skip repeated id
 * lookups. Both inflate overloads build the tree from R.layout.activity_room_settings and pass its
 * root to bind. bind resolves each required child by id in a fixed order and returns a fully
 * populated instance, or throws on the first absent view. Every field is final and set once in the
 * private constructor, so an instance only comes from bind and never holds a null reference.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class ActivityRoomSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Holds a nested binding for an included layout rather than a raw view; bind wraps the found
   * view before the constructor runs.
   */
  @NonNull
  public final LayoutBannerGiftBinding bannerGift;

  @NonNull
  public final LinearLayout first;

  @NonNull
  public final ShapeableImageView ivRoomImage;

  @NonNull
  public final TextView roomEarnings;

  @NonNull
  public final LinearLayout sacend;

  @NonNull
  public final TextView swCloseChat;

  @NonNull
  public final TextView swCloseRoom;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvAdmins;

  @NonNull
  public final TextView tvBlackList;

  @NonNull
  public final TextView tvRoomBk;

  @NonNull
  public final TextView tvRoomDics;

  @NonNull
  public final TextView tvRoomImg;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvWelcomeMessage;

  private ActivityRoomSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull LayoutBannerGiftBinding bannerGift, @NonNull LinearLayout first,
      @NonNull ShapeableImageView ivRoomImage, @NonNull TextView roomEarnings,
      @NonNull LinearLayout sacend, @NonNull TextView swCloseChat, @NonNull TextView swCloseRoom,
      @NonNull LinearLayout top, @NonNull TextView tvAdmins, @NonNull TextView tvBlackList,
      @NonNull TextView tvRoomBk, @NonNull TextView tvRoomDics, @NonNull TextView tvRoomImg,
      @NonNull TextView tvRoomName, @NonNull TextView tvRoomType, @NonNull TextView tvTitle,
      @NonNull TextView tvTopic, @NonNull TextView tvWelcomeMessage) {
    this.rootView = rootView;
    this.back = back;
    this.bannerGift = bannerGift;
    this.first = first;
    this.ivRoomImage = ivRoomImage;
    this.roomEarnings = roomEarnings;
    this.sacend = sacend;
    this.swCloseChat = swCloseChat;
    this.swCloseRoom = swCloseRoom;
    this.top = top;
    this.tvAdmins = tvAdmins;
    this.tvBlackList = tvBlackList;
    this.tvRoomBk = tvRoomBk;
    this.tvRoomDics = tvRoomDics;
    this.tvRoomImg = tvRoomImg;
    this.tvRoomName = tvRoomName;
    this.tvRoomType = tvRoomType;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
    this.tvWelcomeMessage = tvWelcomeMessage;
  }

  /**
   * Narrows ViewBinding's View return type to the concrete root, so callers can use
   * ConstraintLayout methods or pass it to setContentView without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, inflate receives null, so the root's layout_ attributes from the XML are not
   * turned into layout params until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityRoomSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. The parent only supplies layout
    // params here, and the explicit addView below does the attaching. Passing true would make
    // inflate return the parent instead of the layout root, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_room_settings, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomSettingsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its id can be reported.
    int id;
    // id is assigned before each search, so after a break it names the view that failed. For
    // example, if back and banner_gift are found but first is not, the block exits with id equal
    // to R.id.first and nothing after it is looked up.
    missingId: {
      id = R.id.back;
      // findChildViewById is generic, so assigning its result to an ImageView inserts a cast. A
      // view with this id but of another type throws ClassCastException here instead of breaking
      // out.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner_gift;
      View bannerGift = ViewBindings.findChildViewById(rootView, id);
      if (bannerGift == null) {
        break missingId;
      }
      // Exceptions raised inside this nested bind propagate as they are and do not pass through
      // this block's missing-id message.
      LayoutBannerGiftBinding binding_bannerGift = LayoutBannerGiftBinding.bind(bannerGift);

      id = R.id.first;
      LinearLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.iv_room_image;
      ShapeableImageView ivRoomImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomImage == null) {
        break missingId;
      }

      id = R.id.room_earnings;
      TextView roomEarnings = ViewBindings.findChildViewById(rootView, id);
      if (roomEarnings == null) {
        break missingId;
      }

      id = R.id.sacend;
      LinearLayout sacend = ViewBindings.findChildViewById(rootView, id);
      if (sacend == null) {
        break missingId;
      }

      id = R.id.sw_close_chat;
      TextView swCloseChat = ViewBindings.findChildViewById(rootView, id);
      if (swCloseChat == null) {
        break missingId;
      }

      id = R.id.sw_close_room;
      TextView swCloseRoom = ViewBindings.findChildViewById(rootView, id);
      if (swCloseRoom == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_admins;
      TextView tvAdmins = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmins == null) {
        break missingId;
      }

      id = R.id.tv_black_list;
      TextView tvBlackList = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackList == null) {
        break missingId;
      }

      id = R.id.tv_room_bk;
      TextView tvRoomBk = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomBk == null) {
        break missingId;
      }

      id = R.id.tv_room_dics;
      TextView tvRoomDics = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDics == null) {
        break missingId;
      }

      id = R.id.tv_room_img;
      TextView tvRoomImg = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomImg == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_type;
      TextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tvWelcomeMessage;
      TextView tvWelcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMessage == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new ActivityRoomSettingsBinding((ConstraintLayout) rootView, back, binding_bannerGift,
          first, ivRoomImage, roomEarnings, sacend, swCloseChat, swCloseRoom, top, tvAdmins,
          tvBlackList, tvRoomBk, tvRoomDics, tvRoomImg, tvRoomName, tvRoomType, tvTitle, tvTopic,
          tvWelcomeMessage);
    }
    // The block label and this local share the name missingId. Java keeps labels in a separate
    // namespace, so they do not clash. getResourceName yields "package:type/entry", e.g.
    // "com.calvemex.lite:id/back" when back is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
