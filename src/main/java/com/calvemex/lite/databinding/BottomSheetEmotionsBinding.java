/*
 * Wraps an inflated bottom_sheet_emotions tree so callers reach its RecyclerView and TabLayout
 * through final fields instead of repeated lookups. Both inflate overloads end in bind, which
 * resolves each child once and either returns a complete binding or throws, so no instance holds a
 * null view. getRoot hands back the LinearLayout that must be the layout's top element.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for bottom_sheet_emotions: the tabs and the emotions list.
 */
public final class BottomSheetEmotionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewEmotions;

  @NonNull
  public final TabLayout tabs;

  private BottomSheetEmotionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewEmotions, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.recyclerViewEmotions = recyclerViewEmotions;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEmotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEmotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater so it can supply layout params, but attaching is left to the
    // next step; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_emotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEmotionsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup runs, so a break leaves id naming the first child not
    // found; with both missing, recycler_view_emotions is reported.
    missingId: {
      id = R.id.recycler_view_emotions;
      RecyclerView recyclerViewEmotions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmotions == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new BottomSheetEmotionsBinding((LinearLayout) rootView, recyclerViewEmotions, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
