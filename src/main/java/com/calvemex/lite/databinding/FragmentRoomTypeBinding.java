/*
 * Wraps the fragment_room_type layout, whose FrameLayout root is the only view exposed. inflate
 * builds the tree and bind wraps its root without any child lookups.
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

public final class FragmentRoomTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentRoomTypeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomTypeBinding bind(@NonNull View rootView) {
    // The only check, since this layout has no child ids to look up. A null root fails here with
    // the parameter named.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root element must be a FrameLayout, or this cast throws ClassCastException.
    return new FragmentRoomTypeBinding((FrameLayout) rootView);
  }
}
