/*
 * Binds the item_search_members layout, a RelativeLayout with a follow image, a user image and two
 * text views. Both inflate methods pass the created tree to bind, which searches follow,
 * iv_user_image, tv_followers and tv_username in that order. The first id not found ends the
 * search and is reported by resource name in a NullPointerException; when all four are present,
 * the binding keeps them in final fields.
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

public final class ItemSearchMembersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView follow;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvUsername;

  private ItemSearchMembersBinding(@NonNull RelativeLayout rootView, @NonNull ImageView follow,
      @NonNull ShapeableImageView ivUserImage, @NonNull TextView tvFollowers,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.follow = follow;
    this.ivUserImage = ivUserImage;
    this.tvFollowers = tvFollowers;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is detached and lacks parent layout params; the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off makes the call return the layout root; addView then attaches it
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMembersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all four lookups one error path; id still holds the id that was
    // searched when the break happens.
    missingId: {
      id = R.id.follow;
      ImageView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_followers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all four views are found; a root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new ItemSearchMembersBinding((RelativeLayout) rootView, follow, ivUserImage,
          tvFollowers, tvUsername);
    }
    // Reports the missing view by resource name, for instance R.id.tv_followers when that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
