/*
 * Gives typed access to the fragment_search layout's search field, progress bar, two result lists,
 * tab layout and cancel text, under a RelativeLayout root. inflate creates the tree and passes its
 * root to bind. bind resolves the six views in field order and builds the binding only if all of
 * them are present, so a caller can use every field without null checks. The binding keeps
 * references only; it never reads or changes the views.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.calvemex.lite.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerViewSearchResult;

  @NonNull
  public final RecyclerView recyclerViewSearchResultRoom;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvCancel;

  private FragmentSearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerViewSearchResult,
      @NonNull RecyclerView recyclerViewSearchResultRoom, @NonNull TabLayout tabs,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.progress = progress;
    this.recyclerViewSearchResult = recyclerViewSearchResult;
    this.recyclerViewSearchResultRoom = recyclerViewSearchResultRoom;
    this.tabs = tabs;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView instead of by the inflater, so that root is the inflated
    // layout rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Searched first, so a layout missing several ids reports edt_search ahead of any other.
      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // recyclerView_search_result and recyclerView_search_result_room are distinct ids and are
      // bound to separate fields. Each list must exist on its own for the binding to succeed.
      id = R.id.recyclerView_search_result;
      RecyclerView recyclerViewSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchResult == null) {
        break missingId;
      }

      id = R.id.recyclerView_search_result_room;
      RecyclerView recyclerViewSearchResultRoom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchResultRoom == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // All six lookups succeeded. The root must be a RelativeLayout for this cast.
      return new FragmentSearchBinding((RelativeLayout) rootView, edtSearch, progress,
          recyclerViewSearchResult, recyclerViewSearchResultRoom, tabs, tvCancel);
    }
    // id keeps the value from the lookup that broke out; if only tv_cancel is absent, the five
    // earlier lookups pass and the message names tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
