/*
 * Exposes the views of the dialog_collectibles layout: a LinearLayout root containing an image, a
 * decoration container, an SVGA animation player and two text views. inflate creates the view
 * unattached, adds it to the parent when asked, and calls bind. bind resolves the five child ids
 * in order. It either builds a holder that never changes or throws an exception naming the first
 * missing id. The player field's type comes from the svgaplayer library, so that library must be
 * on the classpath for this class to load.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvemex.lite.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogCollectiblesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ConstraintLayout layoutDecorationCollectibles;

  /**
   * bind requires this player in the layout like any other view, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final SVGAImageView player;

  @NonNull
  public final TextView timeOfEndWare;

  @NonNull
  public final TextView ware;

  private DialogCollectiblesBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageView,
      @NonNull ConstraintLayout layoutDecorationCollectibles, @NonNull SVGAImageView player,
      @NonNull TextView timeOfEndWare, @NonNull TextView ware) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutDecorationCollectibles = layoutDecorationCollectibles;
    this.player = player;
    this.timeOfEndWare = timeOfEndWare;
    this.ware = ware;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectiblesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectiblesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_collectibles, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectiblesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutDecorationCollectibles;
      // The lookup is generic, so the declared type fixes the cast; if the view with this id is
      // not a ConstraintLayout, a ClassCastException is thrown here instead of the missing-view
      // error.
      ConstraintLayout layoutDecorationCollectibles = ViewBindings.findChildViewById(rootView, id);
      if (layoutDecorationCollectibles == null) {
        break missingId;
      }

      id = R.id.player;
      // The same rule applies to the player: a view with id player of another type fails at this
      // assignment.
      SVGAImageView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.timeOfEndWare;
      TextView timeOfEndWare = ViewBindings.findChildViewById(rootView, id);
      if (timeOfEndWare == null) {
        break missingId;
      }

      id = R.id.ware;
      TextView ware = ViewBindings.findChildViewById(rootView, id);
      if (ware == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new DialogCollectiblesBinding((LinearLayout) rootView, imageView,
          layoutDecorationCollectibles, player, timeOfEndWare, ware);
    }
    // Example: if ware is missing, the first four lookups succeed, id is still R.id.ware, and the
    // message ends with id/ware.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
