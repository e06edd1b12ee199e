/*
 * Holds typed, non-null references to the key views of the family details layout, whose root is a
 * FrameLayout. The inflate methods create the view tree and pass it to bind; callers that already
 * have the tree call bind directly. bind checks each required child in a fixed order, binds the
 * included banner layout through its own binding class, and throws on the first view it cannot
 * find, so an instance exists only when every field can be filled. The fields are final and set
 * once in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.calvemex.lite.R;

public final class ActivityFamilyDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutBannerLuckyGameBinding bannerLuckyGame;

  @NonNull
  public final MaterialButton btnJoinFamily;

  @NonNull
  public final ConstraintLayout constrainBg;

  /**
   * A FrameLayout child found by id among the root's descendants. It is a different view from the
   * FrameLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFamilyGroup;

  /**
   * Typed as ShapeableImageView rather than plain ImageView, so the Material shape API is usable
   * on it without a cast.
   */
  @NonNull
  public final ShapeableImageView ivFamilyImg;

  /**
   * Despite the name, this holds a LinearLayout, as the lookup in bind shows, so image-specific
   * calls are not available on it.
   */
  @NonNull
  public final LinearLayout ivMore;

  /**
   * Holds a CardView found under the linear_more id, not a LinearLayout.
   */
  @NonNull
  public final CardView linearMore;

  @NonNull
  public final LinearLayout linearMoreMember;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recFamily;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvAdvertisement;

  @NonNull
  public final TextView tvEditCover;

  @NonNull
  public final TextView tvEditGroup;

  @NonNull
  public final TextView tvExitGroup;

  @NonNull
  public final TextView tvFamilyId;

  @NonNull
  public final TextView tvFamilyMembersCount;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvInviteJoinGroup;

  @NonNull
  public final TextView tvLeaveGroup;

  @NonNull
  public final TextView tvMovingAdmin;

  @NonNull
  public final TextView tvWithdrawalOfEarnings;

  private ActivityFamilyDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutBannerLuckyGameBinding bannerLuckyGame,
      @NonNull MaterialButton btnJoinFamily, @NonNull ConstraintLayout constrainBg,
      @NonNull FrameLayout frame, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull ImageView ivFamilyGroup, @NonNull ShapeableImageView ivFamilyImg,
      @NonNull LinearLayout ivMore, @NonNull CardView linearMore,
      @NonNull LinearLayout linearMoreMember, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recFamily, @NonNull TabLayout tabs, @NonNull TextView tvAdvertisement,
      @NonNull TextView tvEditCover, @NonNull TextView tvEditGroup, @NonNull TextView tvExitGroup,
      @NonNull TextView tvFamilyId, @NonNull TextView tvFamilyMembersCount,
      @NonNull TextView tvFamilyName, @NonNull TextView tvInviteJoinGroup,
      @NonNull TextView tvLeaveGroup, @NonNull TextView tvMovingAdmin,
      @NonNull TextView tvWithdrawalOfEarnings) {
    this.rootView = rootView;
    this.bannerLuckyGame = bannerLuckyGame;
    this.btnJoinFamily = btnJoinFamily;
    this.constrainBg = constrainBg;
    this.frame = frame;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivFamilyGroup = ivFamilyGroup;
    this.ivFamilyImg = ivFamilyImg;
    this.ivMore = ivMore;
    this.linearMore = linearMore;
    this.linearMoreMember = linearMoreMember;
    this.progressBar = progressBar;
    this.recFamily = recFamily;
    this.tabs = tabs;
    this.tvAdvertisement = tvAdvertisement;
    this.tvEditCover = tvEditCover;
    this.tvEditGroup = tvEditGroup;
    this.tvExitGroup = tvExitGroup;
    this.tvFamilyId = tvFamilyId;
    this.tvFamilyMembersCount = tvFamilyMembersCount;
    this.tvFamilyName = tvFamilyName;
    this.tvInviteJoinGroup = tvInviteJoinGroup;
    this.tvLeaveGroup = tvLeaveGroup;
    this.tvMovingAdmin = tvMovingAdmin;
    this.tvWithdrawalOfEarnings = tvWithdrawalOfEarnings;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout members
   * on the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only provides layout parameters. Attaching
    // is done by the explicit addView below, which keeps the returned root equal to the inflated
    // layout.
    View root = inflater.inflate(R.layout.activity_family_details, parent, false);
    // A true flag needs a non-null parent, or addView throws. The single-argument inflate passes
    // null with false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first miss ends the search. For example, if both
      // iv_cover and tabs are absent, the message names only iv_cover, because it is checked
      // earlier.
      id = R.id.bannerLuckyGame;
      View bannerLuckyGame = ViewBindings.findChildViewById(rootView, id);
      if (bannerLuckyGame == null) {
        break missingId;
      }
      // The banner binding performs its own lookups inside the included view and may throw for a
      // missing nested view before any of the later lookups here run.
      LayoutBannerLuckyGameBinding binding_bannerLuckyGame = LayoutBannerLuckyGameBinding.bind(bannerLuckyGame);

      id = R.id.btn_join_family;
      // findChildViewById returns the generic type the variable asks for, so a view with this id
      // but of another class would fail with a cast error rather than the missing-view message.
      MaterialButton btnJoinFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinFamily == null) {
        break missingId;
      }

      id = R.id.constrain_bg;
      ConstraintLayout constrainBg = ViewBindings.findChildViewById(rootView, id);
      if (constrainBg == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_family_group;
      ImageView ivFamilyGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyGroup == null) {
        break missingId;
      }

      id = R.id.iv_family_img;
      ShapeableImageView ivFamilyImg = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyImg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      LinearLayout ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.linear_more;
      CardView linearMore = ViewBindings.findChildViewById(rootView, id);
      if (linearMore == null) {
        break missingId;
      }

      id = R.id.linear_more_member;
      LinearLayout linearMoreMember = ViewBindings.findChildViewById(rootView, id);
      if (linearMoreMember == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rec_family;
      RecyclerView recFamily = ViewBindings.findChildViewById(rootView, id);
      if (recFamily == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_advertisement;
      TextView tvAdvertisement = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertisement == null) {
        break missingId;
      }

      id = R.id.tv_edit_cover;
      TextView tvEditCover = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCover == null) {
        break missingId;
      }

      id = R.id.tv_editGroup;
      TextView tvEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvEditGroup == null) {
        break missingId;
      }

      id = R.id.tv_exit_group;
      TextView tvExitGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvExitGroup == null) {
        break missingId;
      }

      id = R.id.tv_familyId;
      TextView tvFamilyId = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyId == null) {
        break missingId;
      }

      id = R.id.tv_family_members_count;
      TextView tvFamilyMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMembersCount == null) {
        break missingId;
      }

      id = R.id.tv_familyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_inviteJoinGroup;
      TextView tvInviteJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteJoinGroup == null) {
        break missingId;
      }

      id = R.id.tv_leaveGroup;
      TextView tvLeaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveGroup == null) {
        break missingId;
      }

      id = R.id.tv_movingAdmin;
      TextView tvMovingAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvMovingAdmin == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_of_earnings;
      TextView tvWithdrawalOfEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawalOfEarnings == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast requires the inflated root to be a
      // FrameLayout, otherwise ClassCastException is thrown instead of a binding being returned.
      return new ActivityFamilyDetailsBinding((FrameLayout) rootView, binding_bannerLuckyGame,
          btnJoinFamily, constrainBg, frame, ivBack, ivCover, ivFamilyGroup, ivFamilyImg, ivMore,
          linearMore, linearMoreMember, progressBar, recFamily, tabs, tvAdvertisement, tvEditCover,
          tvEditGroup, tvExitGroup, tvFamilyId, tvFamilyMembersCount, tvFamilyName,
          tvInviteJoinGroup, tvLeaveGroup, tvMovingAdmin, tvWithdrawalOfEarnings);
    }
    // Only a break leads here, so id is the one whose lookup failed. getResourceName maps it to
    // its package:type/entry name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
