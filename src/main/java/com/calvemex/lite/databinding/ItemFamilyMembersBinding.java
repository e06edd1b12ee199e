/*
 * Wraps the item_family_members layout and exposes its RelativeLayout root, a delete button, two
 * plain images, a shaped image and a text view. The field itemeBg is the root itself, taken by a
 * cast, so it and getRoot return the same object. Both inflate overloads inflate the layout and
 * pass it to bind, which can also be called on a tree inflated elsewhere. bind looks up the five
 * real children in a fixed order and throws, naming the first one not found.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class ItemFamilyMembersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final RelativeLayout itemeBg;

  @NonNull
  public final ImageView ivUserGender;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final TextView tvUsername;

  private ItemFamilyMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnDelete, @NonNull RelativeLayout itemeBg,
      @NonNull ImageView ivUserGender, @NonNull ShapeableImageView ivUserImage,
      @NonNull ImageView ivUserLevel, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.itemeBg = itemeBg;
    this.ivUserGender = ivUserGender;
    this.ivUserImage = ivUserImage;
    this.ivUserLevel = ivUserLevel;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same reference that is also stored in itemeBg.
    return rootView;
  }

  @NonNull
  public static ItemFamilyMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this call returns the item root; the optional addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_family_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyMembersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run btn_delete, iv_user_gender, iv_user_image, iv_user_level, tv_username; the first
    // null exits with id naming that view, and the rest are not checked.
    missingId: {
      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The root view is this layout, so it is cast rather than looked up and never causes the
      // missing-view exception; a root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout itemeBg = (RelativeLayout) rootView;

      id = R.id.iv_user_gender;
      ImageView ivUserGender = ViewBindings.findChildViewById(rootView, id);
      if (ivUserGender == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      ImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is passed both as the private root and as itemeBg, so the two fields always share
      // one instance.
      return new ItemFamilyMembersBinding((RelativeLayout) rootView, btnDelete, itemeBg,
          ivUserGender, ivUserImage, ivUserLevel, tvUsername);
    }
    // The recorded id is turned into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
