/*
 * Binds the follow_request_item layout, exposing its root RelativeLayout and eight children: six
 * ImageViews, a ShapeableImageView and a TextView. Both inflate overloads end in bind. bind looks
 * the children up in field order and builds the binding only after all eight are found; otherwise
 * it throws with the first missing ID.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class FollowRequestItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnFollow;

  @NonNull
  public final ImageView btnInRoom;

  @NonNull
  public final ImageView dd;

  @NonNull
  public final ImageView ivGender;

  /**
   * Shares the iv_user_image ID used in DialogSvgaProfilePlayerBinding; each binding searches only
   * its own root, so the same ID resolves to separate views.
   */
  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final ImageView level;

  @NonNull
  public final ImageView payment;

  @NonNull
  public final TextView tvUsername;

  /**
   * Six ImageView parameters sit side by side, so the argument order in bind's call must match
   * exactly; swapping btnFollow and btnInRoom, say, would compile and wire the wrong images.
   */
  private FollowRequestItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnFollow, @NonNull ImageView btnInRoom, @NonNull ImageView dd,
      @NonNull ImageView ivGender, @NonNull ShapeableImageView ivUserImage,
      @NonNull ImageView level, @NonNull ImageView payment, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.btnInRoom = btnInRoom;
    this.dd = dd;
    this.ivGender = ivGender;
    this.ivUserImage = ivUserImage;
    this.level = level;
    this.payment = payment;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params; attaching happens below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.follow_request_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowRequestItemBinding bind(@NonNull View rootView) {
    // Binds each required child view; fails with the ID of the first one missing.
    int id;
    missingId: {
      // Checked first, so with both btn_follow and tv_username missing the message names
      // btn_follow; with only tv_username absent, seven lookups succeed and the eighth breaks out.
      ImageView btnFollow = ViewBindings.findChildViewById(rootView, R.id.btn_follow);
      if (btnFollow == null) {
        id = R.id.btn_follow;
        break missingId;
      }

      ImageView btnInRoom = ViewBindings.findChildViewById(rootView, R.id.btnInRoom);
      if (btnInRoom == null) {
        id = R.id.btnInRoom;
        break missingId;
      }

      ImageView dd = ViewBindings.findChildViewById(rootView, R.id.dd);
      if (dd == null) {
        id = R.id.dd;
        break missingId;
      }

      ImageView ivGender = ViewBindings.findChildViewById(rootView, R.id.iv_gender);
      if (ivGender == null) {
        id = R.id.iv_gender;
        break missingId;
      }

      // The lookup is generic, so a view with this ID that is not a ShapeableImageView fails here
      // with ClassCastException, not with the missing-view message.
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, R.id.iv_user_image);
      if (ivUserImage == null) {
        id = R.id.iv_user_image;
        break missingId;
      }

      ImageView level = ViewBindings.findChildViewById(rootView, R.id.level);
      if (level == null) {
        id = R.id.level;
        break missingId;
      }

      ImageView payment = ViewBindings.findChildViewById(rootView, R.id.payment);
      if (payment == null) {
        id = R.id.payment;
        break missingId;
      }

      TextView tvUsername = ViewBindings.findChildViewById(rootView, R.id.tv_username);
      if (tvUsername == null) {
        id = R.id.tv_username;
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FollowRequestItemBinding((RelativeLayout) rootView, btnFollow, btnInRoom, dd,
          ivGender, ivUserImage, level, payment, tvUsername);
    }
    // Produces a name such as "com.calvemex.lite:id/tv_username" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
