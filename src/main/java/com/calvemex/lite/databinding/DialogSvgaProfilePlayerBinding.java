/*
 * Binds the dialog_svga_profile_player layout, exposing its root FrameLayout, a ShapeableImageView
 * and an SVGAImageView as final fields. Inflation and binding follow one path: inflate creates the
 * view tree, optionally adds it to the parent, and then bind looks up both children and throws if
 * either is absent.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogSvgaProfilePlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final SVGAImageView svgaUserFrame;

  private DialogSvgaProfilePlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivUserImage, @NonNull SVGAImageView svgaUserFrame) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.svgaUserFrame = svgaUserFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSvgaProfilePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSvgaProfilePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_svga_profile_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSvgaProfilePlayerBinding bind(@NonNull View rootView) {
    // Binds each required child view; fails with the ID of the first one missing.
    int id;
    missingId: {
      // Lookups run in field order, so when both children are missing the message names
      // iv_user_image, never svga_user_frame.
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, R.id.iv_user_image);
      if (ivUserImage == null) {
        id = R.id.iv_user_image;
        break missingId;
      }

      SVGAImageView svgaUserFrame = ViewBindings.findChildViewById(rootView, R.id.svga_user_frame);
      if (svgaUserFrame == null) {
        id = R.id.svga_user_frame;
        break missingId;
      }

      // The cast expects the layout's top view to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogSvgaProfilePlayerBinding((FrameLayout) rootView, ivUserImage, svgaUserFrame);
    }
    // getResourceName yields "package:type/entry", e.g. "com.calvemex.lite:id/svga_user_frame".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
