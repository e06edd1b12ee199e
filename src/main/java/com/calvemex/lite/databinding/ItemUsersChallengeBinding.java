/*
 * Wraps the item_users_challenge layout, a FrameLayout holding a ShapeableImageView and an
 * SVGAImageView, in a binding object. inflate builds the view hierarchy and bind resolves both
 * children by id, throwing if either is absent. Callers therefore get either both views or an
 * exception.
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

public final class ItemUsersChallengeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final SVGAImageView svga;

  private ItemUsersChallengeBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivUserImage, @NonNull SVGAImageView svga) {
    this.rootView = rootView;
    this.ivUserImage = ivUserImage;
    this.svga = svga;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsersChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsersChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the root itself; attaching only when asked keeps the returned view
    // the layout root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_users_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsersChallengeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_user_image;
      ShapeableImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      // Unlike the two profile image bindings, the root is cast only here, after both lookups
      // succeed, so a root that is not a FrameLayout surfaces as ClassCastException only when both
      // children exist.
      return new ItemUsersChallengeBinding((FrameLayout) rootView, ivUserImage, svga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
