/*
 * Gives typed access to four views under a LinearLayout root: a back image, an empty-state image,
 * a progress bar and a RecyclerView. inflate creates the view tree and passes its root to bind.
 * bind checks the four ids in a fixed order and builds the binding only when all of them are
 * present. The first absent id ends the search with an exception.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

/**
 * Holds typed references to the views of R.layout.fragment_massege_medan.
 */
public final class FragmentMassegeMedanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  private FragmentMassegeMedanBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView back, @NonNull final ImageView empty, @NonNull final ProgressBar progressBar, @NonNull final RecyclerView recycler) {
    this.rootView = rootView;
    this.back = back;
    this.empty = empty;
    this.progressBar = progressBar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMassegeMedanBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no parent layout params; the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMassegeMedanBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_massege_medan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMassegeMedanBinding bind(@NonNull final View rootView) {
    int id;
    // id always holds the id being looked up, so breaking out of this block leaves the failing id
    // behind. Example: if back and empty are found but progressBar is not, id is R.id.progressBar
    // when the exception is built.
    missingId: {
      id = R.id.back;
      final ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty;
      final ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      final RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new FragmentMassegeMedanBinding((LinearLayout) rootView, back, empty, progressBar, recycler);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
