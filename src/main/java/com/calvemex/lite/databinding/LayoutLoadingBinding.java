/*
 * Binds layout_loading, whose root FrameLayout is its only referenced view. That root is held both
 * as the private rootView and as frameLoading. bind does no child lookups, so it never reports a
 * missing view.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvemex.lite.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLoading;

  private LayoutLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLoading) {
    this.rootView = rootView;
    this.frameLoading = frameLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is the only guard against a null root, and the
    // exception names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // frameLoading is the root itself, not a child; a root of another type fails here with
    // ClassCastException.
    FrameLayout frameLoading = (FrameLayout) rootView;

    return new LayoutLoadingBinding((FrameLayout) rootView, frameLoading);
  }
}
