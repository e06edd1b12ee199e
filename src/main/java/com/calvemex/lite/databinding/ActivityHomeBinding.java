/*
 * Wraps the activity_home layout in an object that exposes its nav host container and bottom
 * navigation bar as typed fields. Both inflate overloads end in bind. bind looks the two ids up
 * under the root in a fixed order and then either builds the binding or throws an exception naming
 * the first id it did not find. The private constructor sets every field once, so a binding never
 * changes after bind returns.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds activity_home: a LinearLayout root holding the home NavHostFragment container above the
 * bottom navigation bar.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * The layout's root view. bind casts the view it is given to LinearLayout, so a root of any
   * other type fails there with a ClassCastException instead of reaching this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityHome;

  @NonNull
  public final BottomNavigationView bottomAppBar;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView navHostFragmentActivityHome, @NonNull BottomNavigationView bottomAppBar) {
    this.rootView = rootView;
    this.navHostFragmentActivityHome = navHostFragmentActivityHome;
    this.bottomAppBar = bottomAppBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false stops it from
    // attaching. Attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block before the return and lands on the error path, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.nav_host_fragment_activity_home;
      FragmentContainerView navHostFragmentActivityHome = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityHome == null) {
        break missingId;
      }

      id = R.id.bottom_app_bar;
      BottomNavigationView bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      return new ActivityHomeBinding((LinearLayout) rootView, navHostFragmentActivityHome, bottomAppBar);
    }
    // Turns the numeric id into its resource name, such as the package-qualified form of
    // nav_host_fragment_activity_home, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
