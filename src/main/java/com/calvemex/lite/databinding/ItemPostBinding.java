/*
 * Binds the eleven views of the item_post layout: user image and username, post text and image,
 * date, comment and favourite counts, the follow, level and payment icons, and the report_post
 * text view. inflate creates the RelativeLayout tree and passes it to bind. bind resolves each
 * view by ID in declaration order and constructs the binding only when every lookup succeeds.
 * Callers then read the public final fields directly; these never change after construction, and
 * getRoot returns the row's outer layout.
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

public final class ItemPostBinding implements ViewBinding {
  /**
   * Outer RelativeLayout of the row, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIsFollowing;

  /**
   * Shares its type with ivUserImage, so the two are told apart only by their IDs, iv_post_image
   * and iv_user_image.
   */
  @NonNull
  public final ShapeableImageView ivPostImage;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final ImageView level;

  @NonNull
  public final ImageView payment;

  @NonNull
  public final TextView reportPost;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNumberComments;

  @NonNull
  public final TextView tvNumberFavourites;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvUsername;

  private ItemPostBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIsFollowing,
      @NonNull ShapeableImageView ivPostImage, @NonNull ShapeableImageView ivUserImage,
      @NonNull ImageView level, @NonNull ImageView payment, @NonNull TextView reportPost,
      @NonNull TextView tvDate, @NonNull TextView tvNumberComments,
      @NonNull TextView tvNumberFavourites, @NonNull TextView tvPost, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivIsFollowing = ivIsFollowing;
    this.ivPostImage = ivPostImage;
    this.ivUserImage = ivUserImage;
    this.level = level;
    this.payment = payment;
    this.reportPost = reportPost;
    this.tvDate = tvDate;
    this.tvNumberComments = tvNumberComments;
    this.tvNumberFavourites = tvNumberFavourites;
    this.tvPost = tvPost;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-specific layout parameters
    // while still returning the item view rather than the parent.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    int id;
    // With eleven lookups, a missing view is reported by the first failing ID in this order; if
    // both tv_date and tv_post are absent, the message names tv_date.
    missingId: {
      id = R.id.iv_is_following;
      ImageView ivIsFollowing = ViewBindings.findChildViewById(rootView, id);
      if (ivIsFollowing == null) {
        break missingId;
      }

      id = R.id.iv_post_image;
      ShapeableImageView ivPostImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPostImage == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.level;
      ImageView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.payment;
      ImageView payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.report_post;
      TextView reportPost = ViewBindings.findChildViewById(rootView, id);
      if (reportPost == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_number_comments;
      TextView tvNumberComments = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberComments == null) {
        break missingId;
      }

      id = R.id.tv_number_favourites;
      TextView tvNumberFavourites = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberFavourites == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, since several parameters share
      // a type and a swap would still compile; tvPost and tvUsername, for instance, are both
      // TextView.
      return new ItemPostBinding((RelativeLayout) rootView, ivIsFollowing, ivPostImage, ivUserImage,
          level, payment, reportPost, tvDate, tvNumberComments, tvNumberFavourites, tvPost,
          tvUsername);
    }
    // Reached only from a break, with id set to the unresolved view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
