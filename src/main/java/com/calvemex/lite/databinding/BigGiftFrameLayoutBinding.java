/*
 * Wraps the big_gift_frame_layout root as a FrameLayout without looking up any child views. Both
 * inflate overloads end in bind, and bind's only checks are a null test and the cast of the root.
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

/**
 * Binds big_gift_frame_layout: the frame, included in activity_room as layBigGidt, that holds the
 * big-gift banner.
 */
public final class BigGiftFrameLayoutBinding implements ViewBinding {
  /**
   * The frame itself, returned by getRoot; it is the only view this binding holds.
   */
  @NonNull
  private final FrameLayout rootView;

  private BigGiftFrameLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigGiftFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigGiftFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. addView below attaches only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.big_gift_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigGiftFrameLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups this is bind's only check; a null root fails here with "rootView" as
    // its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout fails this cast with a ClassCastException.
    return new BigGiftFrameLayoutBinding((FrameLayout) rootView);
  }
}
