/*
 * Wraps the item_gift_animator layout, whose root is a FrameLayout, exposing a count TextView and
 * three ShapeableImageViews. inflate always inflates without attaching and adds the view to the
 * parent itself when asked. Both inflate paths end in bind, which finds each child by ID and
 * throws, naming the first missing ID, before any binding object exists.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;

/**
 * Holds only references to views inside one inflated tree; getRoot returns that tree's top view.
 */
public final class ItemGiftAnimatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ShapeableImageView imag3;

  @NonNull
  public final ShapeableImageView image1;

  @NonNull
  public final ShapeableImageView image2;

  /**
   * This is the same FrameLayout object as rootView, because bind passes the root for both
   * arguments.
   */
  @NonNull
  public final FrameLayout linearLayout;

  /**
   * Private, so the only way to get an instance is bind, after every required child has been
   * found.
   */
  private ItemGiftAnimatorBinding(@NonNull FrameLayout rootView, @NonNull TextView count,
      @NonNull ShapeableImageView imag3, @NonNull ShapeableImageView image1,
      @NonNull ShapeableImageView image2, @NonNull FrameLayout linearLayout) {
    this.rootView = rootView;
    this.count = count;
    this.imag3 = imag3;
    this.image1 = image1;
    this.image2 = image2;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftAnimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftAnimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while inflate still returns the new view;
    // with true it would return parent instead, which bind could not read as this layout's root.
    View root = inflater.inflate(R.layout.item_gift_animator, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftAnimatorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the view it was
    // looking for. For example, if image1 is absent, id equals R.id.image1 when the throw below
    // runs.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.imag3;
      ShapeableImageView imag3 = ViewBindings.findChildViewById(rootView, id);
      if (imag3 == null) {
        break missingId;
      }

      id = R.id.image1;
      ShapeableImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ShapeableImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      // No lookup is needed, since the root itself is used; a root of any other type throws
      // ClassCastException here.
      FrameLayout linearLayout = (FrameLayout) rootView;

      return new ItemGiftAnimatorBinding((FrameLayout) rootView, count, imag3, image1, image2,
          linearLayout);
    }
    // getResourceName turns the numeric ID into its resource name, so the error text shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
