/*
 * Wraps the item_fixed_room layout and exposes its LinearLayout root, two Chip views and a
 * RecyclerView. Both inflate overloads inflate item_fixed_room, optionally attach it, and delegate
 * to bind. bind resolves chip_following, chip_trend and recyclerView in that order and builds the
 * object only when all three exist; otherwise it throws, naming the first missing id.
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

import com.google.android.material.chip.Chip;
import com.calvemex.lite.R;

public final class ItemFixedRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chipFollowing;

  @NonNull
  public final Chip chipTrend;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemFixedRoomBinding(@NonNull LinearLayout rootView, @NonNull Chip chipFollowing,
      @NonNull Chip chipTrend, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.chipFollowing = chipFollowing;
    this.chipTrend = chipTrend;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFixedRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFixedRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets this method return the root itself; a non-null parent still
    // provides its layout params.
    View root = inflater.inflate(R.layout.item_fixed_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFixedRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out here, so a missing chip_following is reported even if
    // recyclerView is also absent.
    missingId: {
      id = R.id.chip_following;
      Chip chipFollowing = ViewBindings.findChildViewById(rootView, id);
      if (chipFollowing == null) {
        break missingId;
      }

      id = R.id.chip_trend;
      Chip chipTrend = ViewBindings.findChildViewById(rootView, id);
      if (chipTrend == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemFixedRoomBinding((LinearLayout) rootView, chipFollowing, chipTrend,
          recyclerView);
    }
    // Produces the resource name of the id that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
