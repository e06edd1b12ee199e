/*
 * Binds R.layout.user_friends_and_followers_fragment to a LinearLayout root plus an ImageView, a
 * ProgressBar and a RecyclerView found by id. The inflate overloads inflate the layout and pass it
 * to bind(). bind() looks the three views up in order and, if any is absent, throws a
 * NullPointerException whose message names the first missing id, so no partial binding is
 * returned.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

/**
 * Holds typed references to the views of R.layout.user_friends_and_followers_fragment.
 */
public final class UserFriendsAndFollowersFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewUserFollowersAndFollowing;

  private UserFriendsAndFollowersFragmentBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView back, @NonNull final ProgressBar progressBar, @NonNull final RecyclerView recyclerViewUserFollowersAndFollowing) {
    this.rootView = rootView;
    this.back = back;
    this.progressBar = progressBar;
    this.recyclerViewUserFollowersAndFollowing = recyclerViewUserFollowersAndFollowing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFriendsAndFollowersFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFriendsAndFollowersFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attachment is left to addView below, so inflation and attaching stay separate steps; with
    // attachToParent true, a null parent would fail there.
    final View root = inflater.inflate(R.layout.user_friends_and_followers_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFriendsAndFollowersFragmentBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup: break jumps past the return with
    // id still set to the view that was not found.
    missingId: {
      id = R.id.back;
      final ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView_user_followersAndFollowing;
      final RecyclerView recyclerViewUserFollowersAndFollowing = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUserFollowersAndFollowing == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast needs the layout's top view
      // to be a LinearLayout.
      return new UserFriendsAndFollowersFragmentBinding((LinearLayout) rootView, back, progressBar, recyclerViewUserFollowersAndFollowing);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
