/*
 * Binds a LinearLayout-rooted screen that holds a back image, a progress bar, a RecyclerView and a
 * Material TabLayout, giving callers typed fields instead of repeated findViewById calls. inflate
 * produces the root and defers to bind. bind resolves the four ids in order and throws an
 * exception naming the first one that is missing.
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
import com.google.android.material.tabs.TabLayout;

/**
 * Holds typed references to the views of R.layout.fragment_my_decorations.
 */
public final class FragmentMyDecorationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabs;

  private FragmentMyDecorationsBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView ivBack, @NonNull final ProgressBar progressBar, @NonNull final RecyclerView recyclerView, @NonNull final TabLayout tabs) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDecorationsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDecorationsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_my_decorations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDecorationsBinding bind(@NonNull final View rootView) {
    int id;
    // Labeled block: any failed lookup jumps past the constructor call to the error path below,
    // carrying the current id.
    missingId: {
      id = R.id.iv_back;
      final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabs;
      // findChildViewById is generic, so the assignment casts its result; a view with this id that
      // is not a TabLayout fails here with a ClassCastException.
      final TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new FragmentMyDecorationsBinding((LinearLayout) rootView, ivBack, progressBar, recyclerView, tabs);
    }
    // getResourceName returns the full name of the missing id for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
