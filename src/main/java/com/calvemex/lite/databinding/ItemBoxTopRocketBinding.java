/*
 * Wraps a LinearLayout inflated from item_box_top_rocket and exposes only that root, because the
 * binding holds no child views. Both inflate overloads build the view tree and hand it to bind,
 * which rejects null and casts the view to LinearLayout.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvemex.lite.R;

public final class ItemBoxTopRocketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemBoxTopRocketBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxTopRocketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxTopRocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from its XML attributes. Attaching
    // is left to addView below, so attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.item_box_top_rocket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxTopRocketBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBoxTopRocketBinding((LinearLayout) rootView);
  }
}
