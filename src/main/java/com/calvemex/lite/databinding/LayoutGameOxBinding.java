/*
 * Binds the layout_game_ox layout, a RelativeLayout root holding an image view, an SVGA image view
 * and a text view. inflate creates the tree, and bind resolves the three children in order before
 * building the binding. The root is exposed both through getRoot() and as
 * relativeLayoutEnteringBanner.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutGameOxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView UserImage;

  @NonNull
  public final RelativeLayout relativeLayoutEnteringBanner;

  @NonNull
  public final SVGAImageView svgaPlayerGame;

  @NonNull
  public final TextView tvMessage;

  private LayoutGameOxBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView UserImage,
      @NonNull RelativeLayout relativeLayoutEnteringBanner,
      @NonNull SVGAImageView svgaPlayerGame, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.UserImage = UserImage;
    this.relativeLayoutEnteringBanner = relativeLayoutEnteringBanner;
    this.svgaPlayerGame = svgaPlayerGame;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameOxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameOxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only shapes the root's layout params; attachment happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_ox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameOxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first miss; if UserImage and tv_message are both absent, only UserImage
    // is reported.
    missingId: {
      id = R.id.UserImage;
      ShapeableImageView UserImage = ViewBindings.findChildViewById(rootView, id);
      if (UserImage == null) {
        break missingId;
      }

      // relativeLayoutEnteringBanner is the root, cast rather than searched; a non-RelativeLayout
      // root throws ClassCastException here.
      RelativeLayout relativeLayoutEnteringBanner = (RelativeLayout) rootView;

      id = R.id.svgaPlayerGame;
      SVGAImageView svgaPlayerGame = ViewBindings.findChildViewById(rootView, id);
      if (svgaPlayerGame == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LayoutGameOxBinding((RelativeLayout) rootView, UserImage,
          relativeLayoutEnteringBanner, svgaPlayerGame, tvMessage);
    }
    // The resource name of the last id assigned becomes the exception text, naming the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
