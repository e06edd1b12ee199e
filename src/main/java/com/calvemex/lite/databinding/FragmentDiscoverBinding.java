/*
 * Wraps the fragment_discover layout so callers reach its progress bar, list and empty-state text
 * through typed fields. The inflate overloads build the view tree and hand its root to bind. bind
 * looks up each required child by id and builds the instance only when all three exist; otherwise
 * it throws, naming the first missing id.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txttEmpty;

  /**
   * Private so instances come only from bind, which has already checked that every field is
   * non-null.
   */
  private FragmentDiscoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView txttEmpty) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.txttEmpty = txttEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually below, so the inflater returns the layout root that bind
    // needs while the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    // A true flag with a null parent throws at addView before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtt_empty;
      TextView txttEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txttEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; binding any other view throws
      // ClassCastException here.
      return new FragmentDiscoverBinding((RelativeLayout) rootView, progressBar, recyclerView,
          txttEmpty);
    }
    // id still holds the constant that failed, so the message names the first missing view in the
    // order progressBar, recyclerView, txtt_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
