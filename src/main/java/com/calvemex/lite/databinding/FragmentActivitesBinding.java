/*
 * Binds the activities layout to its two required child views, an ImageView and a RecyclerView,
 * under a ConstraintLayout root. inflate builds the tree and bind looks up both ids, failing with
 * a NullPointerException that names the first one absent.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class FragmentActivitesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addActive;

  @NonNull
  public final RecyclerView recyclerRooms;

  private FragmentActivitesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addActive,
      @NonNull RecyclerView recyclerRooms) {
    this.rootView = rootView;
    this.addActive = addActive;
    this.recyclerRooms = recyclerRooms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent only shaping its layout params. addView
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // addActive is checked before recyclerRooms, so when both are missing the error names
    // addActive.
    missingId: {
      id = R.id.addActive;
      ImageView addActive = ViewBindings.findChildViewById(rootView, id);
      if (addActive == null) {
        break missingId;
      }

      id = R.id.recyclerRooms;
      RecyclerView recyclerRooms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRooms == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed; any other root type
      // throws ClassCastException here.
      return new FragmentActivitesBinding((ConstraintLayout) rootView, addActive, recyclerRooms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
