/*
 * Binds the item_rounded_image layout, whose root is itself a ShapeableImageView with no child
 * views to look up. bind therefore does no id search; it rejects a null view, casts it, and stores
 * it twice, so getRoot and shapeableImageView return the same object.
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

public final class ItemRoundedImageBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView shapeableImageView;

  private ItemRoundedImageBinding(@NonNull ShapeableImageView rootView,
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
  public static ItemRoundedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoundedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is returned unattached by the inflater and then added to parent only on request,
    // which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_rounded_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoundedImageBinding bind(@NonNull View rootView) {
    // Takes the place of the id lookups used by other bindings: a null view fails with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ShapeableImageView.
    ShapeableImageView shapeableImageView = (ShapeableImageView) rootView;

    return new ItemRoundedImageBinding((ShapeableImageView) rootView, shapeableImageView);
  }
}
