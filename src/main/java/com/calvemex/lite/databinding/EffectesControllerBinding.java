/*
 * Binds the effectes_controller layout, exposing its root LinearLayout and three SwitchCompat
 * toggles as final fields. inflate builds the tree and calls bind, which requires all three
 * switches to be present and throws on the first missing one.
 */
package com.calvemex.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvemex.lite.R;

public final class EffectesControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat coverEffect;

  @NonNull
  public final SwitchCompat enteringEffect;

  @NonNull
  public final SwitchCompat giftsEffect;

  /**
   * All three parameters are SwitchCompat, so the argument order in bind's call must match this
   * one; a swap compiles and leaves each field pointing at the wrong toggle.
   */
  private EffectesControllerBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat coverEffect, @NonNull SwitchCompat enteringEffect,
      @NonNull SwitchCompat giftsEffect) {
    this.rootView = rootView;
    this.coverEffect = coverEffect;
    this.enteringEffect = enteringEffect;
    this.giftsEffect = giftsEffect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectesControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectesControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, but the root is not attached here; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.effectes_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectesControllerBinding bind(@NonNull View rootView) {
    // Binds each required child view; fails with the ID of the first one missing.
    int id;
    missingId: {
      // Checked first, so if coverEffect and giftsEffect are both missing the message names
      // coverEffect.
      SwitchCompat coverEffect = ViewBindings.findChildViewById(rootView, R.id.coverEffect);
      if (coverEffect == null) {
        id = R.id.coverEffect;
        break missingId;
      }

      SwitchCompat enteringEffect = ViewBindings.findChildViewById(rootView, R.id.enteringEffect);
      if (enteringEffect == null) {
        id = R.id.enteringEffect;
        break missingId;
      }

      SwitchCompat giftsEffect = ViewBindings.findChildViewById(rootView, R.id.giftsEffect);
      if (giftsEffect == null) {
        id = R.id.giftsEffect;
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new EffectesControllerBinding((LinearLayout) rootView, coverEffect, enteringEffect,
          giftsEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
