/*
 * Wraps the black_list_fragment layout, exposing its back arrow, progress bar, list and
 * empty-state text as typed fields. Both inflate overloads end in bind. bind requires all four
 * views and checks them in declaration order. It stops at the first one missing and throws with
 * that view's resource name; when all four are present it builds a binding whose fields never
 * change.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

/**
 * Holds typed references to the views of R.layout.black_list_fragment.
 */
public final class BlackListFragmentBinding implements ViewBinding {
  /**
   * Root from bind's cast; any root type other than LinearLayout fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewBlackList;

  /**
   * Required like the other three, so the layout must always include the empty-state text even
   * when the list has entries.
   */
  @NonNull
  public final TextView txtEmpty;

  private BlackListFragmentBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView ivBack, @NonNull final ProgressBar progressBar, @NonNull final RecyclerView recyclerViewBlackList, @NonNull final TextView txtEmpty) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.recyclerViewBlackList = recyclerViewBlackList;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackListFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackListFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent supplies only layout params. Attachment happens through addView below when requested,
    // and then parent must be non-null.
    final View root = inflater.inflate(R.layout.black_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackListFragmentBinding bind(@NonNull final View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing.
    int id;
    // Checks run iv_back, progressBar, recyclerView_blackList, txt_empty. For example, if only
    // txt_empty is missing, the first three succeed and the exception names txt_empty.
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

      id = R.id.recyclerView_blackList;
      final RecyclerView recyclerViewBlackList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBlackList == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      final TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      return new BlackListFragmentBinding((LinearLayout) rootView, ivBack, progressBar, recyclerViewBlackList, txtEmpty);
    }
    // getResourceName turns the numeric id into the view's resource name for the error text.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
