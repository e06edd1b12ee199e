/*
 * Binds the fragment_inbox layout, whose root is a LinearLayout, to five typed fields: the empty
 * ImageView, a RecyclerView, and three RelativeLayout rows. inflate builds the tree and calls
 * bind. bind looks each ID up in a fixed order and constructs the object only once all five are
 * found; otherwise it throws a NullPointerException that names the missing ID. No child here is
 * wrapped in a nested binding, so each field is the found view itself.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

/**
 * Holds typed references to the views of R.layout.fragment_inbox.
 */
public final class FragmentInboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the view with ID view_medan; the field name is that ID in camel case, while viewRequests
   * matches its ID unchanged.
   */
  @NonNull
  public final RelativeLayout viewMedan;

  @NonNull
  public final RelativeLayout viewRequests;

  @NonNull
  public final RelativeLayout viewSystemMessages;

  private FragmentInboxBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView empty, @NonNull final RecyclerView recyclerView, @NonNull final RelativeLayout viewMedan, @NonNull final RelativeLayout viewRequests, @NonNull final RelativeLayout viewSystemMessages) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.viewMedan = viewMedan;
    this.viewRequests = viewRequests;
    this.viewSystemMessages = viewSystemMessages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and adding the root afterwards means that a true attachToParent
   * with a null parent fails at addView.
   */
  @NonNull
  public static FragmentInboxBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull final View rootView) {
    // Lookup order is empty, recyclerView, view_medan, viewRequests, then view_system_messages. If
    // several are missing, only the first in this order is reported.
    int id;
    missingId: {
      id = R.id.empty;
      final ImageView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_medan;
      final RelativeLayout viewMedan = ViewBindings.findChildViewById(rootView, id);
      if (viewMedan == null) {
        break missingId;
      }

      id = R.id.viewRequests;
      final RelativeLayout viewRequests = ViewBindings.findChildViewById(rootView, id);
      if (viewRequests == null) {
        break missingId;
      }

      id = R.id.view_system_messages;
      final RelativeLayout viewSystemMessages = ViewBindings.findChildViewById(rootView, id);
      if (viewSystemMessages == null) {
        break missingId;
      }

      // Casting throws ClassCastException if the given root is not a LinearLayout.
      return new FragmentInboxBinding((LinearLayout) rootView, empty, recyclerView, viewMedan, viewRequests, viewSystemMessages);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
