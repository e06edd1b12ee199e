/*
 * Binds a layout whose root is itself a ShapeableImageView, so bind needs no child lookup. bind
 * rejects a null view and casts the root, and that one view object is stored both as the root and
 * as ivUserImage.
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

public final class ItemCircleImage24Binding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  @NonNull
  public final ShapeableImageView ivUserImage;

  private ItemCircleImage24Binding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView ivUserImage) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleImage24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleImage24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams. The addView call below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_circle_image_24, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleImage24Binding bind(@NonNull View rootView) {
    // Explicit null check, because the root is used directly instead of being searched, so no
    // lookup would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivUserImage is the root itself, not a child, so both fields refer to one view. A root of any
    // other class throws ClassCastException here.
    ShapeableImageView ivUserImage = (ShapeableImageView) rootView;

    return new ItemCircleImage24Binding((ShapeableImageView) rootView, ivUserImage);
  }
}
