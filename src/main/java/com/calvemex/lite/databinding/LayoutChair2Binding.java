/*
 * Wraps the layout_chair_2 view tree in an object whose final fields hold its root FrameLayout and
 * ten named children, so callers reach them without repeated lookups. Both inflate overloads build
 * the tree from the layout resource and pass its root to bind. bind is the only caller of the
 * private constructor. It resolves each child by id in a fixed order and returns an instance only
 * when all ten are found. The first absent id ends the search and becomes a NullPointerException
 * naming that resource.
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
import com.opensource.svgaplayer.SVGAImageView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;
import pl.droidsonroids.gif.GifImageView;

public final class LayoutChair2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than looking up a
   * child.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GifImageView gif;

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

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned a non-null view.
   */
  private LayoutChair2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull GifImageView gif, @NonNull ShapeableImageView imageProfile,
      @NonNull TextView karizma, @NonNull FrameLayout karizmaFrame,
      @NonNull ShapeableImageView mic, @NonNull PulsatorLayout pulsator,
      @NonNull SVGAImageView svgaUserFrame, @NonNull TextView textNumbr, @NonNull TextView username,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.gif = gif;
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
   * Inflates with a null parent and no attach, so the inflater has no container to turn the root's
   * layout_ attributes into layout params.
   */
  @NonNull
  public static LayoutChair2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChair2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attachToRoot stays
    // false so the call returns the layout's own root rather than the parent. That root is what
    // bind needs, so attaching happens separately on the next lines.
    View root = inflater.inflate(R.layout.layout_chair_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChair2Binding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The root must itself be a FrameLayout; any other root type throws ClassCastException here,
      // before any child is looked up.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // Ids are checked in field order and only the first absent one is reported. For example,
      // with gif present but imageProfile missing, the block exits with id still set to
      // R.id.imageProfile, and the later ids are never looked up.
      id = R.id.gif;
      GifImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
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

      return new LayoutChair2Binding((FrameLayout) rootView, frameLayout, gif, imageProfile,
          karizma, karizmaFrame, mic, pulsator, svgaUserFrame, textNumbr, username, viewCenter);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the message.
    // This local shares the label's name, which Java permits because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
