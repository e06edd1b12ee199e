/*
 * Wraps the item_walgift_discover layout, whose root is a ConstraintLayout, and exposes two
 * ImageViews and two ShapeableImageViews found by id. Callers either go through inflate, which
 * hands the new root to bind, or call bind on an existing view. bind checks the four children in
 * turn and throws on the first missing one, so a returned object holds all of them.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class ItemWalgiftDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gift;

  @NonNull
  public final ShapeableImageView imgUserOne;

  @NonNull
  public final ShapeableImageView imgUserTwo;

  @NonNull
  public final ImageView numGift;

  private ItemWalgiftDiscoverBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView gift,
      @NonNull ShapeableImageView imgUserOne, @NonNull ShapeableImageView imgUserTwo,
      @NonNull ImageView numGift) {
    this.rootView = rootView;
    this.gift = gift;
    this.imgUserOne = imgUserOne;
    this.imgUserTwo = imgUserTwo;
    this.numGift = numGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalgiftDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalgiftDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the inflated root, not the parent, reaches bind. The parent
    // only provides layout params, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.item_walgift_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalgiftDiscoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error: gift is checked first, so if both gift and numGift are
      // missing the message names gift.
      id = R.id.gift;
      ImageView gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.imgUserOne;
      ShapeableImageView imgUserOne = ViewBindings.findChildViewById(rootView, id);
      if (imgUserOne == null) {
        break missingId;
      }

      id = R.id.imgUserTwo;
      ShapeableImageView imgUserTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgUserTwo == null) {
        break missingId;
      }

      id = R.id.numGift;
      ImageView numGift = ViewBindings.findChildViewById(rootView, id);
      if (numGift == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast is the only check of its type, and it comes
      // after all four lookups.
      return new ItemWalgiftDiscoverBinding((ConstraintLayout) rootView, gift, imgUserOne,
          imgUserTwo, numGift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
