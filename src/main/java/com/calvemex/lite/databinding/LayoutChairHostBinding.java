/*
 * Binds the layout_chair_host tree, whose root is a LinearLayout, to typed final fields for ten
 * children. These include a GIF view, two SVGA views, a pulsator and three text views. inflate
 * produces the tree and passes its root to bind. bind resolves the children by id in field order
 * and constructs the instance only when every one is present. Otherwise it throws a
 * NullPointerException naming the first missing resource. Unlike the other chair layouts, this one
 * has no view_center child.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;
import pl.droidsonroids.gif.GifImageView;

public final class LayoutChairHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout because bind fills it by casting the root, so it is the same view
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout frameLayout;

  /**
   * Declared as GifImageView. Because the generic lookup's type is checked only at the assignment
   * in bind, a different view type under R.id.gif throws ClassCastException rather than breaking
   * out.
   */
  @NonNull
  public final GifImageView gif;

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

  /**
   * Called only from bind after every lookup succeeded, so each field is non-null for any instance
   * that exists.
   */
  private LayoutChairHostBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout frameLayout,
      @NonNull GifImageView gif, @NonNull SVGAImageView gifImage,
      @NonNull ShapeableImageView imageProfile, @NonNull TextView karizma,
      @NonNull FrameLayout karizmaFrame, @NonNull ShapeableImageView mic,
      @NonNull PulsatorLayout pulsator, @NonNull SVGAImageView svgaUserFrame,
      @NonNull TextView textNumbr, @NonNull TextView username) {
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so layout_ attributes on the root are not converted to layout params
   * until the view is added with explicit params.
   */
  @NonNull
  public static LayoutChairHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChairHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root instead of the parent. The
    // parent is still passed so that root gets LinearLayout-independent params matching the
    // container.
    View root = inflater.inflate(R.layout.layout_chair_host, parent, false);
    // Attaching here keeps root as the inflated view, which is what bind must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChairHostBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Requires a LinearLayout root; any other type throws ClassCastException here, before the
      // first lookup.
      LinearLayout frameLayout = (LinearLayout) rootView;

      // The ten lookups set id before each search, so the first missing view determines the
      // message. For example, with gif found but gifImage missing, bind stops at gifImage and
      // never searches for the remaining eight.
      id = R.id.gif;
      GifImageView gif = ViewBindings.findChildViewById(rootView, id);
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

      return new LayoutChairHostBinding((LinearLayout) rootView, frameLayout, gif, gifImage,
          imageProfile, karizma, karizmaFrame, mic, pulsator, svgaUserFrame, textNumbr, username);
    }
    // Turns the integer id left by the break into a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
