/*
 * Binds a layout whose root is itself an SVGAImageView. As a result, getRoot and svgaPlayer return
 * the same object, and bind performs no child lookups. The inflate overloads work the same way as
 * in the other view bindings.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentSvgaPlayerBinding implements ViewBinding {
  @NonNull
  private final SVGAImageView rootView;

  @NonNull
  public final SVGAImageView svgaPlayer;

  private FragmentSvgaPlayerBinding(@NonNull SVGAImageView rootView,
      @NonNull SVGAImageView svgaPlayer) {
    this.rootView = rootView;
    this.svgaPlayer = svgaPlayer;
  }

  @Override
  @NonNull
  public SVGAImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSvgaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSvgaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_svga_player, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSvgaPlayerBinding bind(@NonNull View rootView) {
    // An explicit check, because the method does no lookup that would otherwise reject a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the player itself, so it is cast rather than searched for. A root of any
    // other class throws ClassCastException here.
    SVGAImageView svgaPlayer = (SVGAImageView) rootView;

    return new FragmentSvgaPlayerBinding((SVGAImageView) rootView, svgaPlayer);
  }
}
