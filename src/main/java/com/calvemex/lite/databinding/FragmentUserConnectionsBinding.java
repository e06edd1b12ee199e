/*
 * Gives typed access to a back image, a Material TabLayout and a ViewPager2 under a LinearLayout
 * root. inflate builds the tree and hands its root to bind. bind checks back, tab_layout and
 * viewPager in that order. If an id is not found, it throws an exception naming that id before any
 * binding is created.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calvemex.lite.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds typed references to the views of R.layout.fragment_user_connections.
 */
public final class FragmentUserConnectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentUserConnectionsBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView back, @NonNull final TabLayout tabLayout, @NonNull final ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserConnectionsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserConnectionsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates detached so the new root is returned; a true attachToParent then adds it to parent,
    // which must be non-null.
    final View root = inflater.inflate(R.layout.fragment_user_connections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserConnectionsBinding bind(@NonNull final View rootView) {
    int id;
    // A break leaves the labeled block with id unchanged, skipping the constructor and reaching
    // the exception below.
    missingId: {
      id = R.id.back;
      final ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      final TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The assignment casts the result to ViewPager2, so a view with this id of another type
      // fails with a ClassCastException.
      final ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a LinearLayout.
      return new FragmentUserConnectionsBinding((LinearLayout) rootView, back, tabLayout, viewPager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
