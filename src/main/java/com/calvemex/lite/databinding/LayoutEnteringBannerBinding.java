/*
 * Binds the layout_entering_banner tree to typed final fields: a RelativeLayout root, two image
 * views, two SVGA views and a message TextView. inflate builds the tree and passes its root to
 * bind. bind resolves the children by id and builds the instance through the private constructor.
 * The first missing child throws a NullPointerException naming its id.
 * relativeLayoutEnteringBanner and getRoot() both return the root.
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
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutEnteringBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEnteringBanner;

  @NonNull
  public final ShapeableImageView ivUserImage;

  /**
   * Assigned in bind by casting the root, not by looking up a child, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayoutEnteringBanner;

  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final SVGAImageView svgaEnteringBanner;

  @NonNull
  public final TextView tvMessage;

  /**
   * Reached only from bind after all five lookups succeed, so every field is non-null.
   */
  private LayoutEnteringBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEnteringBanner, @NonNull ShapeableImageView ivUserImage,
      @NonNull RelativeLayout relativeLayoutEnteringBanner, @NonNull SVGAImageView svga,
      @NonNull SVGAImageView svgaEnteringBanner, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivEnteringBanner = ivEnteringBanner;
    this.ivUserImage = ivUserImage;
    this.relativeLayoutEnteringBanner = relativeLayoutEnteringBanner;
    this.svga = svga;
    this.svgaEnteringBanner = svgaEnteringBanner;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params until the
   * caller adds the view with its own.
   */
  @NonNull
  public static LayoutEnteringBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnteringBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the RelativeLayout root that bind expects, not the
    // parent passed for params.
    View root = inflater.inflate(R.layout.layout_entering_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnteringBannerBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.iv_entering_banner;
      ImageView ivEnteringBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivEnteringBanner == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      // The root cast sits between lookups, so order decides the failure. If iv_entering_banner is
      // missing, a NullPointerException names it first. If both image views resolve but the root
      // is not a RelativeLayout, ClassCastException is thrown here before svga is looked up.
      RelativeLayout relativeLayoutEnteringBanner = (RelativeLayout) rootView;

      // Both SVGA views are required; if svga is absent, the message names it and
      // svga_entering_banner is never searched.
      id = R.id.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.svga_entering_banner;
      SVGAImageView svgaEnteringBanner = ViewBindings.findChildViewById(rootView, id);
      if (svgaEnteringBanner == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LayoutEnteringBannerBinding((RelativeLayout) rootView, ivEnteringBanner,
          ivUserImage, relativeLayoutEnteringBanner, svga, svgaEnteringBanner, tvMessage);
    }
    // Resolves the id left by the break to its package:id/entry name so the exception states which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
