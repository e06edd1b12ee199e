/*
 * Binds the room_of_country_fragment layout, a RelativeLayout holding a back image, a progress
 * bar, a RecyclerView for rooms, a title and an empty-state text. Inflation always goes through
 * bind, which checks the five ids in order. It throws a NullPointerException naming the first one
 * absent, so a returned instance always has every field non-null.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class RoomOfCountryFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewRooms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtEmpty;

  /**
   * Kept private so that every instance has passed the checks in bind.
   */
  private RoomOfCountryFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewRooms, @NonNull TextView tvTitle,
      @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.recyclerViewRooms = recyclerViewRooms;
    this.tvTitle = tvTitle;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomOfCountryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomOfCountryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose: attaching is done by addView below, which keeps the
    // returned root as the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.room_of_country_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomOfCountryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves this block with id naming that view. For example,
    // if recyclerViewRooms is missing, id is R.id.recyclerViewRooms and the two views before it
    // were found.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewRooms;
      RecyclerView recyclerViewRooms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRooms == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the passed root is not a RelativeLayout.
      return new RoomOfCountryFragmentBinding((RelativeLayout) rootView, ivBack, progressBar,
          recyclerViewRooms, tvTitle, txtEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
