/*
 * Exposes the layout_chair_games tree through typed final fields: the FrameLayout root and six
 * children covering the animation, profile, frame, mic and centre views. inflate creates the tree
 * from the layout resource and delegates to bind. bind resolves the six ids in order and builds
 * the instance through the private constructor. A missing child aborts with a NullPointerException
 * naming its id. Unlike layout_chair, this tree has no text, pulsator or user-frame fields.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutChairGamesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the root view cast in bind, so it and getRoot() refer to one object.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LottieAnimationView gif;

  @NonNull
  public final SVGAImageView gifImage;

  @NonNull
  public final ShapeableImageView imageProfile;

  @NonNull
  public final FrameLayout karizmaFrame;

  @NonNull
  public final ShapeableImageView mic;

  @NonNull
  public final View viewCenter;

  /**
   * Reached only from bind after all six lookups succeed, so no field is ever null.
   */
  private LayoutChairGamesBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull LottieAnimationView gif, @NonNull SVGAImageView gifImage,
      @NonNull ShapeableImageView imageProfile, @NonNull FrameLayout karizmaFrame,
      @NonNull ShapeableImageView mic, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.gif = gif;
    this.gifImage = gifImage;
    this.imageProfile = imageProfile;
    this.karizmaFrame = karizmaFrame;
    this.mic = mic;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no container to become layout params;
   * the caller must supply params when adding the view.
   */
  @NonNull
  public static LayoutChairGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChairGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields params suited to that parent while still
    // returning the layout root itself, which bind then reads.
    View root = inflater.inflate(R.layout.layout_chair_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChairGamesBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The root cast runs first, so a non-FrameLayout root throws ClassCastException before any
      // id is checked.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // Lookups follow declaration order, and each assigns id first. If view_center alone is
      // missing, all five earlier views are found and the exception names view_center.
      id = R.id.gif;
      LottieAnimationView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.gifImage;
      SVGAImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.imageProfile;
      ShapeableImageView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.karizmaFrame;
      FrameLayout karizmaFrame = ViewBindings.findChildViewById(rootView, id);
      if (karizmaFrame == null) {
        break missingId;
      }

      id = R.id.mic;
      ShapeableImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      return new LayoutChairGamesBinding((FrameLayout) rootView, frameLayout, gif, gifImage,
          imageProfile, karizmaFrame, mic, viewCenter);
    }
    // Converts the last assigned id into its package:id/entry name so the exception message says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
