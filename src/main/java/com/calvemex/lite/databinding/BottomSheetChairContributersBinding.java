/*
 * Wraps the bottom_sheet_chair_contributers layout, exposing a progress bar and a list as typed
 * fields. Both inflate overloads end in bind. bind requires both views, progress first and then
 * the list, and throws with the resource name of the first one missing. The constructor is
 * private, so bind is the only way to get an instance, and every field is final.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

/**
 * Holds typed references to the views of R.layout.bottom_sheet_chair_contributers.
 */
public final class BottomSheetChairContributersBinding implements ViewBinding {
  /**
   * The sheet's root, cast in bind; a root that is not a LinearLayout fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required: if it is missing, bind throws before it even looks for the list.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetChairContributersBinding(@NonNull final LinearLayout rootView, @NonNull final ProgressBar progress, @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChairContributersBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChairContributersBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attachment is never done by the inflater here. The explicit addView below does it when
    // attachToParent is true, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.bottom_sheet_chair_contributers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChairContributersBinding bind(@NonNull final View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.progress;
      final ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when progress was found. If both views are missing, the message names
      // progress.
      id = R.id.recyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BottomSheetChairContributersBinding((LinearLayout) rootView, progress, recyclerView);
    }
    // Builds the message from the name of whichever id broke the block.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
