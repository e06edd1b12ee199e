/*
 * Wraps the item_images layout, whose whole content is one ShapeableImageView, so the binding
 * holds only that root and has no child fields. inflate adds the view to the parent only on
 * request, then bind checks for null and casts.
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

public final class ItemImagesBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  /**
   * Private; instances come only from bind after its null check and cast.
   */
  private ItemImagesBinding(@NonNull ShapeableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the image itself rather than parent.
    View root = inflater.inflate(R.layout.item_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagesBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check is the only guard, and its message
    // names the argument rather than a resource ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a ShapeableImageView throws ClassCastException here.
    return new ItemImagesBinding((ShapeableImageView) rootView);
  }
}
