/*
 * Wraps the activity_login layout so callers get its login nav host container as a typed field.
 * The two inflate overloads differ only in whether a parent is given, and both finish in bind.
 * bind needs only the one container: if it is present bind builds the binding, and if not it
 * throws with that id's resource name.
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

/**
 * Binds activity_login: a LinearLayout root holding the login NavHostFragment container.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from a cast in bind, which throws if the layout's root is not a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityLogin;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView navHostFragmentActivityLogin) {
    this.rootView = rootView;
    this.navHostFragmentActivityLogin = navHostFragmentActivityLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root has no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The view is added to parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The only way to skip the return is the break, and that sends control to the exception below.
    missingId: {
      id = R.id.nav_host_fragment_activity_login;
      FragmentContainerView navHostFragmentActivityLogin = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityLogin == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, navHostFragmentActivityLogin);
    }
    // getResourceName turns the stored numeric id back into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
