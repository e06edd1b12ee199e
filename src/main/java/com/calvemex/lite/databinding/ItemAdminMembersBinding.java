/*
 * Binds the item_admin_members layout to typed fields: a RelativeLayout root with a remove button,
 * two ImageViews, a ShapeableImageView and a TextView. inflate builds the tree and passes its root
 * to bind. bind looks up each of the five children by id in declaration order. It returns the
 * binding when all are found, and otherwise throws with the resource name of the first id that is
 * absent.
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

public final class ItemAdminMembersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnRemove;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private: only bind calls it, after every view has passed its null check.
   */
  private ItemAdminMembersBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnRemove, @NonNull ImageView ivGender, @NonNull ImageView ivLevel,
      @NonNull ShapeableImageView ivUserImage, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ivGender = ivGender;
    this.ivLevel = ivLevel;
    this.ivUserImage = ivUserImage;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdminMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's own layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only contributes layout params; addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_admin_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminMembersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view; for
    // example, with btn_remove, iv_gender and iv_level present but iv_user_image absent, the
    // fourth check breaks and the message names iv_user_image.
    missingId: {
      id = R.id.btn_remove;
      MaterialButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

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
      // This id must sit on a ShapeableImageView or a subclass in the layout, or the assignment
      // fails with ClassCastException.
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so bind must be handed the layout's root and not a
      // child.
      return new ItemAdminMembersBinding((RelativeLayout) rootView, btnRemove, ivGender, ivLevel,
          ivUserImage, tvUsername);
    }
    // Reached only through a break; the numeric id is turned into its resource name, and the
    // failure is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
