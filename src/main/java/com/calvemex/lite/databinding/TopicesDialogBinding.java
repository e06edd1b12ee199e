/*
 * Wraps a root of R.layout.topices_dialog in a binding that exposes only the root LinearLayout.
 * Both inflate overloads end in bind(), which rejects a null view and casts it; no child views are
 * looked up, so no other id can be missing.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvemex.lite.R;

/**
 * Holds typed references to the views of R.layout.topices_dialog.
 */
public final class TopicesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TopicesDialogBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicesDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicesDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent lets the inflater use the parent's layout parameters, while false keeps the
    // view detached until addView; when attachToParent is true, parent must not be null.
    final View root = inflater.inflate(R.layout.topices_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicesDialogBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TopicesDialogBinding((LinearLayout) rootView);
  }
}
