/*
 * Holds typed references to the gender and level icons, user image, coin count and username views
 * of the item_members_contibuters layout, under a RelativeLayout root. inflate creates the tree
 * and delegates to bind, which must find all five children before it builds the binding. The first
 * absent child aborts with a NullPointerException naming it.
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

public final class ItemMembersContibutersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvUsername;

  private ItemMembersContibutersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGender, @NonNull ImageView ivLevel,
      @NonNull ShapeableImageView ivUserImage, @NonNull TextView tvCoins,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivGender = ivGender;
    this.ivLevel = ivLevel;
    this.ivUserImage = ivUserImage;
    this.tvCoins = tvCoins;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembersContibutersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembersContibutersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself; parent only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.item_members_contibuters, parent, false);
    // The root is added by hand so the return value stays the item view; this path requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembersContibutersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, iv_gender first and tv_username last, so when several views
    // are missing only the first of them is reported.
    missingId: {
      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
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

      id = R.id.tv_coins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a RelativeLayout; that whole row view,
      // not one of its children, becomes getRoot's result.
      return new ItemMembersContibutersBinding((RelativeLayout) rootView, ivGender, ivLevel,
          ivUserImage, tvCoins, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
