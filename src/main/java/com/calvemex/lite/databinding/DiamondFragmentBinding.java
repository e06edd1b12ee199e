/*
 * Binds the diamond_fragment layout, exposing its root FrameLayout, a ProgressBar, two
 * RecyclerViews and two TextViews as final fields. inflate builds the tree and passes its root to
 * bind. bind looks each child up by its ID and returns a binding only once all five are found;
 * otherwise it stops at the first gap and throws.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class DiamondFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewDiamonds;

  /**
   * Bound by its own ID, recyclerVisaDiamonds, distinct from recyclerViewDiamonds, so the two
   * fields are looked up separately and a view can match only one of them.
   */
  @NonNull
  public final RecyclerView recyclerVisaDiamonds;

  @NonNull
  public final TextView txtGooglePlay;

  @NonNull
  public final TextView txtVisa;

  /**
   * Two RecyclerViews and two TextViews sit next to each other in the parameter list, so the
   * argument order in bind must match this one exactly; the compiler cannot catch a swap.
   */
  private DiamondFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewDiamonds,
      @NonNull RecyclerView recyclerVisaDiamonds, @NonNull TextView txtGooglePlay,
      @NonNull TextView txtVisa) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerViewDiamonds = recyclerViewDiamonds;
    this.recyclerVisaDiamonds = recyclerVisaDiamonds;
    this.txtGooglePlay = txtGooglePlay;
    this.txtVisa = txtVisa;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiamondFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiamondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diamond_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiamondFragmentBinding bind(@NonNull View rootView) {
    // Binds each required child view; fails with the ID of the first one missing.
    int id;
    missingId: {
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      // Reached only after progressBar was found; a break leaves the labeled block, skips the
      // return and runs the throw below.
      RecyclerView recyclerViewDiamonds = ViewBindings.findChildViewById(rootView, R.id.recyclerViewDiamonds);
      if (recyclerViewDiamonds == null) {
        id = R.id.recyclerViewDiamonds;
        break missingId;
      }

      RecyclerView recyclerVisaDiamonds = ViewBindings.findChildViewById(rootView, R.id.recyclerVisaDiamonds);
      if (recyclerVisaDiamonds == null) {
        id = R.id.recyclerVisaDiamonds;
        break missingId;
      }

      TextView txtGooglePlay = ViewBindings.findChildViewById(rootView, R.id.txt_google_play);
      if (txtGooglePlay == null) {
        id = R.id.txt_google_play;
        break missingId;
      }

      TextView txtVisa = ViewBindings.findChildViewById(rootView, R.id.txt_visa);
      if (txtVisa == null) {
        id = R.id.txt_visa;
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DiamondFragmentBinding((FrameLayout) rootView, progressBar, recyclerViewDiamonds,
          recyclerVisaDiamonds, txtGooglePlay, txtVisa);
    }
    // Gives the full name, e.g. "com.calvemex.lite:id/txt_visa", after the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
