/*
 * Gives typed access to the layout_chair view tree: a FrameLayout root plus eleven children, among
 * them a Lottie view under the gif id and two SVGA views. inflate builds the tree and hands its
 * root to bind. bind fetches each child by id in declaration order and passes them all to the
 * private constructor. The first id with no matching view stops the search and throws a
 * NullPointerException that names the resource. frameLayout and getRoot() both return the root
 * view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class LayoutChairBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set from the root itself in bind, not from a child lookup, so it is always the same view that
   * getRoot() returns.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Declared as a LottieAnimationView. The generic lookup in bind only checks the type at its
   * assignment, so a view of another type under R.id.gif throws ClassCastException there instead
   * of yielding null.
   */
  @NonNull
  public final LottieAnimationView gif;

  @NonNull
  public final SVGAImageView gifImage;

  @NonNull
  public final ShapeableImageView imageProfile;

  @NonNull
  public final TextView karizma;

  @NonNull
  public final FrameLayout karizmaFrame;

  @NonNull
  public final ShapeableImageView mic;

  @NonNull
  public final PulsatorLayout pulsator;

  @NonNull
  public final SVGAImageView svgaUserFrame;

  @NonNull
  public final TextView textNumbr;

  @NonNull
  public final TextView username;

  @NonNull
  public final View viewCenter;

  private LayoutChairBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull LottieAnimationView gif, @NonNull SVGAImageView gifImage,
      @NonNull ShapeableImageView imageProfile, @NonNull TextView karizma,
      @NonNull FrameLayout karizmaFrame, @NonNull ShapeableImageView mic,
      @NonNull PulsatorLayout pulsator, @NonNull SVGAImageView svgaUserFrame,
      @NonNull TextView textNumbr, @NonNull TextView username, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.gif = gif;
    this.gifImage = gifImage;
    this.imageProfile = imageProfile;
    this.karizma = karizma;
    this.karizmaFrame = karizmaFrame;
    this.mic = mic;
    this.pulsator = pulsator;
    this.svgaUserFrame = svgaUserFrame;
    this.textNumbr = textNumbr;
    this.username = username;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are not turned into layout params until a
   * caller adds the view with its own params.
   */
  @NonNull
  public static LayoutChairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than the parent.
    // The parent is still passed so the root gets layout params matching that container.
    View root = inflater.inflate(R.layout.layout_chair, parent, false);
    // Attaching here instead of in the inflater keeps root pointing at the inflated view that bind
    // needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChairBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Throws ClassCastException right away if the root is not a FrameLayout; no child lookup
      // runs first.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // Each step overwrites id before the lookup, so a break carries the id of the view that was
      // just not found. For example, if gif and gifImage resolve but imageProfile does not, the
      // message names imageProfile.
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

      id = R.id.karizma;
      TextView karizma = ViewBindings.findChildViewById(rootView, id);
      if (karizma == null) {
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

      id = R.id.pulsator;
      PulsatorLayout pulsator = ViewBindings.findChildViewById(rootView, id);
      if (pulsator == null) {
        break missingId;
      }

      id = R.id.svga_user_frame;
      SVGAImageView svgaUserFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaUserFrame == null) {
        break missingId;
      }

      id = R.id.textNumbr;
      TextView textNumbr = ViewBindings.findChildViewById(rootView, id);
      if (textNumbr == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      return new LayoutChairBinding((FrameLayout) rootView, frameLayout, gif, gifImage, imageProfile,
          karizma, karizmaFrame, mic, pulsator, svgaUserFrame, textNumbr, username, viewCenter);
    }
    // Builds a readable package:id/entry name from the integer id left by the break, so the
    // exception text identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
