/*
 * Keeps direct references to the views of the bottom sheet layout for users in a room: two text
 * views, two plain views and a ViewPager2 under a ConstraintLayout root. Both inflate overloads
 * end in bind. Callers that already hold an inflated view can call bind directly. bind looks up
 * every child by id and builds the object only when all of them are found. All fields are final
 * and set once in the private constructor, so a binding never switches to other views.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvemex.lite.R;

public final class BottomSheetUsersInRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConnected;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final View viewConnected;

  @NonNull
  public final View viewInvite;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private so that instances only come from bind, which has already checked every argument
   * against null.
   */
  private BottomSheetUsersInRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConnected, @NonNull TextView tvInvite, @NonNull View viewConnected,
      @NonNull View viewInvite, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tvConnected = tvConnected;
    this.tvInvite = tvInvite;
    this.viewConnected = viewConnected;
    this.viewInvite = viewInvite;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUsersInRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUsersInRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, so bind gets
    // the right view. The parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.bottom_sheet_users_in_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUsersInRoomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call while id still
    // holds the id that failed. For example, if tv_connected is found but tv_invite is not, id
    // equals R.id.tv_invite when the break runs.
    missingId: {
      id = R.id.tv_connected;
      TextView tvConnected = ViewBindings.findChildViewById(rootView, id);
      if (tvConnected == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.view_connected;
      View viewConnected = ViewBindings.findChildViewById(rootView, id);
      if (viewConnected == null) {
        break missingId;
      }

      id = R.id.view_invite;
      View viewInvite = ViewBindings.findChildViewById(rootView, id);
      if (viewInvite == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetUsersInRoomBinding((ConstraintLayout) rootView, tvConnected, tvInvite,
          viewConnected, viewInvite, viewPager2);
    }
    // getResourceName returns the full name, in the form package:id/tv_invite, so the exception
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
