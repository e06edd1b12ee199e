/*
 * Binds the item_rounded_image_small layout, whose only view is its ShapeableImageView root. Both
 * inflate methods hand that root to bind, which checks it for null and casts it; the root field
 * and shapeableImageView then refer to one and the same view, so changes through either reference
 * act on one image.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

public final class ItemRoundedImageSmallBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  private ItemRoundedImageSmallBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView shapeableImageView) {
    this.rootView = rootView;
    this.shapeableImageView = shapeableImageView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoundedImageSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoundedImageSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the layout root is returned; addView runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rounded_image_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoundedImageSmallBinding bind(@NonNull View rootView) {
    // With no children to find, the null check is the only validation; it throws a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when given a view of another type.
    ShapeableImageView shapeableImageView = (ShapeableImageView) rootView;

    return new ItemRoundedImageSmallBinding((ShapeableImageView) rootView, shapeableImageView);
  }
}
