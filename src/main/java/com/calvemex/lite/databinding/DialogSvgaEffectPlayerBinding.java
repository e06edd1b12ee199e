/*
 * Gives typed access to the root FrameLayout and the single SVGAImageView of the
 * dialog_svga_effect_player layout, so callers skip their own findViewById calls and casts. Both
 * inflate overloads inflate the layout and hand the root to bind. Only bind calls the private
 * constructor, so every instance holds a view already checked to exist.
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

import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogSvgaEffectPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SVGAImageView svgaImageVIew;

  private DialogSvgaEffectPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull SVGAImageView svgaImageVIew) {
    this.rootView = rootView;
    this.svgaImageVIew = svgaImageVIew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSvgaEffectPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the root gets no layout params from a container and
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSvgaEffectPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is left to the next step; with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_svga_effect_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSvgaEffectPlayerBinding bind(@NonNull View rootView) {
    // Binds each required child view; fails with the ID of the first one missing.
    int id;
    missingId: {
      SVGAImageView svgaImageVIew = ViewBindings.findChildViewById(rootView, R.id.svga_imageVIew);
      if (svgaImageVIew == null) {
        id = R.id.svga_imageVIew;
        break missingId;
      }

      // The cast expects the layout's top view to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogSvgaEffectPlayerBinding((FrameLayout) rootView, svgaImageVIew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
