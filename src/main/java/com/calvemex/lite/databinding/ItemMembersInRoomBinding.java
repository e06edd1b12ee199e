/*
 * Exposes the invite button, gender and level icons, user image and username of the
 * item_members_in_room layout as non-null fields. Creation always runs through bind, either
 * directly on an existing view or after one of the inflate overloads builds it. bind finds the
 * five children by ID in declaration order and returns a binding only when all of them exist.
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

public final class ItemMembersInRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnInvite;

  @NonNull
  public final ImageView ivUserGender;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final TextView tvUsername;

  private ItemMembersInRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnInvite, @NonNull ImageView ivUserGender,
      @NonNull ShapeableImageView ivUserImage, @NonNull ImageView ivUserLevel,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.ivUserGender = ivUserGender;
    this.ivUserImage = ivUserImage;
    this.ivUserLevel = ivUserLevel;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembersInRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout parameters rather than ones fitted
    // to a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembersInRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToRoot is false so the returned view
    // is this item's root, which bind needs.
    View root = inflater.inflate(R.layout.item_members_in_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembersInRoomBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id set to the lookup
    // that failed, for example R.id.btn_invite if the button is absent.
    missingId: {
      id = R.id.btn_invite;
      MaterialButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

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

      return new ItemMembersInRoomBinding((RelativeLayout) rootView, btnInvite, ivUserGender,
          ivUserImage, ivUserLevel, tvUsername);
    }
    // getResourceName converts the failing ID into a readable resource name used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
